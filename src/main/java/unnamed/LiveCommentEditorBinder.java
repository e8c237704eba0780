/*
 * A Function2 serving LiveCommentEditorFragment, with caseId choosing one of three jobs. Case 0 is
 * a composable body: it collects three view-model flows as state and, unless bonusHidden is true,
 * draws an event bonus badge. The badge uses the day multiplier, the current rank bonus, and a
 * background colour that depends on whether a live game is showing. Case 1 swaps the comment
 * editor view inside a ConstraintLayout, carrying over the typed text, and fills in the avatar and
 * name when a user is set. The default case copies presenter and userInfo from a view holder into
 * a FragmentComponent and re-subscribes the fragment to that component's LiveData.
 */
package unnamed;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tv.quasalia.widget.LiveCommentEditorFragment;
import tv.quasalia.android.R;
import tv.quasalia.service.data.User;
import tv.quasalia.service.data.eventbonus.DayEventBonusInfo;
import tv.quasalia.service.data.eventbonus.RankEventBonus;
import tv.quasalia.service.data.eventbonus.RankEventBonusInfo;
import tv.quasalia.service.data.liveapp.LiveappUiState;
import tv.quasalia.util.LiveDataUtilsKt;
import tv.quasalia.widget.NetworkImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.LiveData;
import kotlin.reflect.KProperty;

public final class LiveCommentEditorBinder implements Function2 {
    public final int caseId;
    public final LiveCommentEditorFragment fragment;

    public LiveCommentEditorBinder(LiveCommentEditorFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int caseId = this.caseId;
        Unit unit = Unit.INSTANCE;
        SuperCommentView commentView = null;
        ColorValue liveGameColor = null;
        LiveCommentEditorFragment fragment = this.fragment;
        switch (caseId) {
            case 0:
                {
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    KProperty[] properties = LiveCommentEditorFragment.delegatedProperties;
                    // This is the usual Compose skip check: when the low two bits equal 2 the
                    // inputs are reported unchanged, and the composer may skip the body; bit 1 is
                    // passed on as the second argument.
                    boolean shouldExecute = (intValue & 3) != 2;
                    int composerChanged = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(shouldExecute, composerChanged)) {
                        // All three flows are collected on every run of the body, before the
                        // hidden check, so any change in them triggers recomposition.
                        State eventBonusState = SnapshotStateKt.collectAsState(fragment.getViewModel().eventBonusState, EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0);
                        State liveAppState = SnapshotStateKt.collectAsState(fragment.getViewModel().liveappUiState, EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0);
                        if (!((Boolean) SnapshotStateKt.collectAsState(fragment.getViewModel().bonusHidden, EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0).getValue()).booleanValue()) {
                            // Each branch opens a replace group with its own key, and the single
                            // endReplaceGroup after the if/else closes whichever group was opened.
                            composerImpl.startReplaceGroup(-617022479);
                            DayEventBonusInfo dayBonus = ((LiveEventBonusUiState) eventBonusState.getValue()).dayEventBonusInfo;
                            // A missing day bonus gives a multiplier of 1.0. Missing rank info, or
                            // a missing current rank bonus, gives a bonus of 0.0.
                            float multiplier = (dayBonus != null ? dayBonus.getMultiplierValue() : 1.0f);
                            RankEventBonusInfo rankBonusInfo = ((LiveEventBonusUiState) eventBonusState.getValue()).rankEventBonusInfo;
                            RankEventBonus current;
                            float bonus;
                            if (rankBonusInfo != null && (current = rankBonusInfo.getCurrent()) != null)
                                bonus = current.getBonus();
                            else
                                bonus = 0.0f;
                            // The live-game colour is read on every run but is used only when
                            // isShowingLivegame is true. Otherwise item_live_game_bg_color_normal
                            // is read inside its own group.
                            long baseColor = ColorResolver.colorResource(R.color.livegame_small_game_bg_color_normal, composerImpl);
                            ColorValue colorValue = new ColorValue(baseColor);
                            if (((LiveappUiState) liveAppState.getValue()).isShowingLivegame()) {
                                liveGameColor = colorValue;
                            }
                            long resolvedColor;
                            if (liveGameColor == null) {
                                composerImpl.startReplaceGroup(-19892149);
                                resolvedColor = ColorResolver.colorResource(R.color.item_live_game_bg_color_normal, composerImpl);
                                composerImpl.endReplaceGroup();
                            } else {
                                // This empty group mirrors the other branch's group, so both
                                // branches open and close the same number of groups.
                                composerImpl.startReplaceGroup(-19895559);
                                composerImpl.endReplaceGroup();
                                resolvedColor = liveGameColor.value;
                            }
                            ComposeHelpers.eventBonusBadge(multiplier, bonus, resolvedColor, composerImpl, 0);
                        } else {
                            composerImpl.startReplaceGroup(-626049741);
                        }
                        composerImpl.endReplaceGroup();
                    } else {
                        // When skipped, the composer keeps the content emitted by the previous
                        // composition.
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    ViewGroup group = (ConstraintLayout) first;
                    View view = (View) second;
                    KProperty[] properties = LiveCommentEditorFragment.delegatedProperties;
                    group.getClass();
                    view.getClass();
                    // previous holds the editor currently on screen, if any: its view is removed,
                    // and its input text is copied into the new params.
                    NotificationParams previous = fragment.editorParams;
                    CommentEditorHolder holder;
                    NotificationParams params = new NotificationParams(holder = new InlineCommentEditor(view));
                    if (previous != null) {
                        CommentEditorHolder previousHolder = (CommentEditorHolder) previous.target;
                        group.removeView(previousHolder.getView());
                        View previousView = previousHolder.getView();
                        // superCommentView is set to the old view when that view is a
                        // SuperCommentView, and to null otherwise.
                        fragment.superCommentView = previousView instanceof SuperCommentView ? (SuperCommentView) previousView : commentView;
                        params.setText2(String.valueOf(previousHolder.getInput().getText()));
                    }
                    // bindEditor runs while fragment.editorParams still refers to the previous
                    // params; the field is replaced only after the user details are filled in.
                    fragment.bindEditor(params);
                    User user = fragment.user;
                    // The avatar and name are filled only when a user is set and the holder
                    // exposes the matching view.
                    if (user != null) {
                        NetworkImageView imageView = holder.getAvatarView();
                        if (imageView != null)
                            imageView.setImageUrl(user.profileImagePath);
                        TextView textView = holder.getNameView();
                        if (textView != null)
                            textView.setText(user.name);
                    }
                    fragment.editorParams = params;
                    // The new view is added only after any previous editor view has been removed.
                    group.addView(view);
                    return unit;
                }
            default:
                {
                    FragmentComponent component = (FragmentComponent) first;
                    LiveAppItemViewHolder viewHolder = (LiveAppItemViewHolder) second;
                    KProperty[] properties = LiveCommentEditorFragment.delegatedProperties;
                    component.getClass();
                    viewHolder.getClass();
                    component.presenter = viewHolder.presenter;
                    component.userInfo = viewHolder.userInfo;
                    LiveData observable = component.observable;
                    // The fragment's observers are removed from this LiveData first, so repeated
                    // binding does not stack observers on it.
                    observable.removeObservers(fragment);
                    LiveDataUtilsKt.observeOn(observable, fragment, new LiveCommentEditorObserver(fragment, 1));
                    // Returns the same component after changing it, not a copy.
                    return component;
                }
        }
    }
}
