/*
 * Implements Function2 as a switch over a kind fixed at construction, casting target and both
 * arguments to the types each branch expects, so one class can serve many unrelated two-argument
 * callbacks. Most branches take a Composer and a changed-flags Integer. Some of these forward to a
 * view's content with forced flags, and others run a skip check, collect state and cache callbacks
 * through rememberedValue before rendering. The rest react to mission progress, badge taps, volume
 * changes, player preparation, aspect ratio, follow toggles, bottom-sheet anchors and recomposer
 * invalidations. Branches share no state beyond the two final fields, and most return
 * Unit.INSTANCE, a few null or a Pair.
 */
package unnamed;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import tv.quasalia.android.MirroringBroadcastActivity;
import tv.quasalia.android.MirroringVolumeControllerFragment;
import tv.quasalia.android.MirroringVolumeControllerHolder;
import tv.quasalia.android.MoviePlayerFragment;
import tv.quasalia.android.MyFollowersActivity;
import tv.quasalia.android.MyFollowingUsersActivity;
import tv.quasalia.android.NotificationActivity;
import tv.quasalia.android.UserPageFragment;
import tv.quasalia.android.collab.RemoteUserItemsView;
import tv.quasalia.android.common.QuasaliaReloadButtonView;
import tv.quasalia.android.common.PassTouchEventsThroughComposeView;
import tv.quasalia.android.movieplayer.MovieGiftItemListBonusView;
import tv.quasalia.android.movieplayer.MoviePlayerGiftIconView;
import tv.quasalia.android.movieplayer.MovieTimeSkipButtonView;
import tv.quasalia.android.mypage.MyPageGemAndSkipCardFragment;
import tv.quasalia.android.notice.NaviNoticeTooltipContainerView;
import tv.quasalia.android.osslicense.OssLicensesListActivity;
import tv.quasalia.android.userpage.PinnedMovieButtonView;
import tv.quasalia.media.player.HlsExoPlayerService;
import tv.quasalia.service.MirroringBroadcastService;
import tv.quasalia.service.data.EventBonus;
import tv.quasalia.service.data.LiveComment;
import tv.quasalia.service.data.LiveWebContentBadgeInfo;
import tv.quasalia.service.data.MyPageFollowUser;
import tv.quasalia.service.data.User;
import tv.quasalia.service.data.mission.Mission;
import tv.quasalia.service.data.mission.UserCurrentMission;
import tv.quasalia.util.DialogUtilsKt;
import tv.quasalia.util.UrlRoutingManager;
import tv.quasalia.viewmodel.fullscreenmovie.RenewMoviePublishViewModel;
import tv.quasalia.widget.MirroringBroadcastBottomControllerView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.reflect.KFunction;
import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.material3.SheetValue;
import kotlinx.coroutines.CancellableContinuationImpl;
import androidx.compose.runtime.Recomposer;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

