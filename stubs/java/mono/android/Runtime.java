// Stand-in of the Mono runtime's Runtime: it binds each peer's native methods, through JNI in
// stubs/native/runtime.c, to a dispatcher that calls the managed peer's method of the same name.
package mono.android;

public final class Runtime
{
	private static final java.util.Map<Class<?>, String> managedTypes = new java.util.concurrent.ConcurrentHashMap<> ();

	static {
		System.load (System.getProperty ("mono.runtime.library"));
	}

	private Runtime ()
	{
	}

	/**
	 * Binds each line "n_name:JNI signature:handler" of methods to nativeClass's native method of
	 * that name and signature; a line that matches none throws NoSuchMethodError.
	 */
	public static void register (String managedType, Class<?> nativeClass, String methods)
	{
		for (String line : methods.split ("\n")) {
			if (line.isEmpty ())
				continue;
			String[] parts = line.split (":");
			// The handler after the second colon is ignored, and every native is routed to
			// dispatch, which picks the peer method by name and argument count; the Mono runtime
			// instead calls that handler to get the managed callback.
			bind (nativeClass, parts [0], parts [1]);
		}
		managedTypes.put (nativeClass, managedType);
	}

	/** The managed type that nativeClass registered, or null. */
	public static String managedType (Class<?> nativeClass)
	{
		return managedTypes.get (nativeClass);
	}

	private static native void bind (Class<?> nativeClass, String name, String signature);

	/**
	 * Called by every bound native with its boxed arguments: the frame above this one is that
	 * native, and its name without "n_" is the managed peer's method that gets the call.
	 */
	private static java.lang.Object dispatch (java.lang.Object self, java.lang.Object[] args) throws Throwable
	{
		String name = StackWalker.getInstance ().walk (frames -> frames.skip (1).findFirst ()).get ().getMethodName ().substring (2);
		java.lang.Object peer = TypeManager.peerOf (self);
		if (peer == null)
			throw new IllegalStateException ("no managed peer for " + self.getClass ().getName () + "." + name);
		for (java.lang.reflect.Method method : peer.getClass ().getMethods ()) {
			if (!method.getName ().equals (name) || method.getParameterCount () != args.length)
				continue;
			method.setAccessible (true);
			try {
				return method.invoke (peer, args);
			} catch (java.lang.reflect.InvocationTargetException e) {
				throw e.getCause ();
			}
		}
		throw new AbstractMethodError (peer.getClass ().getName () + " has no " + name);
	}
}
