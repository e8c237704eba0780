/*
 * Serves as one back-press callback for many screens. kind picks which screen logic runs, and
 * target is cast to the type that kind expects, so a mismatched pair throws ClassCastException.
 * The two-argument constructor registers the callback disabled, so it handles nothing until
 * enabled; the three-argument one starts enabled. While enabled the callback absorbs the back
 * press, so a branch that does nothing still stops the default back behaviour.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.twitter.sdk.android.core.TwitterAuthException;
import com.twitter.sdk.android.core.identity.OAuthActivity;

import java.util.ArrayList;
import java.util.Iterator;

import tv.quasalia.android.AppNavigationFragment;
import tv.quasalia.android.MirroringBroadcastActivity;
import tv.quasalia.android.ugsv.videoeditor.TCVideoCutActivity;
import tv.quasalia.android.ugsv.videoeditor.TCVideoEditerActivity;
import tv.quasalia.android.ugsv.videoeditor.TCVideoEffectActivity;
import tv.quasalia.android.ugsv.videojoiner.TCPictureJoinActivity;
import tv.quasalia.android.ugsv.videorecord.TCVideoFollowRecordActivity;
import tv.quasalia.android.ugsv.videorecord.TCVideoRecordActivity;
import tv.quasalia.util.ActivityUtilsKt;
import kotlin.jvm.functions.Function1;

public final class BackPressedHandler extends OnBackPressedCallback {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    /**
     * Starts disabled; the owner must enable it before back presses reach handleOnBackPressed.
     */
    public BackPressedHandler(Object target, int kind) {
        super(false);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void handleOnBackPressed() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                // Only a shown navigation is hidden; otherwise the press is absorbed with no
                // effect.
                AppNavigationFragment appNavigationFragment = (AppNavigationFragment) obj;
                if (appNavigationFragment.isNavigationShown) {
                    appNavigationFragment.hide();
                    break;
                }
                break;
            case 1:
                // Cases 1 and 2 refresh the subscription state when the fragment has a view model,
                // and do nothing when it returns null.
                FanclubDetailFragment fanclubDetailFragment = (FanclubDetailFragment) obj;
                FanclubLogger fanclubLogger = FanclubDetailFragment.logger;
                FanclubSubscribeViewModel viewModel = fanclubDetailFragment.getViewModel();
                if (viewModel != null) {
                    viewModel.refreshState();
                }
                break;
            case 2:
                FanclubMemberFragment fanclubMemberFragment = (FanclubMemberFragment) obj;
                FanclubMemberFragment.Companion companion = FanclubMemberFragment.Companion;
                FanclubSubscribeViewModel viewModel2 = fanclubMemberFragment.getViewModel();
                if (viewModel2 != null) {
                    viewModel2.refreshState();
                }
                break;
            case 3:
                androidx.fragment.app.FragmentManager manager = (androidx.fragment.app.FragmentManager) obj;
                manager.x(true);
                if (!manager.h.a) {
                    manager.g.d();
                    break;
                } else {
                    manager.R();
                    break;
                }
            case 4:
                // Priority is the open panel first, then internal back handling, and only then
                // finishing the activity with a recommendation.
                BaseLiveActivity baseLiveActivity = (BaseLiveActivity) obj;
                if (!baseLiveActivity.panel.isOpen()) {
                    if (baseLiveActivity.canHandleBackInternally()) {
                        baseLiveActivity.handleBackInternally();
                        break;
                    } else {
                        BaseLiveActivity.finishWithRecommendation(baseLiveActivity);
                        break;
                    }
                } else {
                    baseLiveActivity.panel.close();
                    break;
                }
            case 5:
                Fragment fragment = (GameSelectDialogFragment) obj;
                // Requires a live fragment and an active host activity; otherwise the press is
                // absorbed.
                if (ActivityUtilsKt.isAlive(fragment) && fragment.getActivity() != null && ActivityUtilsKt.isActive(fragment.getActivity())) {
                    FragmentActivity activity = fragment.getActivity();
                    activity.getClass();
                    // Candidates are checked parent fragment first, then activity, and the first
                    // MirroringHost wins; with neither, nothing happens.
                    Iterable iterableListOfArgs = ComposeUiUtils2.listOfArgs(new Object[]{fragment.getParentFragment(), activity});
                    ArrayList arrayList = new ArrayList();
                    Iterator it = iterableListOfArgs.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (next instanceof MirroringHost) {
                            arrayList.add(next);
                        }
                    }
                    MirroringHost mirroringHost = (MirroringHost) CollectionUtils.firstOrNull(arrayList);
                    if (mirroringHost != null) {
                        // The host must be a MirroringBroadcastActivity for this cast; the
                        // broadcast is stopped before the activity finishes.
                        MirroringBroadcastActivity activity2 = (MirroringBroadcastActivity) mirroringHost;
                        LiveRoomViewModel2 viewModel3 = activity2.getViewModel();
                        RoomViewModelFactory roomViewModelFactory = LiveRoomViewModel2.factory;
                        viewModel3.stopBroadcast();
                        activity2.finish();
                        break;
                    }
                }
                break;
            // Back here counts as a canceled authorization, surfaced as an exception rather than a
            // normal result.
            case 6:
                ((OAuthActivity) obj).a.N(0, new TwitterAuthException("Authorization failed, request was canceled."));
                break;
            // Hands this callback itself to the function, letting it disable or remove the
            // callback from inside.
            case 7:
                ((Function1) obj).invoke(this);
                break;
            case 8:
                TCPictureJoinActivity tCPictureJoinActivity = (TCPictureJoinActivity) obj;
                tCPictureJoinActivity.pictureJoin.stopPlay();
                tCPictureJoinActivity.finish();
                break;
            case 9:
                ((TCVideoCutActivity) obj).finish();
                break;
            // Cases 10 and 11 give the whole decision to the view's own backPressed; the activity
            // is not finished here.
            case 10:
                ((TCVideoEditerActivity) obj).videoEdit.backPressed();
                break;
            case 11:
                ((TCVideoEffectActivity) obj).videoEffect.backPressed();
                break;
            case 12:
                TCVideoFollowRecordActivity tCVideoFollowRecordActivity = (TCVideoFollowRecordActivity) obj;
                // Visibility 0 is View.VISIBLE: while the bottom layout shows, the record view
                // handles back, otherwise r() runs.
                if (tCVideoFollowRecordActivity.mixRecordView.getFollowRecordBottomLayout().getVisibility() != 0) {
                    tCVideoFollowRecordActivity.r();
                    break;
                } else {
                    tCVideoFollowRecordActivity.mixRecordView.backPressed();
                    break;
                }
            // Every kind above 12, such as 13, lands here and is cast to TCVideoRecordActivity,
            // using the same visibility rule as case 12.
            default:
                TCVideoRecordActivity tCVideoRecordActivity = (TCVideoRecordActivity) obj;
                if (tCVideoRecordActivity.videoRecordView.getRecordBottomLayout().getVisibility() != 0) {
                    tCVideoRecordActivity.r();
                    break;
                } else {
                    tCVideoRecordActivity.videoRecordView.backPressed();
                    break;
                }
        }
    }

    /**
     * Starts enabled, unlike the two-argument constructor.
     */
    public /* synthetic */ BackPressedHandler(Object target, int kind, boolean enabled) {
        super(true);
        this.kind = kind;
        this.target = target;
    }
}
