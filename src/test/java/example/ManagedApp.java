/*
 * Registers one factory per managed type name, and each factory builds a Peer subclass holding the
 * Java object and its constructor arguments. Every managed method appends to the shared calls log,
 * which the tests filter and clear between steps. peer looks up the managed object of a Java peer
 * so a test can reach its state, such as an adapter's items or viewType.
 */
package example;

import android.os.Message;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import mono.android.TypeManager;

/**
 * Plays the managed (C#) side of the app for the example and the tests: small managed types,
 * registered with the stand-in runtime under the names that the Java peers activate, that log
 * each call they get and answer it.
 */
public final class ManagedApp
{
	/** Every call that reached a managed peer, as "JavaPeerClass.method details". */
	public static final List<String> calls = Collections.synchronizedList (new ArrayList<> ());

	/**
	 * Only static members are used, so no instance is made.
	 */
	private ManagedApp ()
	{
	}

	/** Registers the managed types and empties the call log. */
	public static void start ()
	{
		// Each name becomes e.g. "CX.Client.Android.Views.LoopView, CX.Client.Android", the exact
		// string that LoopView's constructors activate; all these views get a plain Peer.
		for (String view : new String[] { "HotlistViewItem", "InputTitleCell", "LoadView", "LockHeaderView", "ModuleItemView", "LoopView", "HotListViewDetailItem" })
			TypeManager.registerType ("CX.Client.Android.Views." + view + ", CX.Client.Android", Peer::new);
		// "CellRow" becomes
		// "Com.Evrencoskun.Tableview.Adapter.Recyclerview.CellRowRecyclerViewAdapter,
		// CX.Android.UI".
		for (String adapter : new String[] { "CellRow", "ColumnHeader", "RowHeader" })
			TypeManager.registerType ("Com.Evrencoskun.Tableview.Adapter.Recyclerview." + adapter + "RecyclerViewAdapter, CX.Android.UI", Adapter::new);
		TypeManager.registerType ("Com.Evrencoskun.Tableview.Adapter.Recyclerview.SimpleItemTouchHelperCallback, CX.Android.UI", TouchCallback::new);
		// Both timer peers share the Timer class, and their log entries are told apart by the Java
		// class name.
		TypeManager.registerType ("CX.Client.Android.Views.LoopTimerTask, CX.Client.Android", Timer::new);
		TypeManager.registerType ("CX.Client.Android.Views.MTimer, CX.Client.Android", Timer::new);
		TypeManager.registerType ("CX.Client.Android.Views.LoopViewGestureListener, CX.Client.Android", Gestures::new);
		TypeManager.registerType ("CX.Client.Android.Views.MessageHandler, CX.Client.Android", Messages::new);
		// Clearing comes after registration, so the log starts empty of anything an earlier start
		// left.
		calls.clear ();
	}

	/** The managed peer of a Java peer. */
	@SuppressWarnings ("unchecked")
	public static <T> T peer (Object javaPeer)
	{
		// The cast is unchecked, so a wrong T fails with ClassCastException at the caller's
		// assignment, not here.
		return (T) TypeManager.peerOf (javaPeer);
	}

	/** A managed peer: the Java peer that it was made for and the arguments it was made with. */
	public static class Peer
	{
		public final Object self;
		public final List<Object> args;

		Peer (Object self, Object[] args)
		{
			this.self = self;
			// Arrays.asList gives a fixed-size list over the argument array, with arguments in
			// constructor order.
			this.args = Arrays.asList (args);
			log ("activated");
		}

		void log (String call)
		{
			// Entries use the Java peer's class name, so a Timer made for an MTimer logs
			// "MTimer.run 3 on loop-timer".
			calls.add (self.getClass ().getSimpleName () + "." + call);
		}
	}

	/** A table list: one text view a item, of the view type that viewType gives. */
	public static class Adapter extends Peer
	{
		public final List<String> items = new ArrayList<> ();
		/**
		 * Every position reports the same view type, 1 unless a test changes it first.
		 */
		public int viewType = 1;
		/** The answer to onFailedToRecycleView. */
		public boolean recycleTransient;

		Adapter (Object self, Object[] args)
		{
			super (self, args);
		}

		public int getItemCount ()
		{
			return items.size ();
		}

		public int getItemViewType (int position)
		{
			return viewType;
		}

