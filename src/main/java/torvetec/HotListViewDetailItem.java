/*
 * Java-side peer of a managed type that adds nothing to Object. Constructing it activates the
 * managed counterpart, and loading the class registers the pair with the Mono runtime. The
 * reference list keeps Java objects alive on the managed side's behalf.
 */
package torvetec;

public class HotListViewDetailItem
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer
{

	public HotListViewDetailItem ()
	{
		super ();
		// The exact-class check skips activation while a subclass is being built, because that
		// subclass activates its own managed type. The empty signature string matches the empty
		// argument array.
		if (getClass () == HotListViewDetailItem.class)
			mono.android.TypeManager.Activate ("CX.Client.Android.Views.HotListViewDetailItem, CX.Client.Android", "", this, new java.lang.Object[] {  });
	}

	public static final String __md_methods = 
		"";
	static {
		mono.android.Runtime.register ("CX.Client.Android.Views.HotListViewDetailItem, CX.Client.Android", HotListViewDetailItem.class, __md_methods);
	}


	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created lazily, so a peer that never receives a reference allocates none.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}

	// Java objects kept reachable on behalf of the managed peer
	private java.util.ArrayList refList;
}
