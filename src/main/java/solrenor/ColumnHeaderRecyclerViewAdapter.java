/*
 * Forwards RecyclerView adapter callbacks for column headers to a managed implementation that is
 * registered with the Mono runtime when the class loads. Construction activates the managed peer.
 * View-holder creation, binding, view-type lookup and attach-to-window each pass straight through
 * to a private native method, and the managed side supplies every result.
 */
package solrenor;

public class ColumnHeaderRecyclerViewAdapter
	extends solrenor.AbstractRecyclerViewAdapter_1
	implements
		mono.android.IGCUserPeer
{
	/** @hide */
	public static final String __md_methods;
	static {
		// Holds four entries, one per native method below, each giving a name, a JNI descriptor
		// and a handler getter. The trailing empty string adds nothing, so the list ends after the
		// last newline.
		__md_methods = 
			"n_onCreateViewHolder:(Landroid/view/ViewGroup;I)Landroidx/recyclerview/widget/RecyclerView$ViewHolder;:GetOnCreateViewHolder_Landroid_view_ViewGroup_IHandler\n" +
			"n_onBindViewHolder:(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I)V:GetOnBindViewHolder_Landroidx_recyclerview_widget_RecyclerView_ViewHolder_IHandler\n" +
			"n_getItemViewType:(I)I:GetGetItemViewType_IHandler\n" +
			"n_onViewAttachedToWindow:(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;)V:GetOnViewAttachedToWindow_Landroidx_recyclerview_widget_RecyclerView_ViewHolder_Handler\n" +
			"";
		// Runs once at class initialization, before any constructor can reach the native methods.
		// It binds the managed type name to this class and to the method list.
		mono.android.Runtime.register ("Com.Evrencoskun.Tableview.Adapter.Recyclerview.ColumnHeaderRecyclerViewAdapter, CX.Android.UI", ColumnHeaderRecyclerViewAdapter.class, __md_methods);
	}

	public ColumnHeaderRecyclerViewAdapter ()
	{
		super ();
		// Activation happens only for an instance of exactly this class, not for a subclass.
		if (getClass () == ColumnHeaderRecyclerViewAdapter.class) {
			mono.android.TypeManager.Activate ("Com.Evrencoskun.Tableview.Adapter.Recyclerview.ColumnHeaderRecyclerViewAdapter, CX.Android.UI", "", this, new java.lang.Object[] {  });
		}
	}

	public ColumnHeaderRecyclerViewAdapter (android.content.Context context)
	{
		super ();
		if (getClass () == ColumnHeaderRecyclerViewAdapter.class) {
			// Unlike the no-argument constructor, this one passes the Context in the argument
			// array to the managed constructor picked by the parameter-type string.
			mono.android.TypeManager.Activate ("Com.Evrencoskun.Tableview.Adapter.Recyclerview.ColumnHeaderRecyclerViewAdapter, CX.Android.UI", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
		}
	}


	/**
	 * RecyclerView passes the viewType that getItemViewType returned for the position, so both the
	 * type and the holder built for it are decided on the managed side.
	 */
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
	 * Holds references the runtime adds, keeping them reachable while this object lives. It is
	 * null until the first addition.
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
		if (refList != null)
			refList.clear ();
	}
}
