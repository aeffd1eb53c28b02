// Stand-in of the Mono runtime's TypeManager: it makes the managed peer of a Java peer from the
// managed types that whoever plays the managed app (the example, a test) registers here by name.
package mono.android;

public final class TypeManager
{
	private static final java.util.Map<String, java.util.function.BiFunction<java.lang.Object, java.lang.Object[], java.lang.Object>> types = new java.util.concurrent.ConcurrentHashMap<> ();
	private static final java.util.Map<java.lang.Object, java.lang.Object> peers = java.util.Collections.synchronizedMap (new java.util.IdentityHashMap<> ());

	private TypeManager ()
	{
	}

	/**
	 * Registers a managed type under its assembly-qualified name; type makes its managed peer from
	 * the Java peer and the activation arguments.
	 */
	public static void registerType (String typeName, java.util.function.BiFunction<java.lang.Object, java.lang.Object[], java.lang.Object> type)
	{
		types.put (typeName, type);
	}

	public static void Activate (String typeName, String signature, java.lang.Object instance, java.lang.Object[] args)
	{
		java.util.function.BiFunction<java.lang.Object, java.lang.Object[], java.lang.Object> type = types.get (typeName);
		if (type == null)
			throw new IllegalArgumentException ("no managed type " + typeName);
		// Only the number of types in signature is checked, never the types themselves, unlike the
		// Mono runtime, which finds the managed constructor by them.
		int count = signature.isEmpty () ? 0 : signature.split (":").length;
		if (count != args.length)
			throw new IllegalArgumentException ("signature '" + signature + "' names " + count + " types for " + args.length + " arguments");
		peers.put (instance, type.apply (instance, args));
	}

	/** The managed peer of instance, or null when none was activated. */
	public static java.lang.Object peerOf (java.lang.Object instance)
	{
		return peers.get (instance);
	}
}
