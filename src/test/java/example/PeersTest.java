/*
 * Checks for every Java peer class that it registers a managed type whose name matches it, and
 * that __md_methods lists each native it declares. It also checks that registration rejects lines
 * with no matching native. Finally it checks that each concrete peer keeps referenced objects
 * alive until cleared. ManagedApp.start runs before each test so activation finds the managed
 * types.
 */
package example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import java.lang.invoke.MethodType;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import mono.android.IGCUserPeer;
import mono.android.Runtime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What every peer class does for the runtime. */
@RunWith (RobolectricTestRunner.class)
public class PeersTest
{
	// The abstract adapter base is included for the registration checks and skipped where an
	// instance is needed.
	static final String[] PEERS = {
		"solrenor.AbstractRecyclerViewAdapter_1", "solrenor.CellRowRecyclerViewAdapter", "solrenor.ColumnHeaderRecyclerViewAdapter",
		"solrenor.RowHeaderRecyclerViewAdapter", "solrenor.SimpleItemTouchHelperCallback", "torvetec.HotListViewDetailItem",
		"torvetec.HotlistViewItem", "torvetec.InputTitleCell", "torvetec.LoadView", "torvetec.LockHeaderView", "torvetec.LoopView",
		"torvetec.ModuleItemView", "torvetec.LoopTimerTask", "torvetec.MTimer", "torvetec.LoopViewGestureListener", "torvetec.MessageHandler",
	};

	@Before
	public void start ()
	{
		ManagedApp.start ();
	}

	@Test
	public void everyPeerRegistersItsManagedTypeAndBindsItsWholeNativeList () throws Exception
	{
		for (String name : PEERS) {
			Class<?> type = Class.forName (name);
			String managedType = Runtime.managedType (type);
			// A backtick becomes an underscore, so "…AbstractRecyclerViewAdapter`1, CX.Android.UI"
			// contains ".AbstractRecyclerViewAdapter_1, ".
			assertTrue (name + " registered " + managedType, managedType.replace ('`', '_').contains ("." + type.getSimpleName () + ", "));
			String list = (String) type.getField ("__md_methods").get (null);
			for (Method method : type.getDeclaredMethods ()) {
				if (Modifier.isNative (method.getModifiers ())) {
					// For n_getItemCount this builds "()I", and the list must then contain
					// "n_getItemCount:()I:".
					String signature = MethodType.methodType (method.getReturnType (), method.getParameterTypes ()).toMethodDescriptorString ();
					assertTrue (name + " lists " + method.getName (), list.contains (method.getName () + ":" + signature + ":"));
				}
			}
		}
	}

	@Test
	public void aListLineThatMatchesNoNativeFails ()
	{
		// Either line names a method and descriptor that match no native of MTimer, so
		// registration must throw.
		assertThrows (NoSuchMethodError.class, () -> Runtime.register ("Managed.Type, Assembly", torvetec.MTimer.class, "n_run:()I:GetRunHandler\n"));
		assertThrows (NoSuchMethodError.class, () -> Runtime.register ("Managed.Type, Assembly", torvetec.MTimer.class, "n_stop:()V:GetStopHandler\n"));
	}

	@Test
	public void everyPeerKeepsReferencedObjectsReachableUntilCleared () throws Exception
	{
		Context context = RuntimeEnvironment.getApplication ();
		List<IGCUserPeer> peers = new ArrayList<> ();
		List<WeakReference<Object>> references = new ArrayList<> ();
		for (String name : PEERS) {
			Class<?> type = Class.forName (name);
			if (Modifier.isAbstract (type.getModifiers ()))
				continue;
			// View peers need a Context constructor, and the other peers need a no-argument one.
			IGCUserPeer peer = (IGCUserPeer) (View.class.isAssignableFrom (type) ? type.getConstructor (Context.class).newInstance (context) : type.getConstructor ().newInstance ());
			// Clearing first means each peer's list then holds only the object added next.
			peer.monodroidClearReferences ();
			references.add (Example.reference (peer));
			peers.add (peer);
		}
		// Two collections do not free anything still held in a peer's list.
		Example.collect (references, 2);
		for (WeakReference<Object> reference : references)
			assertTrue (reference.get () != null);
		for (IGCUserPeer peer : peers)
			peer.monodroidClearReferences ();
		// After clearing, up to 20 collections are allowed for every object to go.
		Example.collect (references, 20);
		for (WeakReference<Object> reference : references)
			assertNull (reference.get ());
	}
}
