/*
 * Sets up a three-row list whose managed adapter and touch callback log each call. It then drives
 * a drag and then a swipe with Example.drag. After each gesture it compares the callback's calls,
 * in order, with the rows that remain. callbackCalls both reads and clears the log, so each check
 * sees only the calls since the last one.
 */
package solrenor;

import static example.ManagedApp.calls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import example.Example;
import example.ManagedApp;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Drag and swipe through SimpleItemTouchHelperCallback and androidx's ItemTouchHelper. */
@RunWith (RobolectricTestRunner.class)
public class ItemTouchTest
{
	/** The managed callback's calls but getMovementFlags, which ItemTouchHelper asks as often as it likes. */
	private static List<String> callbackCalls ()
	{
		// getMovementFlags is left out because the number of times it is asked varies.
		List<String> callbackCalls = calls.stream ().filter (call -> call.startsWith ("SimpleItemTouchHelperCallback.") && !call.contains ("getMovementFlags")).collect (Collectors.toList ());
		calls.clear ();
		return callbackCalls;
	}

	@Test
	public void aDragMovesTheRowAndASwipeRemovesIt ()
	{
		ManagedApp.start ();
		Activity activity = Robolectric.buildActivity (Activity.class).setup ().get ();
		LinearLayout screen = new LinearLayout (activity);
		activity.setContentView (screen);
		// The no-argument adapter constructor is used here, and the activity-taking one elsewhere.
		RecyclerView list = Example.list (screen, new CellRowRecyclerViewAdapter (), LinearLayoutManager.VERTICAL, "a", "b", "c");
		ItemTouchHelper touch = new ItemTouchHelper (new SimpleItemTouchHelperCallback ());
		touch.attachToRecyclerView (list);
		// Calls made during setup and layout are dropped before the gestures.
		calls.clear ();

		// A drag of 1.2 row heights down moves "a" past "b": [a, b, c] becomes [b, a, c].
		Example.drag (touch, list, 0, 0, 1.2f * list.getChildAt (0).getHeight (), false);
		assertTrue (calls.contains ("SimpleItemTouchHelperCallback.getMovementFlags a"));
		// Order: drag selection, one move from 0 to 1, selection back to idle on release, and
		// clearView once "a" has settled.
		assertEquals (List.of ("SimpleItemTouchHelperCallback.onSelectedChanged " + ItemTouchHelper.ACTION_STATE_DRAG, "SimpleItemTouchHelperCallback.onMove 0 1",
			"SimpleItemTouchHelperCallback.onSelectedChanged 0", "SimpleItemTouchHelperCallback.clearView a"), callbackCalls ());
		assertEquals (List.of ("b", "a", "c"), Example.texts (list));

		// Row 0 is now "b". A full-width move right swipes it toward END, and onSwiped arrives
		// after selection has returned to idle.
		Example.drag (touch, list, 0, list.getWidth (), 0, true);
		assertEquals (List.of ("SimpleItemTouchHelperCallback.onSelectedChanged " + ItemTouchHelper.ACTION_STATE_SWIPE, "SimpleItemTouchHelperCallback.onSelectedChanged 0",
			"SimpleItemTouchHelperCallback.onSwiped 0 " + ItemTouchHelper.END, "SimpleItemTouchHelperCallback.clearView b"), callbackCalls ());
		// Removing "b" from [b, a, c] leaves [a, c].
		assertEquals (List.of ("a", "c"), Example.texts (list));
	}
}
