/*
 * Exposes screen state as LiveData. Title, count and error are each derived from sourceInput
 * through a PollingTask with its own code (10, 11, 12). loadingState starts as false. uiState is
 * built from derWriter's flow source as a state holder that starts eagerly in the view model
 * scope, with false as its initial value. submitParams hands a parameter map to a SuspendTask2
 * coroutine started in that scope.
 */
package unnamed;
import androidx.lifecycle.ViewModelKt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Map;

import tv.quasalia.util.LiveDataUtilsKt;
import tv.quasalia.util.PulseLiveData;

public final class FormViewModel extends ViewModel {
    public final FormRepository repository;
    public final PulseLiveData refreshPulse;
    public final MutableLiveData searchInput;
    public final MutableLiveData sourceInput;
    public final LiveData titleState;
    public final LiveData countState;
    public final LiveData errorState;
    public final MutableLiveData loadingState;
    public final BoolStateHolder uiState;

    public FormViewModel(FormRepository repository, DerWriter derWriter) {
        this.repository = repository;
        this.refreshPulse = new PulseLiveData();
        this.searchInput = new MutableLiveData();
        this.sourceInput = new MutableLiveData();
        // All three derived values read the same input, so a single post to sourceInput updates
        // title, count and error together.
        this.titleState = LiveDataUtilsKt.map(this.sourceInput, new PollingTask(10));
        this.countState = LiveDataUtilsKt.map(this.sourceInput, new PollingTask(11));
        this.errorState = LiveDataUtilsKt.map(this.sourceInput, new PollingTask(12));
        this.loadingState = new MutableLiveData(Boolean.FALSE);
        // The Eagerly start means collection begins here rather than on first observation, and
        // uiState reads false until the flow emits.
        this.uiState = FetchHandler.asStateHolder((FlowSource) derWriter.source, ViewModelKt.getViewModelScope(this), kotlinx.coroutines.flow.SharingStarted.Companion.getEagerly(), Boolean.FALSE);
    }

    /**
     * Nothing here cancels or deduplicates an earlier submission, so each call starts its own task
     * with its own map.
     */
    public final void submitParams(Map map) {
        // The coroutine's context is the view model scope's own context plus an
        // ErrorHandlerContext bound to this view model.
        ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(this), ViewModelKt.getViewModelScope(this).getCoroutineContext().plus(new ErrorHandlerContext(this)), null, new SuspendTask2(this, map, null, 22), 2);
    }
}
