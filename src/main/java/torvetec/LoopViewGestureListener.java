/*
 * Gesture listener peer that forwards two callbacks, down and fling, to a managed listener tied to
 * a loop view. A GestureDetector calls onDown and onFling, each wrapper calls its native
 * counterpart, and the static registration binds those natives to managed handlers. The boolean
 * each one returns comes straight from managed code. Other SimpleOnGestureListener callbacks keep
 * their default behaviour.
 */
package torvetec;

public class LoopViewGestureListener
	extends android.view.GestureDetector.SimpleOnGestureListener
	implements
		mono.android.IGCUserPeer
{

	public LoopViewGestureListener ()
	{
		super ();
		if (getClass () == LoopViewGestureListener.class)
			mono.android.TypeManager.Activate ("CX.Client.Android.Views.LoopViewGestureListener, CX.Client.Android", "", this, new java.lang.Object[] {  });
	}


	public LoopViewGestureListener (torvetec.LoopView view)
	{
		super ();
		// The view is passed only to the managed constructor; the Java object keeps no field of
		// its own for it.
		if (getClass () == LoopViewGestureListener.class)
			mono.android.TypeManager.Activate ("CX.Client.Android.Views.LoopViewGestureListener, CX.Client.Android", "CX.Client.Android.Views.LoopView, CX.Client.Android", this, new java.lang.Object[] { view });
	}


	public boolean onDown (android.view.MotionEvent event)
	{
		return n_onDown (event);
	}

	private native boolean n_onDown (android.view.MotionEvent event);


	public boolean onFling (android.view.MotionEvent start, android.view.MotionEvent end, float velocityX, float velocityY)
	{
		// Both MotionEvents and both velocities are handed over unchanged, and the detector
		// receives the managed handler's answer as the result.
		return n_onFling (start, end, velocityX, velocityY);
	}

	private native boolean n_onFling (android.view.MotionEvent start, android.view.MotionEvent end, float velocityX, float velocityY);

	/**
	 * The JNI signatures encode the parameters: one MotionEvent returning boolean (Z) for onDown,
	 * and two MotionEvents plus two floats (FF) returning boolean for onFling. These must agree
	 * with the native declarations above.
	 */
	public static final String __md_methods = 
		"n_onDown:(Landroid/view/MotionEvent;)Z:GetOnDown_Landroid_view_MotionEvent_Handler\n" +
		"n_onFling:(Landroid/view/MotionEvent;Landroid/view/MotionEvent;FF)Z:GetOnFling_Landroid_view_MotionEvent_Landroid_view_MotionEvent_FFHandler\n" +
		"";
	static {
		mono.android.Runtime.register ("CX.Client.Android.Views.LoopViewGestureListener, CX.Client.Android", LoopViewGestureListener.class, __md_methods);
	}

	
	// Java objects kept reachable on behalf of the managed peer
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
