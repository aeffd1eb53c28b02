/*
 * RelativeLayout peer for a managed item view. Its three constructors match Android's view
 * constructor overloads: each builds the layout, then activates the managed object with the same
 * arguments when the instance is exactly this class. The static block registers the type at load
 * time, with no overridden Java methods. The reference list keeps Java objects reachable for the
 * managed peer.
 */
package torvetec;

public class ModuleItemView
	extends android.widget.RelativeLayout
	implements
		mono.android.IGCUserPeer
{

	public ModuleItemView (android.content.Context context, android.util.AttributeSet attrs, int defStyle)
	{
		super (context, attrs, defStyle);
		// The object array holds defStyle boxed as an Integer, paired with the System.Int32 entry
		// in the signature.
		if (getClass () == ModuleItemView.class)
			mono.android.TypeManager.Activate ("CX.Client.Android.Views.ModuleItemView, CX.Client.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { context, attrs, defStyle });
	}


	public ModuleItemView (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		if (getClass () == ModuleItemView.class)
			mono.android.TypeManager.Activate ("CX.Client.Android.Views.ModuleItemView, CX.Client.Android", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public ModuleItemView (android.content.Context context)
	{
		super (context);
		// This overload matches new view construction from code, with no XML attributes.
		if (getClass () == ModuleItemView.class)
			mono.android.TypeManager.Activate ("CX.Client.Android.Views.ModuleItemView, CX.Client.Android", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}

	public static final String __md_methods = 
		"";
	static {
		// Registration needs the assembly-qualified managed type name, which must equal the name
		// used by Activate.
		mono.android.Runtime.register ("CX.Client.Android.Views.ModuleItemView, CX.Client.Android", ModuleItemView.class, __md_methods);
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
		// Clearing releases every held reference at once; the collector calls this when the
		// references are no longer needed.
		if (refList != null)
			refList.clear ();
	}
}
