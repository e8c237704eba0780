/*
 * Keeps the home live list state. itemsState feeds a derived category list and a filtered item
 * list. LiveFilterTransform combines itemsState, categoryKey and bonusReceived into one state, and
 * three projections of it feed visibleLives, bonusEnabled and randomPickEnabled. Every derived
 * flow starts eagerly in the view-model scope, so it runs from construction until that scope is
 * cancelled. selectKind changes the category. pickRandomLive chooses a bonus live from items and
 * raises bonusPending, which bonusPendingState exposes.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import tv.quasalia.service.data.HomeLiveResponse;
import tv.quasalia.service.data.LiveKind;
import tv.quasalia.service.data.LiveMigrationManager;
import kotlinx.coroutines.flow.Flow;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModelKt;

public final class LiveListViewModel extends ViewModel {
    /**
     * pickRandomLive reads this list; while it is null, no pick is made.
     */
    public List items;
    public Job fetchJob;
    public Job bonusJob;
    /**
     * pickRandomLive sets this to the live that LiveMigrationManager chose.
     */
    public HomeLiveResponse.KindLive bonusLive;
    /**
     * Starts as null, and pickRandomLive does nothing while it stays null. It is also one of the
     * three inputs to the combined state.
     */
    public final MutableStateFlow bonusReceived = StateFlowKt.MutableStateFlow(null);
    /**
     * Starts at "lives". selectKind replaces it through a compareAndSet loop.
     */
    public final MutableStateFlow categoryKey = StateFlowKt.MutableStateFlow("lives");
    public final MutableStateFlow itemsState = StateFlowKt.MutableStateFlow(null);
    public final BoolStateHolder categories;
    public final BoolStateHolder filteredItems;
    public final Set validCategories;
    /**
     * Replays the latest value to each new collector (replay 1).
     */
    public final SharedFlow visibleLives;
    public final BoolStateHolder bonusEnabled;
    public final BoolStateHolder randomPickEnabled;
    public final CommentChannel requestChannel;
    public final CommentChannel resultChannel;
    /**
     * Starts false. pickRandomLive sets it to true after assigning bonusLive.
     */
    public final MutableStateFlow bonusPending;
    public final BoolStateHolder bonusPendingState;
    public final MutableLiveData bonusFlagField;

    public LiveListViewModel() {
        // MappedFlow variants 8 and 9 both derive from itemsState and are held as states with an
        // empty list as their initial value.
        MappedFlow categoriesFlow = new MappedFlow(itemsState, 8);
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        SharingStarted started = SharingStarted.Companion.getEagerly();
        List empty = CollectionsKt.emptyList();
        this.categories = FlowOperators.stateIn(categoriesFlow, scope, started, empty);
        this.filteredItems = FlowOperators.stateIn(new MappedFlow(itemsState, 9), ViewModelKt.getViewModelScope(this), started, empty);
        this.validCategories = SetsKt.setOf(new String[]{"comeback", "new30day", "new7day", "beginners", "lives", "vtuber"});
        LiveFilterTransform transform = new LiveFilterTransform(this, null);
        Flow[] sources = {itemsState, categoryKey, this.bonusReceived};
        // Starts at null; visibleLives, bonusEnabled and randomPickEnabled are all projections of
        // this single state. Because they share it, LiveFilterTransform runs once per input change
        // rather than once per projection.
        BoolStateHolder combined = FlowOperators.stateIn(new CombinedFlow(sources, transform, 4), ViewModelKt.getViewModelScope(this), started, null);
        this.visibleLives = FlowKt.shareIn(new ProjectedFlow(combined, 3), ViewModelKt.getViewModelScope(this), started, 1);
        // Holds true until the combined state produces a value. randomPickEnabled below starts
        // false in the same way.
        this.bonusEnabled = FlowOperators.stateIn(new ProjectedFlow(combined, 4), ViewModelKt.getViewModelScope(this), started, Boolean.TRUE);
        ProjectedFlow pickFlow = new ProjectedFlow(combined, 5);
        CoroutineScope pickScope = ViewModelKt.getViewModelScope(this);
        Boolean falseValue = Boolean.FALSE;
        this.randomPickEnabled = FlowOperators.stateIn(pickFlow, pickScope, started, falseValue);
        this.requestChannel = CommentChannelKt.create(5, 5, null);
        this.resultChannel = CommentChannelKt.create(5, 5, null);
        this.bonusPending = StateFlowKt.MutableStateFlow(falseValue);
        this.bonusPendingState = new BoolStateHolder(this.bonusPending);
        this.bonusFlagField = new MutableLiveData(falseValue);
        // Collects visibleLives for the life of the view-model scope and runs VisibleLivesAction
        // on each value. visibleLives is already shared, so this collector does not start a second
        // upstream collection.
        VisibleLivesAction action = new VisibleLivesAction(this, null);
        FlowKt.launchIn(FlowKt.onEach(this.visibleLives, action), ViewModelKt.getViewModelScope(this));
    }

    public static boolean isVLiverOrAvatar(HomeLiveResponse.KindLive live) {
        return live.getLive().isVLiver || live.getLive().meta.kind == LiveKind.Avatar.getValue();
    }

    // Switches the category only to a kind among the loaded categories, or to any kind while none are loaded.
    public final void selectKind(String kind) {
        List categoryList = (List) this.categories.state.getValue();
        if (!categoryList.isEmpty()) {
            if (categoryList.isEmpty()) {
                return;
            }
            // Linear scan that returns without touching categoryKey when no category has the given
            // kind. For example, with kinds lives and vtuber loaded, selectKind("new7day") leaves
            // the key unchanged.
            Iterator iterator = categoryList.iterator();
            do {
                if (!iterator.hasNext()) {
                    return;
                }
            } while (!Intrinsics.areEqual(((HomeLiveResponse.Category) iterator.next()).getKind(), kind));
        }
        MutableStateFlow key;
        Object current;
        // If another writer changes the value between the read and compareAndSet, the loop
        // retries, so this call's write of kind always lands.
        do {
            key = this.categoryKey;
            current = key.getValue();
        } while (!key.compareAndSet(current, kind));
    }

    // When the flag is set, only virtual-liver or avatar lives are candidates.
    public final void pickRandomLive() {
        Boolean received = (Boolean) this.bonusReceived.getValue();
        // A pick needs both bonusReceived and items to be non-null; otherwise nothing changes.
        if (received != null) {
            boolean onlyVirtual = received;
            List lives = this.items;
            if (lives != null) {
                if (onlyVirtual) {
                    // The filter builds a new list, so items itself is left untouched.
                    ArrayList list = new ArrayList<>();
                    Iterator iterator = lives.iterator();
                    while (iterator.hasNext()) {
                        Object live = iterator.next();
                        if (isVLiverOrAvatar((HomeLiveResponse.KindLive) live)) {
                            list.add(live);
                        }
                    }
                    lives = list;
                }
                LiveMigrationManager manager = LiveMigrationManager.INSTANCE;
                manager.createLiveList(lives);
                this.bonusLive = manager.getRandomLiveOnBonusReceived(lives);
                Boolean trueValue = Boolean.TRUE;
                MutableStateFlow pending = this.bonusPending;
                // Set only after bonusLive has been assigned above.
                pending.setValue(trueValue);
            }
        }
    }
}
