/*
 * LinearLayout peer whose behaviour lives in a managed view type. Inflating from layout XML uses
 * the two- or three-argument constructor, and code can use the context-only one; every path
 * activates the managed object with matching arguments. The static block binds the Java class to
 * its managed type at class load. The Mono garbage collector uses the add and clear methods to
 * manage references held through this peer.
 */
package torvetec;

public class InputTitleCell
	extends android.widget.LinearLayout
	implements
		mono.android.IGCUserPeer
{

	public InputTitleCell (android.content.Context context, android.util.AttributeSet attrs, int defStyle)
	{
		super (context, attrs, defStyle);
		// The defStyle int reaches the managed side as System.Int32, which is why that entry names
		// the core library rather than Mono.Android.
		if (getClass () == InputTitleCell.class)
			mono.android.TypeManager.Activate ("CX.Client.Android.Views.InputTitleCell, CX.Client.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { context, attrs, defStyle });
	}


	public InputTitleCell (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == InputTitleCell.class)
			mono.android.TypeManager.Activate ("CX.Client.Android.Views.InputTitleCell, CX.Client.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public InputTitleCell (android.content.Context context)
	{
		super (context);
		if (getClass () == InputTitleCell.class)
			mono.android.TypeManager.Activate ("CX.Client.Android.Views.InputTitleCell, CX.Client.Android", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}

	public static final String __md_methods = 
		"";
	static {
		// The type name here must match the one passed to Activate, so that the registered class
		// and the activated object belong to the same managed type.
		mono.android.Runtime.register ("CX.Client.Android.Views.InputTitleCell, CX.Client.Android", InputTitleCell.class, __md_methods);
	}


	// Java objects kept reachable on behalf of the managed peer
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Clearing empties the list but keeps it allocated, so a later add after a clear reuses
		// the same list.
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
