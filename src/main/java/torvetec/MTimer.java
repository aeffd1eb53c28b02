/*
 * TimerTask peer like the loop timer task, except that it is built with an int instead of a float.
 * Activation creates the managed task, a Timer later calls run, and run forwards to the natively
 * bound n_run handler registered at class load.
 */
package torvetec;

public class MTimer
	extends java.util.TimerTask
	implements
		mono.android.IGCUserPeer
{

	public MTimer ()
	{
		super ();
		if (getClass () == MTimer.class)
			mono.android.TypeManager.Activate ("CX.Client.Android.Views.MTimer, CX.Client.Android", "", this, new java.lang.Object[] {  });
	}


	public MTimer (torvetec.LoopView view, int value)
	{
		super ();
		// The int is passed as System.Int32, so this signature differs from the float-taking task
		// only in that entry.
		if (getClass () == MTimer.class)
			mono.android.TypeManager.Activate ("CX.Client.Android.Views.MTimer, CX.Client.Android", "CX.Client.Android.Views.LoopView, CX.Client.Android:System.Int32, System.Private.CoreLib", this, new java.lang.Object[] { view, value });
	}


	public void run ()
	{
		// Because TimerTask runs on the timer's thread, the managed handler runs there too.
		n_run ();
	}

	private native void n_run ();

	/**
	 * The entry binds n_run, with no arguments and a void result, to its managed run handler.
	 */
	public static final String __md_methods = 
		"n_run:()V:GetRunHandler\n" +
		"";
	static {
		mono.android.Runtime.register ("CX.Client.Android.Views.MTimer, CX.Client.Android", MTimer.class, __md_methods);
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
