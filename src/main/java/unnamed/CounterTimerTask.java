/*
 * Timer task: on each run, if running holds true (a missing value counts as false), it posts
 * counter + 1. A missing count counts as 0, so the first tick posts 1.
 */
package unnamed;

import java.util.TimerTask;

import tv.quasalia.util.LiveDataUtilsKt;
import tv.quasalia.util.SettableLiveData;

public final class CounterTimerTask extends TimerTask {
    public final CounterState state;

    public CounterTimerTask(CounterState counterState) {
        this.state = counterState;
    }

    @Override
    public final void run() {
        CounterState counterState = this.state;
        if (LiveDataUtilsKt.fallbackTo(counterState.running, Boolean.FALSE).booleanValue()) {
            SettableLiveData counter = counterState.counter;
            counter.postData(Integer.valueOf(((Number) LiveDataUtilsKt.fallbackTo(counter, 0)).intValue() + 1));
        }
    }
}