		public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType)
		{
			log ("onCreateViewHolder " + viewType);
			// The holder is an anonymous subclass because ViewHolder is abstract, and it is built
			// on a fresh TextView each time.
			return new RecyclerView.ViewHolder (new TextView (parent.getContext ())) {};
		}

		public void onBindViewHolder (RecyclerView.ViewHolder holder, int position)
		{
			log ("onBindViewHolder " + position);
			((TextView) holder.itemView).setText (items.get (position));
		}

		public void onViewAttachedToWindow (RecyclerView.ViewHolder holder)
		{
			log ("onViewAttachedToWindow " + text (holder));
		}

		public void onViewRecycled (RecyclerView.ViewHolder holder)
		{
			log ("onViewRecycled " + text (holder));
		}

		public boolean onFailedToRecycleView (RecyclerView.ViewHolder holder)
		{
			log ("onFailedToRecycleView " + text (holder));
			// The value defaults to false, so a holder with transient state is not recycled unless
			// a test sets it.
			return recycleTransient;
		}

		static String text (RecyclerView.ViewHolder holder)
		{
			return ((TextView) holder.itemView).getText ().toString ();
		}
	}

	/** Drags and swipes the items of the list's managed adapter. */
	public static class TouchCallback extends Peer
	{
		TouchCallback (Object self, Object[] args)
		{
			super (self, args);
		}

		public int getMovementFlags (RecyclerView recyclerView, RecyclerView.ViewHolder holder)
		{
			log ("getMovementFlags " + Adapter.text (holder));
			// Allows dragging up or down and swiping toward start or end.
			return ItemTouchHelper.Callback.makeMovementFlags (ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
		}

		public boolean onMove (RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target)
		{
			// Positions are read before the data changes.
			int from = holder.getBindingAdapterPosition (), to = target.getBindingAdapterPosition ();
			log ("onMove " + from + " " + to);
			Adapter adapter = peer (recyclerView.getAdapter ());
			// Removes and reinserts: from 0 to 1 turns [a, b, c] into [b, a, c].
			adapter.items.add (to, adapter.items.remove (from));
			recyclerView.getAdapter ().notifyItemMoved (from, to);
			// Returning true reports the move as done, so ItemTouchHelper keeps the dragged view
			// in its new slot.
			return true;
		}

		public void onSwiped (RecyclerView.ViewHolder holder, int direction)
		{
			int position = holder.getBindingAdapterPosition ();
			log ("onSwiped " + position + " " + direction);
			Adapter adapter = peer (holder.getBindingAdapter ());
			adapter.items.remove (position);
			// The adapter is notified only after the item is gone from the managed list.
			holder.getBindingAdapter ().notifyItemRemoved (position);
		}

		public void onSelectedChanged (RecyclerView.ViewHolder holder, int actionState)
		{
			log ("onSelectedChanged " + actionState);
		}

		public void clearView (RecyclerView recyclerView, RecyclerView.ViewHolder holder)
		{
			log ("clearView " + Adapter.text (holder));
		}
	}

	/** A timer task made with a LoopView and a value. */
	public static class Timer extends Peer
	{
		Timer (Object self, Object[] args)
		{
			super (self, args);
		}

		public void run ()
		{
			// args.get(1) is the second constructor argument: 0.5 for LoopTimerTask(view, 0.5f), 3
			// for MTimer(view, 3).
			log ("run " + args.get (1) + " on " + Thread.currentThread ().getName ());
		}
	}

	/**
	 * Logs a touch down and a fling, and returns true to both, answers that come back as the
	 * detector's return values.
	 */
	public static class Gestures extends Peer
	{
		Gestures (Object self, Object[] args)
		{
			super (self, args);
		}

		public boolean onDown (MotionEvent event)
		{
			log ("onDown " + event.getX () + " " + event.getY ());
			return true;
		}

		public boolean onFling (MotionEvent start, MotionEvent end, float velocityX, float velocityY)
		{
			// Direction comes from the sign of the horizontal velocity alone.
			log ("onFling " + (velocityX > 0 ? "right" : "left") + " " + velocityX + " " + velocityY);
			return true;
		}
	}

	public static class Messages extends Peer
	{
		Messages (Object self, Object[] args)
		{
			super (self, args);
		}

		public void handleMessage (Message message)
		{
			// The thread name shows which Looper delivered the message.
			log ("handleMessage " + message.what + " on " + Thread.currentThread ().getName ());
		}
	}
}
