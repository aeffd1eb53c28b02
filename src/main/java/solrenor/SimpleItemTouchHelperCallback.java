/*
 * Supplies drag and swipe behaviour for ItemTouchHelper from a managed implementation. Class
 * loading registers five native callbacks, the no-argument constructor activates the managed peer,
 * and each override forwards to its native twin. ItemTouchHelper first asks getMovementFlags which
 * directions a holder may move. It then calls onMove while dragging, onSwiped after a swipe,
 * onSelectedChanged when the action state changes, and clearView when the interaction ends. Unlike
 * the adapters, it has no Context constructor.
 */
package solrenor;

public class SimpleItemTouchHelperCallback
	extends androidx.recyclerview.widget.ItemTouchHelper.Callback
	implements
		mono.android.IGCUserPeer
{
	/** @hide */
	public static final String __md_methods;
	static {
		// In the n_onMove descriptor, two ViewHolders follow the RecyclerView, and the result Z is
		// a boolean. n_onSwiped and n_onSelectedChanged each take a ViewHolder and an int, and
		// return void.
		__md_methods = 
			"n_getMovementFlags:(Landroidx/recyclerview/widget/RecyclerView;Landroidx/recyclerview/widget/RecyclerView$ViewHolder;)I:GetGetMovementFlags_Landroidx_recyclerview_widget_RecyclerView_Landroidx_recyclerview_widget_RecyclerView_ViewHolder_Handler\n" +
			"n_onMove:(Landroidx/recyclerview/widget/RecyclerView;Landroidx/recyclerview/widget/RecyclerView$ViewHolder;Landroidx/recyclerview/widget/RecyclerView$ViewHolder;)Z:GetOnMove_Landroidx_recyclerview_widget_RecyclerView_Landroidx_recyclerview_widget_RecyclerView_ViewHolder_Landroidx_recyclerview_widget_RecyclerView_ViewHolder_Handler\n" +
			"n_onSwiped:(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I)V:GetOnSwiped_Landroidx_recyclerview_widget_RecyclerView_ViewHolder_IHandler\n" +
			"n_onSelectedChanged:(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I)V:GetOnSelectedChanged_Landroidx_recyclerview_widget_RecyclerView_ViewHolder_IHandler\n" +
			"n_clearView:(Landroidx/recyclerview/widget/RecyclerView;Landroidx/recyclerview/widget/RecyclerView$ViewHolder;)V:GetClearView_Landroidx_recyclerview_widget_RecyclerView_Landroidx_recyclerview_widget_RecyclerView_ViewHolder_Handler\n" +
			"";
		mono.android.Runtime.register ("Com.Evrencoskun.Tableview.Adapter.Recyclerview.SimpleItemTouchHelperCallback, CX.Android.UI", SimpleItemTouchHelperCallback.class, __md_methods);
	}

	public SimpleItemTouchHelperCallback ()
	{
		super ();
		// Only an exact instance of this class activates the managed peer here.
		if (getClass () == SimpleItemTouchHelperCallback.class) {
			mono.android.TypeManager.Activate ("Com.Evrencoskun.Tableview.Adapter.Recyclerview.SimpleItemTouchHelperCallback, CX.Android.UI", "", this, new java.lang.Object[] {  });
		}
	}


	/**
	 * Returns the packed drag and swipe flags computed on the managed side. A result of 0 lets the
	 * holder be neither dragged nor swiped.
	 */
	public int getMovementFlags (androidx.recyclerview.widget.RecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder)
	{
		return n_getMovementFlags (recyclerView, viewHolder);
	}

	private native int n_getMovementFlags (androidx.recyclerview.widget.RecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder);


	/**
	 * Returning true tells ItemTouchHelper that the dragged item has moved to the target holder's
	 * position.
	 */
	public boolean onMove (androidx.recyclerview.widget.RecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, androidx.recyclerview.widget.RecyclerView.ViewHolder target)
	{
		return n_onMove (recyclerView, viewHolder, target);
	}

	private native boolean n_onMove (androidx.recyclerview.widget.RecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, androidx.recyclerview.widget.RecyclerView.ViewHolder target);


	/**
	 * The direction is the swipe direction constant that ItemTouchHelper reports for the completed
	 * swipe.
	 */
	public void onSwiped (androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int direction)
	{
		n_onSwiped (viewHolder, direction);
	}

	private native void n_onSwiped (androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int direction);


	/**
	 * ItemTouchHelper can pass a null viewHolder when the action state returns to idle, and the
	 * managed handler receives it unchanged.
	 */
	public void onSelectedChanged (androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int actionState)
	{
		n_onSelectedChanged (viewHolder, actionState);
	}

	private native void n_onSelectedChanged (androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int actionState);


	/**
	 * Runs after a drag or swipe and its animation finish. The base class implementation is not
	 * called here, so any reset of the view is left to the managed handler.
	 */
	public void clearView (androidx.recyclerview.widget.RecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder)
	{
		n_clearView (recyclerView, viewHolder);
	}

	private native void n_clearView (androidx.recyclerview.widget.RecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder);

	/**
	 * Stays null until the runtime first adds a reference, then keeps each added object reachable.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Leaves the emptied list in place, so later additions reuse it.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
