/*
 * RelativeLayout peer of a managed view type. Each of the three constructors mirrors an Android
 * view constructor: it first builds the layout, then asks the Mono runtime to create the managed
 * object with the same arguments. The static block registers the class when it is loaded, before
 * any instance exists. The reference list holds Java objects the managed side needs kept
 * reachable.
 */
package torvetec;

public class HotlistViewItem
	extends android.widget.RelativeLayout
	implements
		mono.android.IGCUserPeer
{

	public HotlistViewItem (android.content.Context context, android.util.AttributeSet attrs, int defStyle)
	{
		super (context, attrs, defStyle);
		// The signature string lists one assembly-qualified managed type per argument, separated
		// by colons. Here that gives three entries for context, attrs and defStyle, in the same
		// order as the object array; a mismatch in count or order would select a different managed
		// constructor or none.
		if (getClass () == HotlistViewItem.class)
			mono.android.TypeManager.Activate ("CX.Client.Android.Views.HotlistViewItem, CX.Client.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { context, attrs, defStyle });
	}


	public HotlistViewItem (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == HotlistViewItem.class)
			mono.android.TypeManager.Activate ("CX.Client.Android.Views.HotlistViewItem, CX.Client.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public HotlistViewItem (android.content.Context context)
	{
		super (context);
		if (getClass () == HotlistViewItem.class)
			mono.android.TypeManager.Activate ("CX.Client.Android.Views.HotlistViewItem, CX.Client.Android", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}

	/**
	 * An empty method list means no Java method of this class is routed to managed code; only
	 * construction crosses over.
	 */
	public static final String __md_methods = 
		"";
	static {
		mono.android.Runtime.register ("CX.Client.Android.Views.HotlistViewItem, CX.Client.Android", HotlistViewItem.class, __md_methods);
	}


	// Java objects kept reachable on behalf of the managed peer
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Duplicates are kept, so adding the same object twice stores two entries until the next
		// clear.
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
