package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import tv.quasalia.widget.LiveCommentEditorFragment;
import tv.quasalia.service.data.User;
import tv.quasalia.util.ActivityUtilsKt;
import tv.quasalia.util.KotlinCommonUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action 0 switches the editor's activity into live billing mode; any other value opens the user's
 * profile as a dialog. Each step returns Unit quietly when a link in the chain is missing.
 */
public final class LiveCommentActionCallback implements Function0 {
    public final int action;
    public final ShelfFragment fragment;

    public LiveCommentActionCallback(final ShelfFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        final int action = this.action;
        final Unit unit = Unit.INSTANCE;
        final ShelfFragment shelf = this.fragment;
        switch (action) {
            case 0: {
                final LogTag tag = ShelfFragment.TAG;
                final FragmentComponent fragmentComponent = (FragmentComponent)shelf.dependencyProperty.getValue(shelf, ShelfFragment.delegatedProperties[0]);
                if (fragmentComponent == null) {
                    return unit;
                }
                final CommentEditorViewModel commentEditor = fragmentComponent.commentEditor;
                if (commentEditor == null) {
                    return unit;
                }
                final StringList modeSelector = commentEditor.modeSelector;
                if (modeSelector == null) {
                    return unit;
                }
                // The selector's target must be a LiveCommentEditorFragment, or the cast throws.
                final Fragment editorFragment = (LiveCommentEditorFragment)modeSelector.target;
                // Nothing happens unless the editor fragment is still alive and its activity is
                // active.
                if (!ActivityUtilsKt.isAlive(editorFragment)) {
                    return unit;
                }
                final FragmentActivity activity = editorFragment.getActivity();
                if (activity == null || !ActivityUtilsKt.isActive(activity)) {
                    return unit;
                }
                final FragmentActivity currentActivity = editorFragment.getActivity();
                BillingListener billingListener;
                // The mode is set only when the activity implements BillingListener; otherwise the
                // action does nothing.
                if (currentActivity instanceof BillingListener) {
                    billingListener = (BillingListener)currentActivity;
                }
                else {
                    billingListener = null;
                }
                if (billingListener != null) {
                    billingListener.setMode(BillingMode.LIVE);
                }
                return unit;
            }
            default: {
                final LogTag tag = ShelfFragment.TAG;
                final FragmentComponent fragmentComponent = (FragmentComponent)shelf.dependencyProperty.getValue(shelf, ShelfFragment.delegatedProperties[0]);
                if (fragmentComponent == null) {
                    return unit;
                }
                final CommentEditorViewModel commentEditor = fragmentComponent.commentEditor;
                if (commentEditor == null) {
                    return unit;
                }
                final StringList modeSelector = commentEditor.modeSelector;
                if (modeSelector == null) {
                    return unit;
                }
                final LiveCommentEditorFragment liveCommentEditorFragment = (LiveCommentEditorFragment)modeSelector.target;
                final User user = liveCommentEditorFragment.user;
                // Without a user on the editor there is no profile to open.
                if (user == null) {
                    return unit;
                }
                final int flag = BillingPurchaseViewModel.FLAG;
                // The profile fragment is passed to ifNotNull together with the editor's child
                // fragment manager and a "BillingDialog" request.
                KotlinCommonUtilsKt.ifNotNull(ButtonKt.newUserProfileFragment(user), liveCommentEditorFragment.getChildFragmentManager(), new DialogRequest("BillingDialog", 3));
                return unit;
            }
        }
    }
}
