/*
 * Registers the adapter base's one native method with the runtime when the class loads, and
 * answers getItemCount through it from the managed peer. Objects handed to monodroidAddReference
 * stay strongly reachable in refList until monodroidClearReferences empties it.
 */
package solrenor;

/**
 * Java peer of the managed generic adapter base. It forwards the item count; the view holder
 * callbacks stay abstract here and are forwarded by each subclass.
 */
public abstract class AbstractRecyclerViewAdapter_1
	extends androidx.recyclerview.widget.RecyclerView.Adapter
	implements
		mono.android.IGCUserPeer
{
	/** @hide */
	public static final String __md_methods;
	static {
		// Each entry is "name:descriptor:handler" and ends with a newline; every native declared
		// below must have a matching entry.
		__md_methods = 
			"n_getItemCount:()I:GetGetItemCountHandler\n" +
			"";
		// Registration binds the listed natives, and a line that matches no native throws
		// NoSuchMethodError.
		mono.android.Runtime.register ("Com.Evrencoskun.Tableview.Adapter.Recyclerview.AbstractRecyclerViewAdapter`1, CX.Android.UI", AbstractRecyclerViewAdapter_1.class, __md_methods);
	}

	/**
	 * The class is abstract, so the managed peer is always activated by the subclass.
	 */
	public AbstractRecyclerViewAdapter_1 ()
	{
		super ();
	}


	public int getItemCount ()
	{
		// The count comes entirely from the managed side, so any data change must be made there
		// before the list is notified.
		return n_getItemCount ();
	}

	private native int n_getItemCount ();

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
