package solrenor;

import static example.ManagedApp.calls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import example.ManagedApp;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 1 to 3: the three table adapters in real RecyclerViews. */
@RunWith (RobolectricTestRunner.class)
public class TableListsTest
{
	private Activity activity;

	@Before
	public void start ()
	{
		ManagedApp.start ();
		activity = Robolectric.buildActivity (Activity.class).setup ().get ();
	}

	/** Shows items "a" and "b" through adapter, checks the calls that they took, and gives the list. */
	private RecyclerView assertListed (RecyclerView.Adapter adapter)
	{
		ManagedApp.Adapter managed = ManagedApp.peer (adapter);
		managed.items.addAll (List.of ("a", "b"));
		managed.viewType = 7;
		RecyclerView list = new RecyclerView (activity);
		list.setLayoutManager (new LinearLayoutManager (activity));
		list.setItemAnimator (null);
		list.setAdapter (adapter);
		activity.setContentView (list);
		shadowOf (Looper.getMainLooper ()).idle ();

		assertEquals (2, list.getChildCount ());
		assertEquals ("b", ((TextView) list.getChildAt (1)).getText ().toString ());
		assertEquals (7, list.getChildViewHolder (list.getChildAt (1)).getItemViewType ());
		String peer = adapter.getClass ().getSimpleName ();
		assertTrue (calls.toString (), calls.containsAll (List.of (peer + ".onCreateViewHolder 7", peer + ".onBindViewHolder 1", peer + ".onViewAttachedToWindow b")));
		return list;
	}

	private void remove (RecyclerView list, int position)
	{
		ManagedApp.<ManagedApp.Adapter> peer (list.getAdapter ()).items.remove (position);
		list.getAdapter ().notifyItemRemoved (position);
		shadowOf (Looper.getMainLooper ()).idle ();
	}

	@Test
	public void cellRowsAreListedAndRecycled ()
	{
		RecyclerView list = assertListed (new CellRowRecyclerViewAdapter (activity));
		remove (list, 0);
		assertEquals (1, list.getChildCount ());
		assertTrue (calls.contains ("CellRowRecyclerViewAdapter.onViewRecycled a"));
	}

	@Test
	public void theManagedAnswerDecidesWhetherAHolderWithTransientStateIsRecycled ()
	{
		RecyclerView list = assertListed (new CellRowRecyclerViewAdapter ());
		list.getChildAt (0).setHasTransientState (true);
		remove (list, 0);
		assertTrue (calls.contains ("CellRowRecyclerViewAdapter.onFailedToRecycleView a"));
		assertFalse (calls.contains ("CellRowRecyclerViewAdapter.onViewRecycled a"));

		ManagedApp.<ManagedApp.Adapter> peer (list.getAdapter ()).recycleTransient = true;
		list.getChildAt (0).setHasTransientState (true);
		remove (list, 0);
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
