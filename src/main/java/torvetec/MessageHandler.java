/*
 * Android Handler peer whose message processing is done by a managed type. Four constructors
 * mirror Handler's own and choose the Looper and Callback. The fifth takes a loop view and uses
 * the default Handler constructor, so it binds to the constructing thread's Looper. Messages
 * delivered to handleMessage go to native code bound at class load.
 */
package torvetec;

public class MessageHandler
	extends android.os.Handler
	implements
		mono.android.IGCUserPeer
{

	public MessageHandler ()
	{
		// Handler() uses the current thread's Looper; a thread without one makes the Handler
		// constructor throw.
		super ();
		if (getClass () == MessageHandler.class)
			mono.android.TypeManager.Activate ("CX.Client.Android.Views.MessageHandler, CX.Client.Android", "", this, new java.lang.Object[] {  });
	}


	public MessageHandler (android.os.Handler.Callback callback)
	{
		// If a callback is given, Handler.dispatchMessage offers each message to it first and
		// calls handleMessage only when the callback returns false.
		super (callback);
		if (getClass () == MessageHandler.class)
			mono.android.TypeManager.Activate ("CX.Client.Android.Views.MessageHandler, CX.Client.Android", "Android.OS.Handler+ICallback, Mono.Android", this, new java.lang.Object[] { callback });
	}


	public MessageHandler (android.os.Looper looper, android.os.Handler.Callback callback)
	{
		// An explicit Looper fixes which thread's queue delivers messages, whatever thread
		// constructs the handler.
		super (looper, callback);
		if (getClass () == MessageHandler.class)
			mono.android.TypeManager.Activate ("CX.Client.Android.Views.MessageHandler, CX.Client.Android", "Android.OS.Looper, Mono.Android:Android.OS.Handler+ICallback, Mono.Android", this, new java.lang.Object[] { looper, callback });
	}


	public MessageHandler (android.os.Looper looper)
	{
		super (looper);
		if (getClass () == MessageHandler.class)
			mono.android.TypeManager.Activate ("CX.Client.Android.Views.MessageHandler, CX.Client.Android", "Android.OS.Looper, Mono.Android", this, new java.lang.Object[] { looper });
	}


	public MessageHandler (torvetec.LoopView view)
	{
		// The view reaches only the managed constructor. Because super() takes no Looper, this
		// handler runs on the constructing thread.
		super ();
		if (getClass () == MessageHandler.class)
			mono.android.TypeManager.Activate ("CX.Client.Android.Views.MessageHandler, CX.Client.Android", "CX.Client.Android.Views.LoopView, CX.Client.Android", this, new java.lang.Object[] { view });
	}


	public void handleMessage (android.os.Message message)
	{
		// Called on the Looper's thread for each message not consumed by a callback.
		n_handleMessage (message);
	}

	private native void n_handleMessage (android.os.Message message);

	public static final String __md_methods = 
		"n_handleMessage:(Landroid/os/Message;)V:GetHandleMessage_Landroid_os_Message_Handler\n" +
		"";
	static {
		mono.android.Runtime.register ("CX.Client.Android.Views.MessageHandler, CX.Client.Android", MessageHandler.class, __md_methods);
	}

	
	// Java objects kept reachable on behalf of the managed peer
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
