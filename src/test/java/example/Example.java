/*
 * Drives every Java peer under Robolectric the way a host app would and prints one line for each
 * result. It lays out table lists, runs drags and swipes through ItemTouchHelper, fires timers,
 * gestures and messages at the loop view's helpers, and checks that peers keep objects reachable.
 * ManagedApp answers each call and records it in its shared calls log; each step clears that log
 * before reading it. The static helpers hold the host steps, and the tests reuse them.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import solrenor.CellRowRecyclerViewAdapter;
import solrenor.ColumnHeaderRecyclerViewAdapter;
import solrenor.RowHeaderRecyclerViewAdapter;
import solrenor.SimpleItemTouchHelperCallback;
import torvetec.HotListViewDetailItem;
import torvetec.HotlistViewItem;
import torvetec.InputTitleCell;
import torvetec.LoadView;
import torvetec.LockHeaderView;
import torvetec.LoopTimerTask;
import torvetec.LoopView;
import torvetec.LoopViewGestureListener;
import torvetec.MTimer;
import torvetec.MessageHandler;
import torvetec.ModuleItemView;

/**
 * The start: it does the Android host's part under Robolectric, with ManagedApp playing the
 * managed app, sets going each use of the peers and prints a line of what came back. The tests use
 * its host steps (lists, touches, timers, messages).
 */
@RunWith (RobolectricTestRunner.class)
public class Example
{
	@Test
	public void run () throws Exception
	{
		// Start runs first so the managed types are registered before any peer constructor
		// activates one.
		ManagedApp.start ();
		Activity activity = Robolectric.buildActivity (Activity.class).setup ().get ();
		LinearLayout screen = new LinearLayout (activity);
		screen.setOrientation (LinearLayout.VERTICAL);
		activity.setContentView (screen);

		// The items go into the managed adapter before the list is attached, so the first layout
		// already sees them.
		RecyclerView columns = list (screen, new ColumnHeaderRecyclerViewAdapter (activity), LinearLayoutManager.HORIZONTAL, "Name", "Price");
		RecyclerView rows = list (screen, new RowHeaderRecyclerViewAdapter (activity), LinearLayoutManager.VERTICAL, "1", "2", "3", "4");
		RecyclerView cells = list (screen, new CellRowRecyclerViewAdapter (activity), LinearLayoutManager.VERTICAL, "tea | 3", "bread | 2", "salt | 1", "rice | 4");
		print ("table lists: column headers " + texts (columns) + ", row headers " + texts (rows) + ", cell rows " + texts (cells));
		// Position 3 is "rice | 4", the last of the four rows. The log line that follows shows
		// that row's onViewRecycled if its holder was recycled, or "not recycled" otherwise.
		remove (cells, 3);
		print ("cell rows: removed the last row, rows " + texts (cells) + ", " + ManagedApp.calls.stream ().filter (call -> call.contains ("Recycled")).findFirst ().orElse ("not recycled"));

		ItemTouchHelper touch = new ItemTouchHelper (new SimpleItemTouchHelperCallback ());
		touch.attachToRecyclerView (cells);
		ManagedApp.calls.clear ();
		// Moving down by 1.2 row heights carries the first row past the second, which should give
		// onMove 0 1.
		drag (touch, cells, 0, 0, 1.2f * cells.getChildAt (0).getHeight (), false);
		print ("drag: dragged the first row down: " + ManagedApp.calls.stream ().filter (call -> call.contains ("onMove")).toList () + ", rows " + texts (cells));
		ManagedApp.calls.clear ();
		// A full-width move to the right is far enough to complete a swipe toward END.
		drag (touch, cells, 0, cells.getWidth (), 0, true);
		print ("swipe: swiped the first row: " + ManagedApp.calls.stream ().filter (call -> call.contains ("onSwiped")).toList () + ", rows " + texts (cells));

		AttributeSet attributes = Robolectric.buildAttributeSet ().build ();
		// The views are built through different constructor overloads, so each managed peer
		// records a different argument list.
		for (View view : new View[] { new HotlistViewItem (activity), new InputTitleCell (activity, attributes), new LoadView (activity, attributes, 0), new LockHeaderView (activity), new ModuleItemView (activity, attributes, 0) }) {
			screen.addView (view);
			print ("screen view: " + view.getClass ().getSimpleName () + " got its managed peer, made with " + ManagedApp.<ManagedApp.Peer> peer (view).args);
		}

		HotListViewDetailItem item = new HotListViewDetailItem ();
		// Prints true when the managed peer was made for this very object.
		print ("detail item: HotListViewDetailItem got its managed peer: " + (ManagedApp.<ManagedApp.Peer> peer (item).self == item));

		LoopView loop = new LoopView (activity);
		ManagedApp.calls.clear ();
		// The float 0.5 and the int 3 become each Timer peer's second argument, which it logs on
		// every run.
		runTimers (new LoopTimerTask (loop, 0.5f), new MTimer (loop, 3));
		print ("loop view timers: " + ManagedApp.calls);

		ManagedApp.calls.clear ();
		GestureDetector detector = new GestureDetector (activity, new LoopViewGestureListener (loop));
		print ("loop view gestures: the detector answered " + fling (detector, 10, 600) + " to a touch down and a fling, " + ManagedApp.calls);

		ManagedApp.calls.clear ();
		HandlerThread thread = new HandlerThread ("loop-messages");
		thread.start ();
		// A handler made with the view runs on the calling thread's Looper, the one made with
		// thread's Looper runs on "loop-messages", and the third's callback returns true for what
		// 3, so handleMessage is never reached.
		send (new MessageHandler (loop), 1);
		send (new MessageHandler (thread.getLooper ()), 2);
		send (new MessageHandler (message -> message.what == 3), 3);
		// quitSafely comes only after every send has waited for its message, so nothing is
		// dropped.
		thread.quitSafely ();
		print ("loop view messages: " + ManagedApp.calls + " (message 3 was taken by the callback)");

		HotListViewDetailItem holder = new HotListViewDetailItem ();
		// From here the new object is held only through holder's reference list.
		WeakReference<Object> kept = reference (holder);
		collect (List.of (kept), 2);
		// This is read before clearing, because clearing makes the object collectable.
		boolean keptAcrossCollection = kept.get () != null;
		holder.monodroidClearReferences ();
		// Up to 20 requests are allowed here, since System.gc is only a request and may take
		// several tries.
		collect (List.of (kept), 20);
		print ("references: a referenced object stayed across a collection: " + keptAcrossCollection + "; collected after clearing: " + (kept.get () == null));

		// managedType gives the name each class was registered under in its static initialiser.
		for (Class<?> type : new Class<?>[] { CellRowRecyclerViewAdapter.class, SimpleItemTouchHelperCallback.class, MessageHandler.class, LoopViewGestureListener.class })
			print ("registration: " + type.getName () + " registered " + mono.android.Runtime.managedType (type));
	}

