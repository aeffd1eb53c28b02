// Stand-in of the Mono runtime's IGCUserPeer, the interface that every Java peer implements so
// that the runtime's collector bridge can keep Java objects alive for the managed side.
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (java.lang.Object obj);

	void monodroidClearReferences ();
}
