package unnamed;

import tv.quasalia.util.ViewUtilsKt;

/** Shows the live socket's error message as a toast on its activity (TaskRunnable2 kind 13's body). */
public final class SocketErrorToastTask implements Runnable {
    public final LiveSocketHandler handler;
    public final String message;

    public SocketErrorToastTask(LiveSocketHandler handler, String message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public final void run() {
        tv.quasalia.util.ViewUtilsKt.showErrorToast(handler.getActivity(), message);
    }
}
