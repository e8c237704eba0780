/*
 * Holds state for one event id: a pulse live data and a loading live data that starts at false.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import tv.quasalia.util.PulseLiveData;

public final class EventViewModel extends BaseViewModel {
    public final long eventId;
    public final PulseLiveData pulse;
    public final MutableLiveData loading;

    public EventViewModel(long eventId) {
        this.eventId = eventId;
        this.pulse = new PulseLiveData<>();
        Boolean bool = Boolean.FALSE;
        this.loading = new MutableLiveData(bool);
    }
}
