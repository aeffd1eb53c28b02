/*
 * ImageView peer whose drawing and logic are handled by a managed type. Each constructor lets
 * ImageView initialise first, then activates the managed object with the same arguments, unless a
 * subclass is being built. Class loading registers the type with the Mono runtime.
 */
package torvetec;

public class LoadView
	extends android.widget.ImageView
	implements
		mono.android.IGCUserPeer
{
	public LoadView (android.content.Context context, android.util.AttributeSet attrs, int defStyle)
	{
		super (context, attrs, defStyle);
		// The check is needed because getClass returns the runtime class. For a subclass instance
		// the comparison fails, so this constructor does not create a second managed object.
		if (getClass () == LoadView.class)
			mono.android.TypeManager.Activate ("CX.Client.Android.Views.LoadView, CX.Client.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { context, attrs, defStyle });
	}

	public LoadView (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		// Two arguments produce a two-entry, colon-separated signature; attrs may come from layout
		// inflation.
		if (getClass () == LoadView.class)
			mono.android.TypeManager.Activate ("CX.Client.Android.Views.LoadView, CX.Client.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}

	public LoadView (android.content.Context context)
	{
		super (context);
		if (getClass () == LoadView.class)
			mono.android.TypeManager.Activate ("CX.Client.Android.Views.LoadView, CX.Client.Android", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	public static final String __md_methods = 
		"";
	static {
		// With an empty method list, registration only ties the Java class to the managed type
		// name.
		mono.android.Runtime.register ("CX.Client.Android.Views.LoadView, CX.Client.Android", LoadView.class, __md_methods);
	}

	
	// Java objects kept reachable on behalf of the managed peer
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list starts as null; the first add creates it and every later add appends.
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
