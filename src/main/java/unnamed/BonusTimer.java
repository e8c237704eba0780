/*
 * Tracks the current ad bonus and drives a one-second tick on its own single-thread scheduler,
 * exposing state, seconds and progress as LiveData. submitBonus keeps the bonus with the highest
 * id. It pulses bonusChanged when a running timer's bonus is replaced, and starts the tick only if
 * none is running. reset cancels the tick and returns state and progress to their first values, so
 * the next submit starts a new tick.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import tv.quasalia.service.AdBonus;
import tv.quasalia.util.LiveDataUtilsKt;
import tv.quasalia.util.PulseLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class BonusTimer {
    public final MutableLiveData state;
    public final MutableLiveData seconds;
    public final MutableLiveData progress;
    public final LiveData stateLabels;
    public final PulseLiveData bonusChanged;
    public final PulseLiveData expired;
    public final ScheduledExecutorService scheduler;
    public volatile AdBonus currentBonus;
    public ScheduledFuture tickTask;
    public volatile boolean running;
    public volatile boolean finished;

    public BonusTimer() {
        MutableLiveData liveValue = new MutableLiveData();
        // postValue can be called from any thread and delivers later on the main thread, so
        // observers receive these first values asynchronously.
        liveValue.postValue(BonusDefaults.INITIAL);
        this.state = liveValue;
        liveValue = new MutableLiveData();
        liveValue.postValue(Integer.valueOf(0));
        this.seconds = liveValue;
        liveValue = new MutableLiveData();
        liveValue.postValue(Integer.valueOf(0));
        this.progress = liveValue;
        this.stateLabels = LiveDataUtilsKt.map(this.state, new BonusLabel(this));
        this.bonusChanged = new PulseLiveData();
        this.expired = new PulseLiveData();
        this.scheduler = Executors.newSingleThreadScheduledExecutor();
    }

    public final void reset() {
        if(this.tickTask != null) {
            // Passing true interrupts the tick if it is running at that moment.
            this.tickTask.cancel(true);
        }

        this.running = false;
        this.finished = false;
        this.progress.postValue(Integer.valueOf(0));
        this.state.postValue(BonusDefaults.INITIAL);
    }

    /** The live entry's name for {@link #submitBonus}: the entered live's ad bonus. */
    public final void apply(AdBonus bonus) {
        submitBonus(bonus);
    }

    public final void submitBonus(AdBonus bonus) {
        AdBonus previous = this.currentBonus;
        // Keep whichever bonus has the higher id
        if(previous != null && previous.getId() > bonus.getId()) {
            bonus = previous;
        }

        this.currentBonus = bonus;
        if(this.running) {
            if(previous != null) {
                AdBonus latest = this.currentBonus;
                if(latest == null || previous.getId() != latest.getId()) {
                    this.bonusChanged.postValue(previous);
                }
            }
        }

        if(!this.running) {
            this.running = true;
            // The first tick runs after 1 ms, then 1000 ms pass between the end of one tick and
            // the start of the next.
            this.tickTask = this.scheduler.scheduleWithFixedDelay(new BonusTick(this), 1, 1000, TimeUnit.MILLISECONDS);
        }
    }
}
