/*
 * Routes values emitted by a flow into one BroadcastUiFragment's views and view models. The kind
 * fixed at construction decides how each value is read and which widget it changes. The binding is
 * fetched again on every emit, so each update reaches the fragment's current views. Branches
 * return Unit once their update is applied, but the user-item branch may pass the coroutine
 * suspension marker up instead.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

import tv.quasalia.android.BroadcastUiFragment;
import tv.quasalia.service.data.LiveComment;
import tv.quasalia.service.data.User;
import tv.quasalia.service.data.liveapp.LiveAppCommentPosition;
import tv.quasalia.util.DialogUtils;
import tv.quasalia.util.DimensionUtilKt;
import tv.quasalia.widget.ItemSetView;
import tv.quasalia.widget.LiveCommentListView;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BroadcastUiCollector implements FlowCollector {
    /**
     * Selects the branch in emit; since it is final, each collector handles one kind of value for
     * its whole life.
     */
    public final int kind;
    public final BroadcastUiFragment fragment;

    public BroadcastUiCollector(BroadcastUiFragment broadcastUiFragment, int n) {
        this.kind = n;
        this.fragment = broadcastUiFragment;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        int n = this.kind;
        Object unit = Unit.INSTANCE;
        BroadcastUiFragment fragment = this.fragment;
        switch (n) {
            case 0: {
                Boolean visible = (Boolean) object;
                // A null value throws at getClass before anything is posted.
                visible.getClass();
                ((HeaderViewModel) fragment.headerViewModel.getValue()).liveData.postValue(visible);
                return unit;
            }
            case 1: {
                String string = (String) object;
                fragment.getBinding().commentList.setMyName(string);
                fragment.getBinding().secondaryCommentList.setMyName(string);
                return unit;
            }
            case 2: {
                long l2 = ((Number) object).longValue();
                User user = fragment.getBroadcastViewModel().currentUser;
                // With no current user the emitted id is dropped and no dialog opens.
                if (user != null) {
                    long l3 = user.id;
                    // Own profile or someone else's: with current user 5, an emitted 5 gives
                    // Normal and an emitted 9 gives WithBlock.
                    ViewerRole viewerRole = l3 == l2 ? ViewerRole.Normal : ViewerRole.WithBlock;
                    // The current user's id goes first in the args and the emitted id second.
                    DialogUtils.Companion.show(fragment,
                            LiveProfileArgs.create(LiveProfileDialog.COMPANION, l3, l2, viewerRole, null, false,
                                    ProfileRole.SHOW_ALL, false, false, 760),
                            "LiveProfileDialog");
                }
                return unit;
            }
            case 3: {
                RemoteUserItemUiState state = (RemoteUserItemUiState) object;
                // Passes this emit's continuation on, so the user-item collector may suspend the
                // caller.
                Object result = fragment.getBinding().userItems.collector.emitItem(state, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (result != suspended) {
                    result = unit;
                }
                // A suspended delegate yields COROUTINE_SUSPENDED, which tells the caller to wait;
                // any other result becomes Unit.
                return result == suspended ? result : unit;
            }
            case 4: {
                ItemSetState itemSetState = (ItemSetState) object;
                ItemSetView itemSetView = fragment.getBinding().itemSetView;
                itemSetView.setItems(itemSetState.items);
                itemSetView.setEventEndTime(itemSetState.eventEndTime);
                // Refresh is requested only after items and end time are both set.
                itemSetView.requestRefresh();
                return unit;
            }
            case 5: {
                ItemSetView itemSetView = fragment.getBinding().itemSetView;
                itemSetView.getClass();
                // The emitted value is not read; only the updater posted to the view acts.
                itemSetView.post(new ItemSetViewUpdater(itemSetView, 0));
                return unit;
            }
            case 6: {
                LiveAppCommentPosition position = (LiveAppCommentPosition) object;
                switch (position) {
                    case TOP: {
                        ConstraintUpdate update = new ConstraintUpdate();
                        // Starting from a copy of the root's current constraints means only the
                        // anchor's bias and height change when applied.
                        update.cloneFrom(fragment.getBinding().rootLayout);
                        // TOP and BOTTOM differ only in the bias, 0 or 1, and in the dp count, 130
                        // or 164, given to getDp for the anchor's height.
                        update.getConstraint(fragment.getBinding().anchorView.getId()).layout.verticalBias = 0.0f;
                        int n2 = DimensionUtilKt.getDp(130);
                        update.getConstraint(fragment.getBinding().anchorView.getId()).layout.heightConstraint = n2;
                        update.applyTo(fragment.getBinding().rootLayout);
                        return unit;
                    }
                    case BOTTOM: {
                        ConstraintUpdate update = new ConstraintUpdate();
                        update.cloneFrom(fragment.getBinding().rootLayout);
                        update.getConstraint(fragment.getBinding().anchorView.getId()).layout.verticalBias = 1.0f;
                        int n2 = DimensionUtilKt.getDp(164);
                        update.getConstraint(fragment.getBinding().anchorView.getId()).layout.heightConstraint = n2;
                        update.applyTo(fragment.getBinding().rootLayout);
                        return unit;
                    }
                    default:
                        // Any other position goes to Defaults2.throwUnsupportedOperation; null is
                        // returned only if that call returns.
                        Defaults2.throwUnsupportedOperation();
                        return null;
                }
            }
            case 7: {
                // The emitted value is ignored; the secondary list always scrolls to 0.
                fragment.getBinding().secondaryCommentList.scrollTo(0);
                return unit;
            }
            case 8: {
                int value = ((Number) object).intValue();
                fragment.getBinding().commentList.requestUpdate(value);
                return unit;
            }
            case 9: {
                LiveComment comment = (LiveComment) object;
                fragment.getBinding().commentList.addComment(comment);
                return unit;
            }
            case 10: {
                String string = (String) object;
                LiveCommentListView liveCommentListView = fragment.getBinding().commentList;
                liveCommentListView.removeComment(-1L, string);
                return unit;
            }
            default: {
                // Kind 11 and any other kind not matched above arrive here, reading the value as a
                // long user id.
                long userId = ((Number) object).longValue();
                fragment.getBinding().commentList.removeCommentsByUser(userId);
                return unit;
            }
        }
    }
}
