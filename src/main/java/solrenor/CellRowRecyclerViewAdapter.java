/*
 * Bridges the RecyclerView adapter callbacks for table cell rows to a managed .NET implementation.
 * The static block registers this class and its native method list with the Mono runtime. Each
 * constructor asks the runtime to create the matching managed peer, and each public override
 * passes its arguments straight to a private native method that the managed side implements.
 * Unlike the two header adapters, it also forwards onFailedToRecycleView and onViewRecycled. The
 * refList field keeps objects reachable from the Java side for the runtime's garbage-collection
 * bridge.
 */
package solrenor;

public class CellRowRecyclerViewAdapter
	extends solrenor.AbstractRecyclerViewAdapter_1
	implements
		mono.android.IGCUserPeer
{
	/** @hide */
	public static final String __md_methods;
	static {
		// Each line holds a native method name, its JNI descriptor and a handler getter, separated
		// by colons. For example, "(I)I" on n_getItemViewType means one int in and an int out.
		// Each name and descriptor here must agree with a private native declaration below.
		__md_methods = 
			"n_onCreateViewHolder:(Landroid/view/ViewGroup;I)Landroidx/recyclerview/widget/RecyclerView$ViewHolder;:GetOnCreateViewHolder_Landroid_view_ViewGroup_IHandler\n" +
			"n_onBindViewHolder:(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I)V:GetOnBindViewHolder_Landroidx_recyclerview_widget_RecyclerView_ViewHolder_IHandler\n" +
			"n_getItemViewType:(I)I:GetGetItemViewType_IHandler\n" +
			"n_onViewAttachedToWindow:(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;)V:GetOnViewAttachedToWindow_Landroidx_recyclerview_widget_RecyclerView_ViewHolder_Handler\n" +
			"n_onFailedToRecycleView:(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;)Z:GetOnFailedToRecycleView_Landroidx_recyclerview_widget_RecyclerView_ViewHolder_Handler\n" +
			"n_onViewRecycled:(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;)V:GetOnViewRecycled_Landroidx_recyclerview_widget_RecyclerView_ViewHolder_Handler\n" +
			"";
		mono.android.Runtime.register ("Com.Evrencoskun.Tableview.Adapter.Recyclerview.CellRowRecyclerViewAdapter, CX.Android.UI", CellRowRecyclerViewAdapter.class, __md_methods);
	}

	public CellRowRecyclerViewAdapter ()
	{
		super ();
		// Activation runs only when this exact class is instantiated, not when a subclass is
		// constructed.
		if (getClass () == CellRowRecyclerViewAdapter.class) {
			mono.android.TypeManager.Activate ("Com.Evrencoskun.Tableview.Adapter.Recyclerview.CellRowRecyclerViewAdapter, CX.Android.UI", "", this, new java.lang.Object[] {  });
		}
	}

	public CellRowRecyclerViewAdapter (android.content.Context context)
	{
		super ();
		if (getClass () == CellRowRecyclerViewAdapter.class) {
			// The second string names the managed parameter type for the single element in the
			// argument array. The context reaches only the managed constructor, because super() is
			// called without it.
			mono.android.TypeManager.Activate ("Com.Evrencoskun.Tableview.Adapter.Recyclerview.CellRowRecyclerViewAdapter, CX.Android.UI", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
		}
	}


	public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder (android.view.ViewGroup parent, int viewType)
	{
		return n_onCreateViewHolder (parent, viewType);
	}

	private native androidx.recyclerview.widget.RecyclerView.ViewHolder n_onCreateViewHolder (android.view.ViewGroup parent, int viewType);


	public void onBindViewHolder (androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position)
	{
		n_onBindViewHolder (holder, position);
	}

	private native void n_onBindViewHolder (androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position);


	public int getItemViewType (int position)
	{
		return n_getItemViewType (position);
	}

	private native int n_getItemViewType (int position);


	public void onViewAttachedToWindow (androidx.recyclerview.widget.RecyclerView.ViewHolder holder)
	{
		n_onViewAttachedToWindow (holder);
	}

	private native void n_onViewAttachedToWindow (androidx.recyclerview.widget.RecyclerView.ViewHolder holder);


	/**
	 * The boolean comes entirely from the managed handler. For RecyclerView, true means a holder
	 * stuck with transient state may be recycled anyway.
	 */
	public boolean onFailedToRecycleView (androidx.recyclerview.widget.RecyclerView.ViewHolder holder)
	{
		return n_onFailedToRecycleView (holder);
	}

	private native boolean n_onFailedToRecycleView (androidx.recyclerview.widget.RecyclerView.ViewHolder holder);


	public void onViewRecycled (androidx.recyclerview.widget.RecyclerView.ViewHolder holder)
	{
		n_onViewRecycled (holder);
	}

	private native void n_onViewRecycled (androidx.recyclerview.widget.RecyclerView.ViewHolder holder);

	/**
	 * Created lazily on the first monodroidAddReference call, so it stays null for a peer that
	 * never receives a reference.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Clearing keeps the list allocated for later additions. A null list means nothing was
		// ever added, so there is nothing to drop.
		if (refList != null)
			refList.clear ();
	}
}
