/*
 * Runs each table adapter in a laid-out RecyclerView and checks its rows, its view type and the
 * managed calls behind them. assertListed shares the checks; the cell-row tests then remove rows
 * to follow recycling. The managed onFailedToRecycleView answer decides whether a holder with
 * transient state is recycled.
 */
package solrenor;

import static example.ManagedApp.calls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import example.Example;
import example.ManagedApp;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The three table adapters in real RecyclerViews. */
@RunWith (RobolectricTestRunner.class)
public class TableListsTest
{
	// Set again before each test, so every test starts on a fresh screen.
	private Activity activity;
	private LinearLayout screen;

	@Before
	public void start ()
	{
		ManagedApp.start ();
		activity = Robolectric.buildActivity (Activity.class).setup ().get ();
		screen = new LinearLayout (activity);
		activity.setContentView (screen);
	}

	/** Lists "a" and "b" of view type 7 through adapter, checks the calls that they took, and gives the list. */
	private RecyclerView assertListed (RecyclerView.Adapter adapter)
	{
		// Set before listing, so onCreateViewHolder is already asked for type 7.
		ManagedApp.<ManagedApp.Adapter> peer (adapter).viewType = 7;
		RecyclerView list = Example.list (screen, adapter, LinearLayoutManager.VERTICAL, "a", "b");
		assertEquals (List.of ("a", "b"), Example.texts (list));
		// The holder's type comes from the managed getItemViewType.
		assertEquals (7, list.getChildViewHolder (list.getChildAt (1)).getItemViewType ());
		String peer = adapter.getClass ().getSimpleName ();
		// The log is printed on failure to show what was called.
		assertTrue (calls.toString (), calls.containsAll (List.of (peer + ".onCreateViewHolder 7", peer + ".onBindViewHolder 1", peer + ".onViewAttachedToWindow b")));
		return list;
	}

	@Test
	public void cellRowsAreListedAndRecycled ()
	{
		RecyclerView list = assertListed (new CellRowRecyclerViewAdapter (activity));
		// Removing position 0 takes "a" and recycles its holder.
		Example.remove (list, 0);
		assertEquals (List.of ("b"), Example.texts (list));
		assertTrue (calls.contains ("CellRowRecyclerViewAdapter.onViewRecycled a"));
	}

	@Test
	public void theManagedAnswerDecidesWhetherAHolderWithTransientStateIsRecycled ()
	{
		RecyclerView list = assertListed (new CellRowRecyclerViewAdapter ());
		// Transient state makes RecyclerView ask onFailedToRecycleView. The default managed answer
		// of false keeps the holder from being recycled.
		list.getChildAt (0).setHasTransientState (true);
		Example.remove (list, 0);
		assertTrue (calls.contains ("CellRowRecyclerViewAdapter.onFailedToRecycleView a"));
		assertFalse (calls.contains ("CellRowRecyclerViewAdapter.onViewRecycled a"));

		// With the answer now true, the next removal recycles "b", which has moved to position 0,
		// despite its transient state.
		ManagedApp.<ManagedApp.Adapter> peer (list.getAdapter ()).recycleTransient = true;
		list.getChildAt (0).setHasTransientState (true);
		Example.remove (list, 0);
		assertTrue (calls.contains ("CellRowRecyclerViewAdapter.onFailedToRecycleView b"));
		assertTrue (calls.contains ("CellRowRecyclerViewAdapter.onViewRecycled b"));
	}

	@Test
	public void columnHeadersAreListed ()
	{
		assertListed (new ColumnHeaderRecyclerViewAdapter (activity));
	}

	@Test
	public void rowHeadersAreListed ()
	{
		assertListed (new RowHeaderRecyclerViewAdapter ());
	}
}
