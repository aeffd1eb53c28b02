/*
 * RelativeLayout peer for a managed header view. The constructors follow Android's view
 * constructor pattern, calling the layout constructor first so the view is valid before the
 * managed object is activated. Registration runs once, when the class is loaded. The reference
 * list lets the Mono collector keep Java objects reachable through this view until it clears them.
 */
package torvetec;

public class LockHeaderView
	extends android.widget.RelativeLayout
	implements
		mono.android.IGCUserPeer
{

	public LockHeaderView (android.content.Context context, android.util.AttributeSet attrs, int defStyle)
	{
		super (context, attrs, defStyle);
		// The super call must come first, both because Java requires it and so that the managed
		// side receives a constructed view.
		if (getClass () == LockHeaderView.class)
			mono.android.TypeManager.Activate ("CX.Client.Android.Views.LockHeaderView, CX.Client.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { context, attrs, defStyle });
	}


	public LockHeaderView (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == LockHeaderView.class)
			mono.android.TypeManager.Activate ("CX.Client.Android.Views.LockHeaderView, CX.Client.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public LockHeaderView (android.content.Context context)
	{
		super (context);
		// The context-only form passes a single argument, so its signature string names just the
		// Context type.
		if (getClass () == LockHeaderView.class)
			mono.android.TypeManager.Activate ("CX.Client.Android.Views.LockHeaderView, CX.Client.Android", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}

	public static final String __md_methods = 
		"";
	static {
		// Runs once per class load, before any constructor can activate an instance.
		mono.android.Runtime.register ("CX.Client.Android.Views.LockHeaderView, CX.Client.Android", LockHeaderView.class, __md_methods);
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
		// A null list means nothing was ever added, so there is nothing to clear.
		if (refList != null)
			refList.clear ();
	}
}
