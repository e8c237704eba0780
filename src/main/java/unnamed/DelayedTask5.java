/*
 * Runnable that triggers a TimerTask2: mode 0 triggers it at once, and any other mode triggers it
 * only when its last recorded event is old enough.
 */
package unnamed;

public final class DelayedTask5 implements Runnable {
    public final int mode;
    public final TimerTask2 target;

    public DelayedTask5(TimerTask2 timerTask2, int i) {
        this.mode = i;
        this.target = timerTask2;
    }

    @Override
    public final void run() {
        int i = this.mode;
        TimerTask2 timerTask2 = this.target;
        switch (i) {
            case 0:
                timerTask2.trigger();
                break;
            // nanoTime divided by 1,000,000 gives milliseconds, so lastEventMillis must be kept on
            // the same clock for the difference to mean anything.
            default:
                // Fires only when more than 500 ms have passed since the last recorded time
                if (System.nanoTime() / 1000000L - timerTask2.lastEventMillis > 500L) {
                    timerTask2.trigger();
                    break;
                }
                break;
        }
    }
}
