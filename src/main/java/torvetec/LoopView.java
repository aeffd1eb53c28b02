/*
 * Makes a View whose behaviour lives in a managed peer, with no natives of its own. Each
 * constructor first lets the platform View initialise, then activates the managed LoopView with
 * the same arguments. Objects passed to monodroidAddReference stay reachable through refList until
 * monodroidClearReferences.
 */
package torvetec;

/**
 * View driven by a managed peer; its timer tasks, gesture listener and message handler are made
 * with it.
 */
public class LoopView
	extends android.view.View
	implements
		mono.android.IGCUserPeer
{
	public LoopView (android.content.Context context, android.util.AttributeSet attrs, int defStyle)
	{
		super (context, attrs, defStyle);
		// Activation runs only when the exact class is LoopView, so a subclass's constructor
		// activates its own managed type instead. The second string names the managed
		// constructor's parameter types in order, separated by colons; it must agree with the
		// argument array.
		if (getClass () == LoopView.class)
			mono.android.TypeManager.Activate ("CX.Client.Android.Views.LoopView, CX.Client.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { context, attrs, defStyle });
	}

	public LoopView (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		// Same guard as above, with a signature for the two-argument constructor.
		if (getClass () == LoopView.class)
			mono.android.TypeManager.Activate ("CX.Client.Android.Views.LoopView, CX.Client.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}

	public LoopView (android.content.Context context)
	{
		super (context);
		// The one-argument form is the one the tests use, e.g. new LoopView(activity).
		if (getClass () == LoopView.class)
			mono.android.TypeManager.Activate ("CX.Client.Android.Views.LoopView, CX.Client.Android", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	public static final String __md_methods = 
		"";
	static {
		// The method list is empty, so registration binds no natives here.
		mono.android.Runtime.register ("CX.Client.Android.Views.LoopView, CX.Client.Android", LoopView.class, __md_methods);
	}

	
	// Java objects kept reachable on behalf of the managed peer
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created lazily, so a peer that never receives a reference allocates nothing.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Clearing before any add is a no-op; after it, the held objects are reachable only
		// through whatever else refers to them.
		if (refList != null)
			refList.clear ();
	}
}
