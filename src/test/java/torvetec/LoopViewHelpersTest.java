/*
 * Builds one LoopView per test and drives its helpers: two timer tasks on a java.util.Timer, a
 * gesture listener behind a GestureDetector, and message handlers on the main and a background
 * Looper. Each check reads the managed call log, which is cleared after the view's own activation.
 * The logged thread names show where each call ran.
 */
package torvetec;

import static example.ManagedApp.calls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.HandlerThread;
import android.view.GestureDetector;
import example.Example;
import example.ManagedApp;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The LoopView's timers, gesture listener and message handler. */
@RunWith (RobolectricTestRunner.class)
public class LoopViewHelpersTest
{
	private Activity activity;
	private LoopView view;

	@Before
	public void start ()
	{
		ManagedApp.start ();
		activity = Robolectric.buildActivity (Activity.class).setup ().get ();
		view = new LoopView (activity);
		// Drops the LoopView's own activation entry.
		calls.clear ();
	}

	@Test
	public void eachTimerRunReachesItsManagedPeerOnTheTimersThread () throws Exception
	{
		LoopTimerTask task = new LoopTimerTask (view, 0.5f);
		MTimer timer = new MTimer (view, 3);
		// The arguments keep constructor order, and 0.5f boxed as a Float equals the logged
		// argument.
		assertEquals (List.of (view, 0.5f), ManagedApp.<ManagedApp.Peer> peer (task).args);
		Example.runTimers (task, timer);
		// "loop-timer" is the name runTimers gives its Timer thread.
		assertTrue (calls.toString (), calls.containsAll (List.of ("LoopTimerTask.run 0.5 on loop-timer", "MTimer.run 3 on loop-timer")));
	}

	@Test
	public void aTouchDownAndAFlingReachTheManagedListenerWhoseAnswersComeBack ()
	{
		GestureDetector detector = new GestureDetector (activity, new LoopViewGestureListener (view));
		calls.clear ();
		assertEquals (List.of (true, true), Example.fling (detector, 10, 600));
		// 600 px in 30 ms is beyond the detector's maximum fling velocity, so the reported
		// horizontal velocity is that cap, 8000 here; y stays at 100 throughout, so the vertical
		// velocity is 0.
		assertEquals (List.of ("LoopViewGestureListener.onDown 10.0 100.0", "LoopViewGestureListener.onFling right 8000.0 0.0"), calls);
	}

	@Test
	public void messagesAreHandledByTheManagedPeerOnTheirLoopersThread () throws Exception
	{
		HandlerThread thread = new HandlerThread ("loop-messages");
		thread.start ();
		// Made with the view, the handler uses the test thread's Looper, so message 1 is handled
		// on that thread.
		Example.send (new MessageHandler (view), 1);
		Example.send (new MessageHandler (thread.getLooper ()), 2);
		// The callback returns true for what 3, so message 3 never reaches handleMessage.
		Example.send (new MessageHandler (message -> message.what == 3), 3);
		// The callback returns false for what 4, so handleMessage still runs, on "loop-messages".
		Example.send (new MessageHandler (thread.getLooper (), message -> message.what == 3), 4);
		thread.quitSafely ();
		assertEquals (List.of ("MessageHandler.handleMessage 1 on " + Thread.currentThread ().getName (), "MessageHandler.handleMessage 2 on loop-messages",
			"MessageHandler.handleMessage 4 on loop-messages"), calls.stream ().filter (call -> call.contains ("handleMessage")).toList ());
	}
}
