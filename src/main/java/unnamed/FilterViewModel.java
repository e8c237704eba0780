/*
 * State for filtering: a text query starting empty, a selected filter, three LiveData values each
 * mapped from the filter by a different PollingTask, an apply flag starting false, and a
 * PulseLiveData.
 */
package unnamed;

import tv.quasalia.util.LiveDataUtilsKt;
import androidx.lifecycle.LiveData;
import tv.quasalia.util.PulseLiveData;

public final class FilterViewModel extends BaseViewModel
{
    public final PulseLiveData pulse = new PulseLiveData<>();
    public final ObservableField query = new ObservableField("");
    public final ObservableField filter = new ObservableField();
    public final LiveData filterLabel = LiveDataUtilsKt.map(filter, new PollingTask(7));
    public final LiveData filterHint = LiveDataUtilsKt.map(filter, new PollingTask(8));
    public final LiveData filterError = LiveDataUtilsKt.map(filter, new PollingTask(9));
    public final ObservableField enableApply = new ObservableField(Boolean.FALSE);
}