public final class MultiLambdaDispatcher implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 28 pick a case, and any other value, negative ones
     * included, runs the default branch.
     */
    public final int kind;
    /**
     * Receiver for the chosen branch. Each case casts it to its own type, so a target that does
     * not match the kind fails with ClassCastException at that first cast.
     */
    public final Object target;

    /**
     * Stores kind and target as given with no range check, so an unknown kind only shows up when
     * invoke falls into the default branch.
     */
    public MultiLambdaDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // This stays null when the listener or holder checks fail in the two branches that test
        // them, so callers get null instead of Unit.INSTANCE there.
        Object result = null;
        // Declared outside the switch and left null unless the default branch loads an icon, so in
        // Publish mode the title bar receives null.
        Painter navigationIcon = null;
        switch (this.kind) {
            case 0:
                MirroringBroadcastService broadcastService = (MirroringBroadcastService) this.target;
                Mission mission = (Mission) p1;
                UserCurrentMission userCurrentMission = (UserCurrentMission) p2;
                // A progress comment and a notification come only when the index in p1 differs
                // from the current mission's index; equal indexes return Unit with no side
                // effects. The comment is enqueued first, and the notification follows only when
                // the lifecycle LiveData holds anything other than FOREGROUND, including null.
                if (mission.getIndex() != userCurrentMission.getIndex()) {
                    broadcastService.enqueueComment(LiveComment.Companion.fromMissionProgress(userCurrentMission));
                    if (((MutableLiveData) broadcastService.stateHolder.state).getValue() != AppLifecycleState.FOREGROUND) {
                        broadcastService.notifyMission(userCurrentMission);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                LiveRoomViewModel2 liveRoom = (LiveRoomViewModel2) this.target;
                User user = (User) p1;
                LiveWebContentBadgeInfo badgeInfo = (LiveWebContentBadgeInfo) p2;
                LiveRoomListener listener = liveRoom.listener;
                if (listener != null) {
                    long userId = user.id;
                    // The same user id is passed as both arguments of contentUrl.
                    String strContentUrl = badgeInfo.contentUrl(userId, userId);
                    // Assumes the listener is a MirroringLiveRoomListener, so any other
                    // implementation throws ClassCastException here.
                    MirroringBroadcastActivity act = ((MirroringLiveRoomListener) listener).activity;
                    UrlRoutingManager manager = UrlRoutingManager.INSTANCE;
                    // Intrinsics.areEqual compares with null tolerance, so when findTerminatable
                    // and getOfferWall both give null the dialog branch is taken. Every other URL
                    // goes to the activity's openUrlEvent.
                    if (Intrinsics.areEqual(manager.findTerminatable(strContentUrl), manager.getOfferWall())) {
                        DialogUtilsKt.show(new AdDialogFragment(), act, "OfferWallDialog");
                    } else {
                        act.getViewModel().openUrlEvent.send(strContentUrl);
                    }
                    result = Unit.INSTANCE;
                }
                return result;
            case 2:
                MirroringVolumeControllerFragment.VolumeViewModel volumeViewModel = (MirroringVolumeControllerFragment.VolumeViewModel) this.target;
                int volume = (Integer) p1;
                int maxVolume = (Integer) p2;
                // Integer percentage truncates, so 7 of 15 gives 700 / 15 = 46. A maxVolume of
                // zero throws ArithmeticException here, before the listener is touched.
                volumeViewModel.volumeLevel.setValue(volume * 100 / maxVolume);
                MirroringVolumeControllerHolder holder = volumeViewModel.volumeChangeListener;
                if (holder != null) {
                    // The float ratio keeps the fraction, so 7 of 15 becomes about 0.467.
                    // postValue below hands it to observers on the main thread instead of setting
                    // it at once.
                    float ratio = (float) volume / maxVolume;
                    VariantHolder variantHolder = holder.fragment.volumeHandler;
                    if (variantHolder != null) {
                        // Any link in this chain may be null, and a missing link drops the update
                        // without notice. Unit.INSTANCE is still returned, because the holder was present.
                        BottomControllerListener bottomListener = ((MirroringBroadcastBottomControllerView) variantHolder.target).listener;
                        if (bottomListener != null) {
                            // Assumes the bottom listener is a MultiTypeDelegate whose target is
                            // the activity.
                            MirroringBroadcastActivity act2 = (MirroringBroadcastActivity) ((MultiTypeDelegate) bottomListener).target;
                            LiveRoomViewModel2 liveRoomViewModel = act2.getViewModel().liveRoomViewModel;
                            if (liveRoomViewModel != null) {
                                MutableLiveData volumeState = liveRoomViewModel.volume;
                                if (volumeState != null) {
                                    volumeState.postValue(ratio);
                                }
                            }
                        }
                    }
                    result = Unit.INSTANCE;
                }
                return result;
            case 3:
                QuasaliaReloadButtonView reloadButtonView = (QuasaliaReloadButtonView) this.target;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                reloadButtonView.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                SmallReloadButtonView smallReloadButtonView = (SmallReloadButtonView) this.target;
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                // renderContent takes the flags before the composer, the reverse of Content in
                // case 3. Case 22 uses the same order.
                smallReloadButtonView.renderContent(RecomposeScopeImplKt.updateChangedFlags(1), composer2);
                return Unit.INSTANCE;
            case 5:
                SheetValue partiallyExpanded = SheetValue.PartiallyExpanded;
                SheetValue expanded = SheetValue.Expanded;
                mdb sheetState = (mdb) this.target;
                jy5 size = (jy5) p1;
                float fullHeight = r62.h(((r62) p2).a);
                Map<SheetValue, Float> anchorMap = new LinkedHashMap<>();
                SheetValue hidden = SheetValue.Hidden;
                // Hidden is always anchored, at fullHeight, and is the first entry in the
                // insertion-ordered map.
                anchorMap.put(hidden, fullHeight);
                // The sheet height is the low 32 bits of size.a read as a signed int. With
                // fullHeight 2000, a height of 1500 exceeds the 1000 midpoint, so
                // PartiallyExpanded is anchored at 1000 when sheetState.a is false. A height of
                // 800 adds no partial anchor.
                float sheetHeight = (int) (size.a & 0xffffffffL);
                float halfHeight = fullHeight / 2.0F;
                if (sheetHeight > halfHeight && !sheetState.a) {
                    anchorMap.put(partiallyExpanded, halfHeight);
                }
                int sheetHeightPx = (int) (size.a & 0xffffffffL);
                // Expanded is anchored only for a non-zero height, at fullHeight minus that height
                // clamped at zero. A height of 1500 gives 500, and 2400 would give -400, which is
                // clamped to 0. A zero height leaves Hidden as the only anchor unless the partial
                // one was added.
                if (sheetHeightPx != 0) {
                    anchorMap.put(expanded, Math.max(0.0F, fullHeight - sheetHeightPx));
                }
                pu7 anchors = new pu7(anchorMap);
                // Picks the target value for the current sheet value among the anchors that exist.
                int ordinal = ((SheetValue) ((k23) sheetState.d.j).getValue()).ordinal();
                // Ordinal 0 always resolves to Hidden. Ordinal 1 keeps Expanded if it was
                // anchored, else Hidden. Ordinal 2 prefers PartiallyExpanded, then Expanded, then
                // Hidden. Any other ordinal calls os7.c() and returns null instead of a Pair.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            os7.c();
                            return null;
                        }
                        if (!anchorMap.containsKey(partiallyExpanded)) {
                            if (anchorMap.containsKey(expanded)) {
                                partiallyExpanded = expanded;
                            } else {
                                partiallyExpanded = hidden;
                            }
                        }
                        expanded = partiallyExpanded;
                    } else if (!anchorMap.containsKey(expanded)) {
                        expanded = hidden;
                    }
                } else {
                    expanded = hidden;
                }
                // The variable expanded is reused to hold the result, so at this point it may hold
                // Hidden or PartiallyExpanded rather than Expanded.
                return new Pair(anchors, expanded);
            case 6:
                EventBonus eventBonus = (EventBonus) this.target;
                Composer composer3 = (Composer) p1;
                ((Integer) p2).intValue();
                ActionHandler.renderEventBonus(eventBonus, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 7:
                MovieGiftItemListBonusView bonusView = (MovieGiftItemListBonusView) this.target;
                Composer composer4 = (Composer) p1;
                ((Integer) p2).intValue();
                bonusView.Content(composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 8:
                MoviePlayerFragment moviePlayerFragment = (MoviePlayerFragment) this.target;
                Composer composer5 = (Composer) p1;
                int changed5 = (Integer) p2;
                ComposerImpl composerImpl5 = (ComposerImpl) composer5;
                // Compose skip check. When the low two bits of changed equal 2, the parameters are
                // reported unchanged, so shouldExecute may return false and skipToGroupEnd keeps
                // the previous output. For example, changed 2 passes false while 0 or 1 pass true.
                // Every case that reads its flags instead of forcing them uses the same test.
                if (composerImpl5.shouldExecute((changed5 & 3) != 2, changed5 & 1)) {
                    FragmentViewModel2 fragmentViewModel = moviePlayerFragment.fragmentViewModel;
                    if (fragmentViewModel == null) {
                        // A missing fragmentViewModel ends in Intrinsics.throwUninitializedPropertyAccessException with the field name and then
                        // throw null, so nothing is rendered.
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentViewModel");
                        throw null;
                    }
                    // Collects noticeBannerState during composition, so later emissions recompose
                    // this group with the new banner state.
                    ComposeUiUtils2.noticeBanner(null, (LivegameUiState) SnapshotStateKt.collectAsState(fragmentViewModel.noticeBannerState, EmptyCoroutineContext.INSTANCE, composerImpl5, 0, 0).getValue(), composerImpl5, 0);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                MoviePlayerGiftIconView giftIconView = (MoviePlayerGiftIconView) this.target;
                Composer composer6 = (Composer) p1;
                ((Integer) p2).intValue();
                giftIconView.Content(composer6, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 10:
                MovieTimeSkipButtonView timeSkipButtonView = (MovieTimeSkipButtonView) this.target;
                Composer composer7 = (Composer) p1;
                ((Integer) p2).intValue();
                timeSkipButtonView.Content(composer7, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 11:
                MyFollowersActivity followersActivity = (MyFollowersActivity) this.target;
                Composer composer8 = (Composer) p1;
                int changed8 = (Integer) p2;
                ComposerImpl composerImpl8 = (ComposerImpl) composer8;
                if (composerImpl8.shouldExecute((changed8 & 3) != 2, changed8 & 1)) {
                    // Each branch opens a replace group with its own key, so the loading indicator
                    // and the empty branch never share slot contents. Both paths close through the
                    // single endReplaceGroup below, which keeps starts and ends balanced.
                    if ((MyFollowersState) nt7.D(followersActivity.getUserViewModel().getState(), composerImpl8).getValue() instanceof MyFollowersLoadingState) {
                        composerImpl8.startReplaceGroup(643012531);
                        ProgressViews.indicator(0, 1, composerImpl8, null);
                    } else {
                        composerImpl8.startReplaceGroup(639614125);
                    }
                    composerImpl8.endReplaceGroup();
                } else {
                    composerImpl8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                MyFollowingUsersActivity followingUsersActivity = (MyFollowingUsersActivity) this.target;
                Composer composer9 = (Composer) p1;
                int changed9 = (Integer) p2;
                Object empty9 = Composer.Companion.getEmpty();
                ComposerImpl composerImpl9 = (ComposerImpl) composer9;
                if (composerImpl9.shouldExecute((changed9 & 3) != 2, changed9 & 1)) {
                    MyFollowingUsersViewModel followListViewModel = (MyFollowingUsersViewModel) followingUsersActivity.getViewModel();
                    boolean activityChanged = composerImpl9.changedInstance(followingUsersActivity);
                    Object itemCallback = composerImpl9.rememberedValue();
                    // A new callback is built and stored through h0 only when h reports a change
                    // or L returns the Composer.Companion.getEmpty() marker. Otherwise the value from L is reused. The
                    // same guard wraps every cached callback below.
                    if (activityChanged || itemCallback == empty9) {
                        itemCallback = new SwitchLambda4(followingUsersActivity, 2);
                        composerImpl9.updateRememberedValue(itemCallback);
                    }
                    Function1 onItem = (Function1) itemCallback;
                    // Remembered values are read in a fixed order, and composition matches them by
                    // position. Reordering these blocks or skipping one conditionally would hand a
                    // cached callback to the wrong slot.
                    boolean activityChangedAgain = composerImpl9.changedInstance(followingUsersActivity);
                    Object actionCallback = composerImpl9.rememberedValue();
                    if (activityChangedAgain || actionCallback == empty9) {
                        actionCallback = new TaggedInvoker(followingUsersActivity, 28);
                        composerImpl9.updateRememberedValue(actionCallback);
                    }
                    // onItem is a SwitchLambda4 of kind 2 and the Function0 is a TaggedInvoker of
                    // kind 28, both bound to the activity.
                    ComposeMedalUiUtils.followUserList(followListViewModel, onItem, (Function0) actionCallback, composerImpl9, 0);
                } else {
                    composerImpl9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                MyFollowingUsersViewModel userListViewModel = (MyFollowingUsersViewModel) this.target;
                MyPageFollowUser followUser = (MyPageFollowUser) p1;
                boolean follow = (Boolean) p2;
                long followUserId = followUser.getId();
                // Only the long id and the follow flag reach UpdateFollowStateTask, not the
                // MyPageFollowUser itself. The task is passed to pt7.P together with the view
                // model's viewModelScope.
                pt7.P(ViewModelKt.getViewModelScope(userListViewModel), null, null, new UpdateFollowStateTask(userListViewModel, followUserId, follow, null), 3);
                return Unit.INSTANCE;
            case 14:
                MyPageGemAndSkipCardFragment gemFragment = (MyPageGemAndSkipCardFragment) this.target;
                Composer composer10 = (Composer) p1;
                int changed10 = (Integer) p2;
                Object empty10 = Composer.Companion.getEmpty();
                ComposerImpl composerImpl10 = (ComposerImpl) composer10;
                if (composerImpl10.shouldExecute((changed10 & 3) != 2, changed10 & 1)) {
                    // gemState is collected as Compose state, so each new value from the view
                    // model's gemState recomposes this group.
                    GemAndSkipCardState gemState = (GemAndSkipCardState) SnapshotStateKt.collectAsState(((MyPageViewModel) gemFragment.viewModel.getValue()).gemState, EmptyCoroutineContext.INSTANCE, composerImpl10, 0, 0).getValue();
                    boolean gemFragmentChanged1 = composerImpl10.changedInstance(gemFragment);
                    Object cached1 = composerImpl10.rememberedValue();
                    // Five callbacks are cached in sequence, FragmentActionLambda kinds 1 to 5 on
                    // the same fragment. They reach GemAndSkipCardUi.content by position, so kind
                    // 1 fills the first action argument and kind 5 the last.
                    if (gemFragmentChanged1 || cached1 == empty10) {
                        cached1 = new FragmentActionLambda(gemFragment, 1);
                        composerImpl10.updateRememberedValue(cached1);
                    }
                    Function0 cardAction1 = (Function0) cached1;
                    boolean gemFragmentChanged2 = composerImpl10.changedInstance(gemFragment);
                    Object cached2 = composerImpl10.rememberedValue();
                    if (gemFragmentChanged2 || cached2 == empty10) {
                        cached2 = new FragmentActionLambda(gemFragment, 2);
                        composerImpl10.updateRememberedValue(cached2);
                    }
                    Function0 cardAction2 = (Function0) cached2;
                    boolean gemFragmentChanged3 = composerImpl10.changedInstance(gemFragment);
                    Object cached3 = composerImpl10.rememberedValue();
                    if (gemFragmentChanged3 || cached3 == empty10) {
                        cached3 = new FragmentActionLambda(gemFragment, 3);
                        composerImpl10.updateRememberedValue(cached3);
                    }
                    Function0 cardAction3 = (Function0) cached3;
                    boolean gemFragmentChanged4 = composerImpl10.changedInstance(gemFragment);
                    Object cached4 = composerImpl10.rememberedValue();
                    if (gemFragmentChanged4 || cached4 == empty10) {
                        cached4 = new FragmentActionLambda(gemFragment, 4);
                        composerImpl10.updateRememberedValue(cached4);
                    }
                    Function0 cardAction4 = (Function0) cached4;
                    boolean gemFragmentChanged5 = composerImpl10.changedInstance(gemFragment);
                    Object cached5 = composerImpl10.rememberedValue();
                    if (gemFragmentChanged5 || cached5 == empty10) {
                        cached5 = new FragmentActionLambda(gemFragment, 5);
                        composerImpl10.updateRememberedValue(cached5);
                    }
                    GemAndSkipCardUi.content(gemState, cardAction1, cardAction2, cardAction3, cardAction4, (Function0) cached5, composerImpl10, 0);
                    // SuperfanRankUi renders after the gem card in the same group and uses
                    // skipCardViewModel rather than viewModel.
                    SuperfanRankUi.content((SuperfanRankViewModel) gemFragment.skipCardViewModel.getValue(), composerImpl10, 0);
                } else {
                    composerImpl10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                UserPageFragment userPageFragment = (UserPageFragment) this.target;
                Composer composer11 = (Composer) p1;
                int changed11 = (Integer) p2;
                ComposerImpl composerImpl11 = (ComposerImpl) composer11;
                if (composerImpl11.shouldExecute((changed11 & 3) != 2, changed11 & 1)) {
                    FanclubChatController.awardedEventBanner((AwardedEventState) nt7.D(userPageFragment.getLiveArchiveViewModel().awardedEvent, composerImpl11).getValue(), composerImpl11, 0);
                } else {
                    composerImpl11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                NaviNoticeTooltipContainerView tooltipContainerView = (NaviNoticeTooltipContainerView) this.target;
                Composer composer12 = (Composer) p1;
                ((Integer) p2).intValue();
                tooltipContainerView.Content(composer12, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 17:
                NotificationActivity notificationActivity = (NotificationActivity) this.target;
                Composer composer13 = (Composer) p1;
                int changed13 = (Integer) p2;
                ComposerImpl composerImpl13 = (ComposerImpl) composer13;
                if (composerImpl13.shouldExecute((changed13 & 3) != 2, changed13 & 1)) {
                    String title13 = StringResources_androidKt.stringResource(2131953265, composerImpl13, 0);
                    Modifier modifier13 = ux5.z(Modifier.Companion, cu1.d, en9.g);
                    OnBackPressedDispatcher onBackPressedDispatcher = notificationActivity.getOnBackPressedDispatcher();
                    boolean dispatcherChanged = composerImpl13.changedInstance(onBackPressedDispatcher);
                    Object backAction = composerImpl13.rememberedValue();
                    // The back action is a method reference to onBackPressed on the activity's
                    // dispatcher, rebuilt only when a different dispatcher instance appears.
                    if (dispatcherChanged || backAction == Composer.Companion.getEmpty()) {
                        MethodReferenceAction backReference = new MethodReferenceAction(0, onBackPressedDispatcher, OnBackPressedDispatcher.class, "onBackPressed", "onBackPressed()V", 0, 15);
                        composerImpl13.updateRememberedValue(backReference);
                        backAction = backReference;
                    }
                    // The back reference fills the callback argument just before the last one, and
                    // the last stays null. The default branch fills the opposite slot.
                    EventFlowUtils.titleBar(title13, modifier13, false, false, null, 0L, (Function0) (KFunction) backAction, null, composerImpl13, 48, 188);
                } else {
                    composerImpl13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                AdDialogFragment adDialogFragment = (AdDialogFragment) this.target;
                Composer composer14 = (Composer) p1;
                int changed14 = (Integer) p2;
                ComposerImpl composerImpl14 = (ComposerImpl) composer14;
                if (composerImpl14.shouldExecute((changed14 & 3) != 2, changed14 & 1)) {
                    // The view model is fetched through viewModel.getValue() each time this group
                    // executes, not captured once.
                    CoroutineRunner.messageContent((MessageViewModel) adDialogFragment.viewModel.getValue(), composerImpl14, 0);
                } else {
                    composerImpl14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                MessageViewModel messageViewModel = (MessageViewModel) this.target;
                Composer composer15 = (Composer) p1;
                ((Integer) p2).intValue();
                CoroutineRunner.messageContent(messageViewModel, composer15, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 20:
                OssLicensesListActivity licensesActivity = (OssLicensesListActivity) this.target;
                // getViewModelLazy is called before the skip check, even when the group is
                // skipped. getValue is then called twice on it, once for the state and once for
                // the click reference.
                ycd licenseViewModelLazy = licensesActivity.getViewModelLazy();
                Composer composer16 = (Composer) p1;
                int changed16 = (Integer) p2;
                Object empty16 = Composer.Companion.getEmpty();
                ComposerImpl composerImpl16 = (ComposerImpl) composer16;
                if (composerImpl16.shouldExecute((changed16 & 3) != 2, changed16 & 1)) {
                    LicenseListState licenseState = (LicenseListState) nt7.D(((LicenseListViewModel) licenseViewModelLazy.getValue()).getState(), composerImpl16).getValue();
                    LicenseListViewModel licenseViewModel = (LicenseListViewModel) licenseViewModelLazy.getValue();
                    boolean viewModelChanged = composerImpl16.changedInstance(licenseViewModel);
                    Object licenseClickAction = composerImpl16.rememberedValue();
                    if (viewModelChanged || licenseClickAction == empty16) {
                        // The click handler is a method reference to onLicenseItemClicked taking a
                        // String, cached until a different view model instance is seen.
                        ReferenceDispatcher clickReference = new ReferenceDispatcher(1, licenseViewModel, LicenseListViewModel.class, "onLicenseItemClicked", "onLicenseItemClicked(Ljava/lang/String;)V", 0, 22);
                        composerImpl16.updateRememberedValue(clickReference);
                        licenseClickAction = clickReference;
                    }
                    Function1 onLicenseClick = (Function1) (KFunction) licenseClickAction;
                    boolean activityChanged20 = composerImpl16.changedInstance(licensesActivity);
                    Object activityAction = composerImpl16.rememberedValue();
                    if (activityChanged20 || activityAction == empty16) {
                        // A DeferredInvoker of kind 14 bound to the activity becomes the Function0
                        // argument to licenseList.
                        activityAction = new DeferredInvoker(licensesActivity, 14);
                        composerImpl16.updateRememberedValue(activityAction);
                    }
                    g06.licenseList(licenseState, onLicenseClick, (Function0) activityAction, null, composerImpl16, 0);
                } else {
                    composerImpl16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                PassTouchEventsThroughComposeView passTouchView = (PassTouchEventsThroughComposeView) this.target;
                Composer composer17 = (Composer) p1;
                ((Integer) p2).intValue();
                passTouchView.Content(composer17, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 22:
                PinnedMovieButtonView pinnedMovieButtonView = (PinnedMovieButtonView) this.target;
                Composer composer18 = (Composer) p1;
                ((Integer) p2).intValue();
                pinnedMovieButtonView.renderContent(RecomposeScopeImplKt.updateChangedFlags(1), composer18);
                return Unit.INSTANCE;
            case 23:
                LivePlayerController playerController = (LivePlayerController) this.target;
                String url = (String) p1;
                HlsExoPlayerService playerService = (HlsExoPlayerService) p2;
                // prepare runs before afterPrepare, so the controller's follow-up only starts once
                // the service has been given the URL.
                playerService.prepare(url);
                playerController.afterPrepare();
                return Unit.INSTANCE;
            case 24:
                RemoteLivePlayerViewModel remotePlayerViewModel = (RemoteLivePlayerViewModel) this.target;
                float ratioValue = (Float) p1;
                ((Float) p2).floatValue();
                remotePlayerViewModel.aspectRatio.update(ratioValue);
                return Unit.INSTANCE;
            case 25:
                Painter painter = (Painter) this.target;
                Composer composer19 = (Composer) p1;
                ((Integer) p2).intValue();
                // Unlike the other forwarding cases, this one passes updateChangedFlags(9) rather
                // than 1.
                RankBonusViewKt.PainterIcon(painter, composer19, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            case 26:
                aga recomposer = (aga) this.target;
                Set invalidated = (Set) p1;
                glb snapshot = (glb) p2;
                Object continuation = null;
                // Invalidated objects are added to recomposer.h while holding recomposer.c, and
                // only when the state is ordered at or after Idle. Earlier states drop the whole
                // set and resume nothing.
                synchronized (recomposer.c) {
                    if (((Recomposer.State) recomposer.u.getValue()).compareTo(Recomposer.State.Idle) >= 0) {
                        bs8 pending = recomposer.h;
                        // A yxa wrapper exposes packed backing arrays that are scanned directly
                        // below. Any other Set is iterated normally with the same filter.
                        if (invalidated instanceof yxa) {
                            bs8 wrapped = ((yxa) invalidated).a;
                            Object[] elements = wrapped.b;
                            long[] metadata = wrapped.a;
                            // lastIndex is metadata.length minus 2, so an array of length 0 or 1
                            // gives a negative value and the scan is skipped.
                            int lastIndex = metadata.length - 2;
                            // Scans the packed control bytes group by group for occupied slots.
                            if (lastIndex >= 0) {
                                int groupIndex = 0;
                                while (true) {
                                    long word = metadata[groupIndex];
                                    // For each byte, this sets the high bit only when that byte's
                                    // high bit is set and its lowest bit is clear. When all eight
                                    // bytes match, none is below 128, so the group is passed over
                                    // without reading any slot.
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        // While groupIndex is below lastIndex, the shifted sign
                                        // bit is 0 and all 8 slots are read. At lastIndex it is 1,
                                        // so 7 are read. With lastIndex 3, groups 0 to 2 read 8
                                        // slots, group 3 reads 7, and then the loop breaks.
                                        int slotsInGroup = 8 - (~(groupIndex - lastIndex) >>> 31);
                                        for (int slot = 0; slot < slotsInGroup; slot++) {
                                            // A control byte below 128 marks a slot whose element
                                            // sits at groupIndex times 8 plus slot. The shift at
                                            // the end of each pass brings the next byte down.
                                            if ((0xffL & word) < 128L) {
                                                Object element = elements[(groupIndex << 3) + slot];
                                                // An ssb element is added only when g(1) returns
                                                // true, and every other element is added
                                                // unconditionally, the same filter as the Set
                                                // branch.
                                                if (!(element instanceof ssb) || ((ssb) element).g(1)) {
                                                    pending.a(element);
                                                }
                                            }
                                            word >>= 8;
                                        }
                                        if (slotsInGroup != 8) {
                                            break;
                                        }
                                    }
                                    if (groupIndex == lastIndex) {
                                        break;
                                    }
                                    groupIndex++;
                                }
                            }
                        } else {
                            for (Object element : invalidated) {
                                if (element instanceof ssb && !((ssb) element).g(1)) {
                                    continue;
                                }
                                pending.a(element);
                            }
                        }
                        // y() is evaluated under the lock, and a non-null result is resumed only
                        // after the lock is released, so the resumed work never runs while
                        // recomposer.c is held.
                        continuation = recomposer.y();
                    }
                }
                if (continuation != null) {
                    ((CancellableContinuationImpl) continuation).resumeWith(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            case 27:
                ComposeDialogFragment dialogFragment = (ComposeDialogFragment) this.target;
                Composer composer20 = (Composer) p1;
                int changed20 = (Integer) p2;
                Object empty20 = Composer.Companion.getEmpty();
                ComposerImpl composerImpl20 = (ComposerImpl) composer20;
                if (composerImpl20.shouldExecute((changed20 & 3) != 2, changed20 & 1)) {
                    // dismiss and onClickRecruitButton are cached as method references, keyed on
                    // the fragment and on the view model instance respectively, and read in that
                    // fixed order.
                    boolean dialogChanged = composerImpl20.changedInstance(dialogFragment);
                    Object dismissAction = composerImpl20.rememberedValue();
                    if (dialogChanged || dismissAction == empty20) {
                        ActionAdapter dismissReference = new ActionAdapter(0, dialogFragment, ComposeDialogFragment.class, "dismiss", "dismiss()V", 0, 0);
                        composerImpl20.updateRememberedValue(dismissReference);
                        dismissAction = dismissReference;
                    }
                    Function0 onDismiss = (Function0) (KFunction) dismissAction;
                    StateFlowHolder stateFlowHolder = (StateFlowHolder) dialogFragment.viewModel.getValue();
                    boolean holderChanged = composerImpl20.changedInstance(stateFlowHolder);
                    Object recruitAction = composerImpl20.rememberedValue();
                    if (holderChanged || recruitAction == empty20) {
                        recruitAction = new ActionAdapter(0, stateFlowHolder, StateFlowHolder.class, "onClickRecruitButton", "onClickRecruitButton()V", 0, 1);
                        composerImpl20.updateRememberedValue(recruitAction);
                    }
                    CoroutineRunner.recruitDialogContent(onDismiss, (Function0) (KFunction) recruitAction, composerImpl20, 0);
                } else {
                    composerImpl20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 28:
                RemoteUserItemsView remoteUserItemsView = (RemoteUserItemsView) this.target;
                Composer composer21 = (Composer) p1;
                ((Integer) p2).intValue();
                remoteUserItemsView.Content(composer21, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Every kind outside 0 to 28 lands here, so a stray value renders this publish title
            // bar instead of failing.
            default:
                RenewMoviePublishViewModel publishViewModel = (RenewMoviePublishViewModel) this.target;
                Composer composer22 = (Composer) p1;
                int changed22 = (Integer) p2;
                ComposerImpl composerImpl22 = (ComposerImpl) composer22;
                if (composerImpl22.shouldExecute((changed22 & 3) != 2, changed22 & 1)) {
                    // publishedState is read as composition state, so a change in published status
                    // recomposes the title with the other string resource.
                    String title22 = jsd.R(((Boolean) nt7.D(publishViewModel.publishedState, composerImpl22).getValue()).booleanValue() ? 2131953824 : 2131953827, composerImpl22);
                    Modifier modifier22 = ux5.z(Modifier.Companion, cu1.d, en9.g);
                    // Outside Publish mode the navigation icon is loaded inside its own replace
                    // group. Publish mode opens an empty group with a different key, which keeps
                    // the group structure balanced while navigationIcon stays null.
                    if (publishViewModel.mode != RenewMoviePublishViewModel.Mode.Publish) {
                        composerImpl22.startReplaceGroup(1364035480);
                        navigationIcon = ImageResourceLoader.painterResource(2131231236, composerImpl22, 6);
                        composerImpl22.endReplaceGroup();
                    } else {
                        composerImpl22.startReplaceGroup(1364113910);
                        composerImpl22.endReplaceGroup();
                    }
                    boolean publishViewModelChanged = composerImpl22.changedInstance(publishViewModel);
                    Object closeAction = composerImpl22.rememberedValue();
                    if (publishViewModelChanged || closeAction == Composer.Companion.getEmpty()) {
                        ActionAdapter closeReference = new ActionAdapter(0, publishViewModel, RenewMoviePublishViewModel.class, "onCloseButtonClicked", "onCloseButtonClicked()V", 0, 2);
                        composerImpl22.updateRememberedValue(closeReference);
                        closeAction = closeReference;
                    }
                    // The close reference goes to the last callback argument, the opposite slot
                    // from the back action in case 17.
                    EventFlowUtils.titleBar(title22, modifier22, false, false, navigationIcon, 0L, null, (Function0) (KFunction) closeAction, composerImpl22, 35888, 100);
                } else {
                    composerImpl22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The middle int is ignored. This overload stores target and kind exactly as the two-argument
     * constructor does.
     */
    public MultiLambdaDispatcher(Object target, int unused, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
