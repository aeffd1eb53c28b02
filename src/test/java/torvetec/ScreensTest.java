/*
 * Checks under Robolectric that each of the five screen views, built through any of its three
 * constructors, and the hot list detail item get a managed peer activated exactly once, holding
 * that very instance and the constructor's arguments. An anonymous subclass of a view gets no peer
 * and records no calls. Each test first calls ManagedApp.start and builds a fresh activity to pass
 * as the Context.
 */
package torvetec;

import static example.ManagedApp.calls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import example.ManagedApp;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The views of the screens and the hot list detail item activate their managed peers. */
@RunWith (RobolectricTestRunner.class)
public class ScreensTest
{
	private Activity activity;

	@Before
	public void start ()
	{
		ManagedApp.start ();
		activity = Robolectric.buildActivity (Activity.class).setup ().get ();
	}

	/** Checks that peer was activated once, for itself, with args. */
	private static void assertActivated (Object peer, Object... args)
	{
		ManagedApp.Peer managed = ManagedApp.peer (peer);
		assertSame (peer, managed.self);
		assertEquals (List.of (args), managed.args);
		assertEquals (1, Collections.frequency (calls, peer.getClass ().getSimpleName () + ".activated"));
		// Clearing here gives each of the three constructor checks per type a count of only its
		// own activation; without it, the second LoadView check would see two entries.
		calls.clear ();
	}

	@Test
	public void eachViewActivatesItsManagedPeerOnceWithItsConstructorsArguments () throws Exception
	{
		AttributeSet attributes = Robolectric.buildAttributeSet ().build ();
		for (Class<?> type : List.of (HotlistViewItem.class, InputTitleCell.class, LoadView.class, LockHeaderView.class, ModuleItemView.class)) {
			assertActivated (type.getConstructor (Context.class).newInstance (activity), activity);
			assertActivated (type.getConstructor (Context.class, AttributeSet.class).newInstance (activity, attributes), activity, attributes);
			// The peer's args hold the int boxed, so List.of must box 5 the same way for equals to
			// match.
			assertActivated (type.getConstructor (Context.class, AttributeSet.class, int.class).newInstance (activity, attributes, 5), activity, attributes, 5);
		}
	}

	@Test
	public void aSubclassDoesNotActivateTheViewsManagedPeer ()
	{
		// The trailing {} makes each view an anonymous subclass; such instances are expected to
		// have no peer and to leave calls empty.
		for (View view : new View[] { new HotlistViewItem (activity) {}, new InputTitleCell (activity) {}, new LoadView (activity) {}, new LockHeaderView (activity) {}, new ModuleItemView (activity) {} })
			assertNull (ManagedApp.peer (view));
		assertEquals (List.of (), calls);
	}

	@Test
	public void theHotListDetailItemActivatesItsManagedPeer ()
	{
		assertActivated (new HotListViewDetailItem ());
	}
}
