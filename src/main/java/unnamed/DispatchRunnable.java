/*
 * When run, calls one method of the ei3 object with the two values held by the di3 object, chosen
 * by target: 0 and 1 each pick their own method, and every other value picks the third.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {

	public DispatchRunnable(di3 dispatcher, ei3 dispatcherImpl, int i) {
		target = i;
		args = dispatcher;
		this.dispatcher = dispatcherImpl;
	}

	@Override
	public final void run() {
		int dispatcher = target;
		ei3 impl = this.dispatcher;
		di3 dispatcherImpl = args;
		switch (dispatcher) {
		case 0:
			impl.k(dispatcherImpl.a, dispatcherImpl.b);
			break;
		case 1:
			impl.e(dispatcherImpl.a, dispatcherImpl.b);
			break;
		default:
			impl.f(dispatcherImpl.a, dispatcherImpl.b);
			break;
		}
	}

	public final di3 args;
	public final int target;
	public final ei3 dispatcher;
}
