/*
 * TimerTask peer whose work is done in managed code. A constructor activates the managed task,
 * optionally with a loop view and a float. When a java.util.Timer fires the task, run passes
 * control to the native n_run, which the static registration binds to a managed handler. That
 * managed code therefore runs on the timer's thread.
 */
package torvetec;

public class LoopTimerTask
	extends java.util.TimerTask
	implements
		mono.android.IGCUserPeer
{

	public LoopTimerTask ()
	{
		super ();
		if (getClass () == LoopTimerTask.class)
			mono.android.TypeManager.Activate ("CX.Client.Android.Views.LoopTimerTask, CX.Client.Android", "", this, new java.lang.Object[] {  });
	}


	public LoopTimerTask (torvetec.LoopView view, float value)
	{
		super ();
		// The float arrives on the managed side as System.Single, and the view as the managed loop
		// view type.
		if (getClass () == LoopTimerTask.class)
			mono.android.TypeManager.Activate ("CX.Client.Android.Views.LoopTimerTask, CX.Client.Android", "CX.Client.Android.Views.LoopView, CX.Client.Android:System.Single, System.Private.CoreLib", this, new java.lang.Object[] { view, value });
	}


	public void run ()
	{
		// The thread that calls run is whichever thread fires the task.
		n_run ();
	}

	private native void n_run ();

	/**
	 * Each entry has the form name:JNI signature:handler and ends with a newline. ()V means no
	 * arguments and a void result.
	 */
	public static final String __md_methods = 
		"n_run:()V:GetRunHandler\n" +
		"";
	static {
		mono.android.Runtime.register ("CX.Client.Android.Views.LoopTimerTask, CX.Client.Android", LoopTimerTask.class, __md_methods);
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