	private static void print (String line)
	{
		System.out.println (line);
	}

	/** Adds a new object to the peer's references and gives a weak reference to it. */
	public static WeakReference<Object> reference (mono.android.IGCUserPeer peer)
	{
		// Once this returns, the peer's list is the object's only strong reference, so the weak
		// reference reports whether that list still holds it.
		Object object = new Object ();
		peer.monodroidAddReference (object);
		return new WeakReference<> (object);
	}

	/** Runs up to that many collections, stopping once none of the references holds its object. */
	public static void collect (List<WeakReference<Object>> references, int collections)
	{
		// The loop stops early once every reference is cleared. Callers pass a small count when
		// the objects should survive and a large one when they should go.
		for (int i = 0; i < collections && references.stream ().anyMatch (reference -> reference.get () != null); i++)
			System.gc ();
	}

	/** A laid-out list in parent with a project adapter that the managed adapter fills with items. */
	public static RecyclerView list (ViewGroup parent, RecyclerView.Adapter adapter, int orientation, String... items)
	{
		// peer(adapter) must be a ManagedApp.Adapter, or the assignment throws ClassCastException.
		// The managed items decide getItemCount.
		ManagedApp.<ManagedApp.Adapter> peer (adapter).items.addAll (List.of (items));
		RecyclerView list = new RecyclerView (parent.getContext ());
		list.setLayoutManager (new LinearLayoutManager (parent.getContext (), orientation, false));
		list.setAdapter (adapter);
		parent.addView (list, new LinearLayout.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// Under Robolectric the main Looper does not run by itself, so idling it runs the pending
		// layout passes.
		shadowOf (Looper.getMainLooper ()).idle ();
		return list;
	}

	/** The texts of the list's laid-out children. */
	public static List<String> texts (RecyclerView list)
	{
		List<String> texts = new ArrayList<> ();
		for (int i = 0; i < list.getChildCount (); i++)
			texts.add (((TextView) list.getChildAt (i)).getText ().toString ());
		return texts;
	}

	/** Removes an item from the managed data, tells the list, and lets its animations end. */
	public static void remove (RecyclerView list, int position)
	{
		// The data changes before notifyItemRemoved, so the count the list asks for next already
		// matches.
		ManagedApp.<ManagedApp.Adapter> peer (list.getAdapter ()).items.remove (position);
		list.getAdapter ().notifyItemRemoved (position);
		// Two seconds of Looper time lets the removal animation finish and the removed holder be
		// recycled or refused.
		shadowOf (Looper.getMainLooper ()).idleFor (Duration.ofSeconds (2));
	}

	/** A finger on the child at position, moved by dx and dy as a drag or a swipe, then lifted; the list is drawn as a screen would. */
	public static void drag (ItemTouchHelper touch, RecyclerView list, int position, float dx, float dy, boolean swipe)
	{
		View child = list.getChildAt (position);
		// The finger starts at the child's centre.
		float x = child.getX () + child.getWidth () / 2f, y = child.getY () + child.getHeight () / 2f;
		long time = SystemClock.uptimeMillis ();
		// The down must come before startDrag or startSwipe, which act on a touch already in
		// progress.
		list.dispatchTouchEvent (MotionEvent.obtain (time, time, MotionEvent.ACTION_DOWN, x, y, 0));
		if (swipe)
			touch.startSwipe (list.getChildViewHolder (child));
		else
			touch.startDrag (list.getChildViewHolder (child));
		// Each of 10 moves, 20 ms apart, adds a tenth of dx and dy; with dy = 1.2h, step 5 is 0.6h
		// down. Drawing after each step lets ItemTouchHelper, an item decoration, place the
		// dragged view.
		for (int step = 1; step <= 10; step++) {
			list.dispatchTouchEvent (MotionEvent.obtain (time, time + 20 * step, MotionEvent.ACTION_MOVE, x + dx * step / 10, y + dy * step / 10, 0));
			shadowOf (Looper.getMainLooper ()).idle ();
			list.draw (new Canvas ());
		}
		// The up arrives at time + 220 at the full offset.
		list.dispatchTouchEvent (MotionEvent.obtain (time, time + 220, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
		// Idling, then drawing again, lets the settle animation end so clearView and any onSwiped
		// are delivered.
		shadowOf (Looper.getMainLooper ()).idleFor (Duration.ofSeconds (2));
		list.draw (new Canvas ());
	}

	/** Runs the tasks every 10 ms on a java.util.Timer until each ran twice, then cancels it. */
	public static void runTimers (java.util.TimerTask... tasks) throws InterruptedException
	{
		java.util.Timer timer = new java.util.Timer ("loop-timer");
		for (java.util.TimerTask task : tasks)
			timer.schedule (task, 0, 10);
		// Waits at most 500 × 10 ms, about 5 s, until each task's class has logged at least two
		// runs. Tasks are matched by class simple name, so two tasks of one class share a count.
		for (int i = 0; i < 500 && java.util.Arrays.stream (tasks).anyMatch (task -> ManagedApp.calls.stream ().filter (call -> call.startsWith (task.getClass ().getSimpleName () + ".run")).count () < 2); i++)
			Thread.sleep (10);
		timer.cancel ();
		// cancel () lets a run under way finish
		Thread.sleep (50);
	}

	/** A touch down at x, then a fast move right to x + distance in 30 ms and up: what the detector answered to the down and the up. */
	public static List<Boolean> fling (GestureDetector detector, float x, float distance)
	{
		long time = SystemClock.uptimeMillis ();
		List<Boolean> answers = new ArrayList<> ();
		// The answer to the down is whatever the listener's onDown returned.
		answers.add (detector.onTouchEvent (MotionEvent.obtain (time, time, MotionEvent.ACTION_DOWN, x, 100, 0)));
		for (int step = 1; step <= 2; step++)
			detector.onTouchEvent (MotionEvent.obtain (time, time + 10 * step, MotionEvent.ACTION_MOVE, x + distance * step / 3, 100, 0));
		answers.add (detector.onTouchEvent (MotionEvent.obtain (time, time + 30, MotionEvent.ACTION_UP, x + distance, 100, 0)));
		return answers;
	}

	/** Sends a message with what to the handler and waits until its Looper handled it. */
	public static void send (Handler handler, int what) throws InterruptedException
	{
		CountDownLatch handled = new CountDownLatch (1);
		handler.sendEmptyMessage (what);
		// The runnable is posted after the message on the same queue, so the latch opens only
		// after the message has been handled.
		handler.post (handled::countDown);
		if (handler.getLooper () == Looper.getMainLooper ())
			shadowOf (Looper.getMainLooper ()).idle ();
		// After 5 s the wait returns anyway, and the result is not checked.
		handled.await (5, TimeUnit.SECONDS);
	}
}
