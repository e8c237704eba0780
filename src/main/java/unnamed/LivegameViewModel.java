/*
 * A view model for a game-currency screen. currencies starts at zero and feeds coinCount and
 * gemCount through mappers, and searchQuery feeds queryLabel. mergedState observes queryLabel and
 * coinCount through observers that also hold this view model. isLoading starts true and is shared
 * under three names; flag starts false and is shared under two.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import tv.quasalia.service.data.livegame.LivegameCurrencies;
import tv.quasalia.util.LiveDataUtilsKt;
import tv.quasalia.util.PulseLiveData;
import androidx.lifecycle.LiveData;

public final class LivegameViewModel extends ViewModel {
    public final VariantHolder repository;
    public final MutableLiveValue currencies;
    public final LiveData coinCount;
    public final LiveData gemCount;
    public final PulseLiveData pulse;
    public final MutableLiveValue searchQuery;
    public final LiveData queryLabel;
    public final MergedLiveValue mergedState;
    public final MutableLiveValue isLoading;
    public final MutableLiveValue isLoadingView;
    public final MutableLiveValue flag;
    public final MutableLiveValue flagView;
    /** The loading flag under the name the binding reads (the status view shows while loading). */
    public final MutableLiveValue isVisible;
    /** The client the medal exchange's requests go through (invalidate, exchangeMedals). */
    public ApiClient client;

    /** The medal exchange's view model, whose requests go through client. */
    public LivegameViewModel(ApiClient client) {
        // Chaining with a null repository builds every live value first, then sets client.
        this((VariantHolder) null);
        this.client = client;
    }

    /**
     * Built directly from a repository; on this path client stays null.
     */
    public LivegameViewModel(VariantHolder variantHolder) {
        repository = variantHolder;
        this.currencies = new MutableLiveValue(new LivegameCurrencies(0, 0, 0L));
        // Both mapped values recompute from the same currencies source whenever it is set.
        coinCount = LiveDataUtilsKt.map(this.currencies, new PollingTask(15));
        gemCount = LiveDataUtilsKt.map(this.currencies, new PollingTask(16));
        pulse = new PulseLiveData<>();
        searchQuery = new MutableLiveValue("");
        queryLabel = LiveDataUtilsKt.map(searchQuery, new PollingTask(17));
        MergedLiveValue baseModel = new MergedLiveValue();
        MergedStateObserver mergedStateObserver = new MergedStateObserver(baseModel, this, 0);
        // Each source gets its own observer, told apart by the last argument: 0 for the label, 1
        // for the coin count.
        baseModel.addSource(queryLabel, new ObserverAdapter(11, mergedStateObserver));
        MergedStateObserver mergedStateObserver2 = new MergedStateObserver(baseModel, this, 1);
        baseModel.addSource(coinCount, new ObserverAdapter(11, mergedStateObserver2));
        mergedState = baseModel;
        isLoading = new MutableLiveValue(Boolean.TRUE);
        // These are aliases, not copies: a write through isLoading, isLoadingView or isVisible is
        // seen through all three.
        isLoadingView = isLoading;
        isVisible = isLoading;
        flag = new MutableLiveValue(Boolean.FALSE);
        // flagView is the same object as flag, so the two always agree.
        flagView = flag;
    }
}
