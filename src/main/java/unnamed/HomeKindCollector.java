/*
 * Collects values for a HomeEventFragment, with caseId choosing the handler. Case 0 turns a
 * Boolean into a stream filter on the fragment's presenter; every other case pushes a
 * HomeEventUiState into the fragment's Epoxy controller. Each call returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import com.airbnb.epoxy.Typed4EpoxyController;

import java.util.List;

import kotlin.coroutines.Continuation;

import tv.quasalia.controller.HomeEventController;

public final class HomeKindCollector implements FlowCollector {
    public final int caseId;
    public final HomeEventFragment fragment;

    public HomeKindCollector(HomeEventFragment eventFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = eventFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.caseId) {
            case 0:
                {
                    boolean booleanValue = (Boolean) obj;
                    int stability = HomeEventFragment.stability;
                    GenreStatePresenter presenter = this.fragment.getPresenter();
                    StreamFilter filter;
                    if (booleanValue) {
                        filter = StreamFilter.VLIVE;
                    } else {
                        filter = StreamFilter.DEFAULT;
                    }
                    // Only a real filter change resets the presenter's kind to that filter's
                    // default tab and republishes, so emitting the same Boolean twice does nothing
                    // the second time.
                    if (presenter.filter != filter) {
                        presenter.filter = filter;
                        List tabs = SectionTabs.ALL;
                        presenter.kind = SectionTabs.getDefaultTab(filter);
                        presenter.publishState();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    HomeEventUiState homeEventUiState = (HomeEventUiState) obj;
                    HomeEventController homeEventController = this.fragment.homeEventController;
                    // The controller is a late-set fragment field; a state arriving before it is
                    // set goes to Checks.throwUninitialized.
                    if (homeEventController == null) {
                        Checks.throwUninitialized("homeEventController");
                        throw null;
                    }
                    // The selected kind is set before setData, so a model build that setData
                    // starts already sees the new kind.
                    homeEventController.setSelectedKind(homeEventUiState.selectedKind);
                    Typed4EpoxyController controller = this.fragment.homeEventController;
                    if (controller == null) {
                        Checks.throwUninitialized("homeEventController");
                        throw null;
                    }
                    List recruits = homeEventUiState.recruits;
                    int eventCount = homeEventUiState.eventCount;
                    // The event count is boxed because setData takes four object arguments.
                    controller.setData(recruits, new Integer(eventCount), homeEventUiState.genres, homeEventUiState.events);
                    return Unit.INSTANCE;
                }
        }
    }
}
