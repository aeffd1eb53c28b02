/*
 * Hands the row-header RecyclerView adapter callbacks to a managed implementation. Loading the
 * class registers the native method table, and each constructor creates the managed peer only for
 * this exact class. The four overrides for creating, binding, typing and attaching view holders
 * return whatever their native counterparts produce. A lazily created list holds the references
 * the runtime adds until it clears them.
 */
package solrenor;

public class RowHeaderRecyclerViewAdapter
	extends solrenor.AbstractRecyclerViewAdapter_1
	implements
		mono.android.IGCUserPeer
{
	/** @hide */
	public static final String __md_methods;
	static {
		// In "n_onBindViewHolder:(...ViewHolder;I)V", the descriptor reads as a ViewHolder and an
		// int in, with void out (V). The name and descriptor must match the native declaration it
		// binds to.
		__md_methods = 
			"n_onCreateViewHolder:(Landroid/view/ViewGroup;I)Landroidx/recyclerview/widget/RecyclerView$ViewHolder;:GetOnCreateViewHolder_Landroid_view_ViewGroup_IHandler\n" +
			"n_onBindViewHolder:(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I)V:GetOnBindViewHolder_Landroidx_recyclerview_widget_RecyclerView_ViewHolder_IHandler\n" +
			"n_getItemViewType:(I)I:GetGetItemViewType_IHandler\n" +
			"n_onViewAttachedToWindow:(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;)V:GetOnViewAttachedToWindow_Landroidx_recyclerview_widget_RecyclerView_ViewHolder_Handler\n" +
			"";
		// Links the managed type, named by its assembly-qualified string, to this Java class so
		// the listed native methods resolve to managed handlers.
		mono.android.Runtime.register ("Com.Evrencoskun.Tableview.Adapter.Recyclerview.RowHeaderRecyclerViewAdapter, CX.Android.UI", RowHeaderRecyclerViewAdapter.class, __md_methods);
	}

	public RowHeaderRecyclerViewAdapter ()
	{
		super ();
		// Skipped for subclasses, so activation here applies only to direct instances of this
		// class.
		if (getClass () == RowHeaderRecyclerViewAdapter.class) {
			mono.android.TypeManager.Activate ("Com.Evrencoskun.Tableview.Adapter.Recyclerview.RowHeaderRecyclerViewAdapter, CX.Android.UI", "", this, new java.lang.Object[] {  });
		}
	}

	public RowHeaderRecyclerViewAdapter (android.content.Context context)
	{
		super ();
		if (getClass () == RowHeaderRecyclerViewAdapter.class) {
			// The Context is carried only into the managed constructor whose parameter type the
			// second string names. The Java superclass is built without it.
			mono.android.TypeManager.Activate ("Com.Evrencoskun.Tableview.Adapter.Recyclerview.RowHeaderRecyclerViewAdapter, CX.Android.UI", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
		}
	}


	public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder (android.view.ViewGroup parent, int viewType)
	{
		return n_onCreateViewHolder (parent, viewType);
	}

	private native androidx.recyclerview.widget.RecyclerView.ViewHolder n_onCreateViewHolder (android.view.ViewGroup parent, int viewType);


	/**
	 * No Java-side work happens; filling the holder for this position is done in managed code.
	 */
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

	private java.util.ArrayList refList;
	/**
	 * The list is created on first use, then every call appends, so adding the same object twice
	 * stores it twice.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Guards against a peer that never had a reference added.
		if (refList != null)
			refList.clear ();
	}
}
