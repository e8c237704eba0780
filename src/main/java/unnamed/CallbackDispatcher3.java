/*
 * Packs many unrelated one-argument callbacks into a single Function1: the kind fixed at
 * construction selects a branch of invoke, which casts the stored target and the incoming argument
 * to the types that branch needs. Branches update view models and preferences, start activities,
 * adjust views, draw through a kh3 scope, clamp a scroll offset, or build descriptors and view
 * models. Most return Unit.INSTANCE, while a few return a new object, a String, a Boolean or the
 * applied Float delta. Nothing is checked when an instance is built, so a wrong kind and target
 * pairing surfaces only when invoke runs.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelKt;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Iterator;

import tv.quasalia.android.TextEditActivity;
import tv.quasalia.android.UserActivity;
import tv.quasalia.android.WebActivity;
import tv.quasalia.android.movieplayer.SideBasedRippleEffectView;
import tv.quasalia.android.userpage.UserAwardedEventActivity;
import tv.quasalia.android.userpage.UserAwardedEventResultActivity;
import tv.quasalia.service.data.GameTitle;
import tv.quasalia.service.data.TieredRankingSwitches;
import tv.quasalia.service.data.fanrank.SuperfanRank;
import tv.quasalia.service.data.groupchat.GroupchatLiver;
import tv.quasalia.util.ActivityUtilsKt;
import tv.quasalia.util.imagesegmentation.VirtualTheme;
import tv.quasalia.widget.QuasaliaWebView;
import tv.quasalia.widget.NetworkRefreshLayout;
import tv.quasalia.widget.SuperfanRankLargeBadgeView;
import tv.quasalia.widget.TeamRankingListView;
import tv.quasalia.widget.VirtualThemeSelectorRecycleView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Brush;

public final class CallbackDispatcher3 implements Function1 {
    /**
     * Chooses the branch of invoke; values 0 to 27 each have a case, and any other value falls to
     * the default branch, which expects a WebActivity target.
     */
    public final int kind;
    /**
     * Captured receiver for the chosen branch; its runtime type must match the cast in that branch
     * (for example a GameTitlePicker for kind 0), or invoke throws ClassCastException.
     */
    public final Object target;

    /**
     * Stores the pair without validation, so a mismatched kind and target fails later, at the
     * first invoke.
     */
    public CallbackDispatcher3(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    /**
     * Builds a kind 16 dispatcher whose target is another dispatcher, so each matching traversed
     * node's builder is handed to that dispatcher's own invoke.
     */
    public CallbackDispatcher3(CallbackDispatcher3 callbackDispatcher3, FunctionReferenceDispatcher functionReferenceDispatcher) {
        this.kind = 16;
        this.target = callbackDispatcher3;
    }

    /**
     * Casts obj to the type the current branch expects; a null obj where a branch unboxes a number
     * or Boolean throws NullPointerException.
     */
    @Override
    public final Object invoke(Object obj) {
        // Only the kind 16 branch assigns this, returning true after forwarding or null on the
        // other path.
        Boolean removeIf;
        switch (this.kind) {
            case 0:
                GameTitlePicker gameTitlePicker = (GameTitlePicker) this.target;
                GameTitle gameTitle = (GameTitle) obj;
                ActivityViewModel activityViewModel = gameTitlePicker.activityViewModel;
                // When activityViewModel is null, Intrinsics.throwUninitializedPropertyAccessException runs and the following throw means this
                // branch never returns normally.
                if (activityViewModel != null) {
                    activityViewModel.selectedGameTitle.postValue(gameTitle);
                    return Unit.INSTANCE;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activityViewModel");
                throw null;
            case 1:
                GridItem gridItem = (GridItem) this.target;
                // Acts as a view-model factory: the CreationExtras argument yields a
                // SavedStateHandle, and the new ConfigViewModel is returned instead of Unit.
                return new ConfigViewModel(androidx.lifecycle.SavedStateHandleSupport.createSavedStateHandle((CreationExtras) obj), gridItem);
            case 2:
                ContextHolder contextHolder = (ContextHolder) this.target;
                AdResult adResult = (AdResult) obj;
                long time = adResult.time;
                Config3 config3 = (Config3) contextHolder.config;
                TimelineState timelineState;
                // The && chain short-circuits, so getSession is read only when the config is
                // enabled, and timelineState is assigned and checked only after the session id
                // proves non-empty; any failed check leaves handled false.
                boolean handled = config3.isEnabled() && config3.getSession().info.id.length() != 0 && (timelineState = config3.timelineState) != null && timelineState.current() != null;
                if (handled) {
                    contextHolder.seek(config3.getSession(), time, false, CompatHelper.defaultMode);
                }
                // The result is consumed only after a seek ran; when any check failed it is
                // returned unconsumed.
                if (handled) {
                    adResult.consume();
                }
                return Unit.INSTANCE;
            case 3:
                FunctionDescriptor kFunction = (FunctionDescriptor) this.target;
                int intValue = ((Integer) obj).intValue();
                // Returns a String pairing the name at that index with the parameter's name, e.g.
                // index 1 gives names[1] + ": " + parameters[1].getName(); an index outside either
                // array throws ArrayIndexOutOfBoundsException.
                return kFunction.names[intValue] + ": " + kFunction.parameters[intValue].getName();
            case 4:
                SideBasedRippleEffectView sideBasedRippleEffectView = (SideBasedRippleEffectView) this.target;
                RippleEffectData rippleEffectData = (RippleEffectData) obj;
                int rippleDefault = SideBasedRippleEffectView.$stable;
                // Drops the given ripple from the view's event collection.
                sideBasedRippleEffectView.getRippleEvents().remove(rippleEffectData);
                return Unit.INSTANCE;
            case 5:
                SuperfanRankViewModel superfanRankViewModel = (SuperfanRankViewModel) this.target;
                DayOfUseItem dayOfUseItem = (DayOfUseItem) obj;
                // A null item starts nothing; the else branch only calls getClass, which throws if
                // the view model itself is null.
                if (dayOfUseItem != null) {
                    long itemId = dayOfUseItem.id;
                    // Loading is switched on before the coroutine is launched with the item's id
                    // and the item itself.
                    superfanRankViewModel.setLoading(true);
                    ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(superfanRankViewModel), null, null, new EventCoroutine(superfanRankViewModel, itemId, dayOfUseItem, null, 11), 3);
                } else {
                    superfanRankViewModel.getClass();
                }
                return Unit.INSTANCE;
            case 6:
                ObjectMap objectMap = (ObjectMap) this.target;
                // Only ObservedValue instances get markState(4) before insertion; every other
                // object is added unchanged.
                if (obj instanceof ObservedValue) {
                    ((ObservedValue) obj).markState(4);
                }
                objectMap.add(obj);
                return Unit.INSTANCE;
            case 7:
                EventDispatcher2 eventDispatcher2 = (EventDispatcher2) this.target;
                // The lock covers reading the current entry and lazily creating its map, so
                // concurrent records cannot each install a separate ReadTokenMap for the same
                // entry.
                synchronized (eventDispatcher2.lock) {
                    ListenerEntry listenerEntry = eventDispatcher2.currentEntry;
                    // getClass serves as a null check, throwing NullPointerException if no entry
                    // or key is current.
                    listenerEntry.getClass();
                    Object key = listenerEntry.currentKey;
                    key.getClass();
                    int token = listenerEntry.currentToken;
                    ReadTokenMap readTokenMap = listenerEntry.currentValues;
                    // The first record for the current entry creates the map and registers it in
                    // valuesByKey under the key; later records reuse currentValues.
                    if (readTokenMap == null) {
                        readTokenMap = new ReadTokenMap();
                        listenerEntry.currentValues = readTokenMap;
                        listenerEntry.valuesByKey.put(key, readTokenMap);
                    }
                    listenerEntry.record(obj, token, key, readTokenMap);
                }
                return Unit.INSTANCE;
            case 8:
                LivePromoteFragment livePromoteFragment = (LivePromoteFragment) this.target;
                Boolean bool = (Boolean) obj;
                LivePromoteFragment.Companion cacheDirectory = LivePromoteFragment.Companion;
                // The preference is written only while the fragment is alive and its activity
                // exists and is active; a null value leaves it untouched.
                if (ActivityUtilsKt.isAlive(livePromoteFragment)) {
                    FragmentActivity activity = livePromoteFragment.getActivity();
                    if (activity != null && ActivityUtilsKt.isActive(activity)) {
                        FragmentActivity currentActivity = livePromoteFragment.getActivity();
                        currentActivity.getClass();
                        if (bool != null) {
                            boolean booleanValue = bool.booleanValue();
                            AppPreferences.companion.getInstance(currentActivity).omitSaveScreenshot.setValue(AppPreferences.delegates[20], booleanValue);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 9:
                long[] colorValues = (long[]) this.target;
                kh3 drawScope = (kh3) obj;
                drawScope.getClass();
                float strokeWidthPx = drawScope.r0(1.5f);
                // One color per long in the target array, in the same order, so the gradient keeps
                // the array's ordering.
                ArrayList arrayList = new ArrayList(colorValues.length);
                int length = colorValues.length;
                for (int index = 0; index < length; index++) {
                    arrayList.add(new ColorValue(ColorKt.Color(colorValues[index])));
                }
                long size = drawScope.h();
                // Reads the high 32 bits of h() as a float and subtracts the stroke width; e.g.
                // 100f with a 3f stroke gives 97f, and 48.5f is passed to m0.
                float diameter = Float.intBitsToFloat((int) (size >> 32)) - strokeWidthPx;
                kh3.m0(drawScope, GradientFactory.gradient(arrayList, 0.0f, 14), diameter / 2, new StrokeStyle(0, 0, strokeWidthPx, 0.0f, 30), 108);
                return Unit.INSTANCE;
            case 10:
                GroupchatLiver groupchatLiver = (GroupchatLiver) this.target;
                SuperfanRankLargeBadgeView badge = (SuperfanRankLargeBadgeView) obj;
                // The rank is read once so the badge and its corner background come from the same
                // SuperfanRank.
                SuperfanRank superfanRank = groupchatLiver.getSuperfanRank();
                badge.bindRank(superfanRank, false);
                badge.setCornerBackground(superfanRank.getColorResId());
                return Unit.INSTANCE;
            case 11:
                RankingBinding rankingBinding = (RankingBinding) this.target;
                FragmentActivity showHideAnimator = (FragmentActivity) obj;
                QuasaliaHelper quasaliaHelper = TieredRankingFragment2.companion;
                // The color is resolved from the activity passed in, not from the binding's own
                // views.
                rankingBinding.container.setBackgroundColor(showHideAnimator.getColor(2131100896));
                return Unit.INSTANCE;
            case 12:
                ChatSession chatSession = (ChatSession) this.target;
                // Ignores obj and returns a fresh ProfileViewModel3 for the captured session.
                return new ProfileViewModel3(chatSession);
            case 13:
                TeamRankingListView teamRankingListView = (TeamRankingListView) this.target;
                TieredRankingSwitches switches = (TieredRankingSwitches) obj;
                int listDefault = TeamRankingListView.DEFAULT_VALUE;
                RankingSwitchListener switchListener = teamRankingListView.getListener();
                // Without a listener the switches are dropped.
                if (switchListener != null) {
                    switchListener.onSwitchesChanged(switches);
                }
                return Unit.INSTANCE;
            case 14:
                Drawable drawable = (Drawable) this.target;
                kh3 drawableScope = (kh3) obj;
                DrawingCanvas canvas = drawableScope.u0().currentCanvas();
                long sizeForWidth = drawableScope.h();
                float width = Float.intBitsToFloat((int) (sizeForWidth >> 32));
                long sizeForHeight = drawableScope.h();
                // Width comes from the high 32 bits of h() and height from the low 32 bits, each
                // read as a float and truncated; e.g. 120.7f by 80.2f sets bounds 0, 0, 120, 80.
                // Bounds are reset on every call before drawing.
                drawable.setBounds(0, 0, (int) width, (int) Float.intBitsToFloat((int) (sizeForHeight & 4294967295L)));
                drawable.draw(NativeCanvasBridge.toNative(canvas));
                return Unit.INSTANCE;
            case 15:
                // Reverses the call: the argument is a function, invoked with the captured
                // ActionModeCallback.
                ActionModeCallback actionModeCallback = (ActionModeCallback) this.target;
                ((Function1) obj).invoke(actionModeCallback);
                return Unit.INSTANCE;
            case 16:
                CallbackDispatcher3 callbackDispatcher3 = (CallbackDispatcher3) this.target;
                androidx.compose.ui.node.TraversableNode node = (androidx.compose.ui.node.TraversableNode) obj;
                // Only AddTextContextMenuDataComponentsNode carries a builder; any other node is
                // reported through throwIllegalState, and the result on that path is null.
                if (node instanceof androidx.compose.foundation.text.contextmenu.modifier.AddTextContextMenuDataComponentsNode) {
                    callbackDispatcher3.invoke(((androidx.compose.foundation.text.contextmenu.modifier.AddTextContextMenuDataComponentsNode) node).getBuilder());
                    removeIf = true;
                } else {
                    ConfigurableDispatcher.throwIllegalState("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
                    removeIf = null;
                }
                return removeIf;
            case 17:
                TextEditActivity textEditActivity = (TextEditActivity) this.target;
                String text = (String) obj;
                FanclubProfileEditCompanion fanclubProfileEditCompanion = TextEditActivity.companion;
                textEditActivity.getBinding20().counterText.setText(text);
                // Non-numeric text throws NumberFormatException after the counter has already
                // shown it.
                if (Integer.parseInt(text) < 0) {
                    textEditActivity.getBinding20().counterText.setTextColor(textEditActivity.getResources().getColor(2131100524));
                    // The flag records that the negative-value color is showing, so the other
                    // color is restored once, on the first non-negative value; e.g. "-3" switches
                    // colors, "5" restores and clears the flag, "6" changes nothing.
                    textEditActivity.initialized = true;
                } else if (textEditActivity.initialized) {
                    textEditActivity.getBinding20().counterText.setTextColor(textEditActivity.getResources().getColor(2131100522));
                    textEditActivity.initialized = false;
                }
                return Unit.INSTANCE;
            case 18:
                BoundedScrollState boundedScrollState = (BoundedScrollState) this.target;
                float floatValue = ((Float) obj).floatValue();
                // Clamps the delta so the offset stays between 0 and maxOffset, and returns the
                // delta actually applied; e.g. offset 40, max 100, delta 80 gives 60 and offset
                // 100, while delta -50 gives -40 and offset 0.
                float newOffset = boundedScrollState.offset.getFloatValue() + floatValue;
                MutableFloatState snapshotFloatState = boundedScrollState.maxOffset;
                if (newOffset > snapshotFloatState.getFloatValue()) {
                    floatValue = snapshotFloatState.getFloatValue() - boundedScrollState.offset.getFloatValue();
                } else if (newOffset < 0.0f) {
                    floatValue = -boundedScrollState.offset.getFloatValue();
                }
                MutableFloatState setValue = boundedScrollState.offset;
                setValue.setFloatValue(setValue.getFloatValue() + floatValue);
                return Float.valueOf(floatValue);
            case 19:
                TripleCodec tripleCodec = (TripleCodec) this.target;
                DescriptorBuilder buildSerialDescriptor = (DescriptorBuilder) obj;
                // Elements are added as first, second and third in that order, each using the
                // matching element serializer's descriptor.
                DescriptorBuilder.addElement(buildSerialDescriptor, "first", tripleCodec.firstSerializer.getDescriptor());
                DescriptorBuilder.addElement(buildSerialDescriptor, "second", tripleCodec.secondSerializer.getDescriptor());
                DescriptorBuilder.addElement(buildSerialDescriptor, "third", tripleCodec.thirdSerializer.getDescriptor());
                return Unit.INSTANCE;
            case 20:
                UserAwardedEventActivity userAwardedEventActivity = (UserAwardedEventActivity) this.target;
                long eventId = ((Long) obj).longValue();
                int eventDefault = UserAwardedEventActivity.$stable;
                // The user id is read from this activity's own intent and is -1 when the extra is
                // absent; the event id comes from the argument.
                long longExtra = userAwardedEventActivity.getIntent().getLongExtra("extra_user_id", -1L);
                Intent intent = new Intent(userAwardedEventActivity, (Class<?>) UserAwardedEventResultActivity.class);
                intent.putExtra("user_id", longExtra);
                intent.putExtra("event_id", eventId);
                userAwardedEventActivity.startActivity(intent);
                return Unit.INSTANCE;
            case 21:
                UserAwardedEventResultActivity userAwardedEventResultActivity = (UserAwardedEventResultActivity) this.target;
                long userId = ((Long) obj).longValue();
                int resultDefault = UserAwardedEventResultActivity.$stable;
                UserActivity.sharedLock.getClass();
                // Opens the profile for the id passed in, with UserProfileIntents building the
                // intent.
                userAwardedEventResultActivity.startActivity(UserProfileIntents.newIntent(userAwardedEventResultActivity, userId));
                return Unit.INSTANCE;
            case 22:
                ViewModelResolver viewModelResolver = (ViewModelResolver) this.target;
                Boolean enabled = (Boolean) obj;
                ContentPagerBinding pagerBinding = viewModelResolver.binding;
                if (pagerBinding != null) {
                    ViewPager2 viewPager2 = pagerBinding.viewPager;
                    // Swiping and the clickability of each view in clickableViews follow the same
                    // flag; with no clickableViews only the pager changes, and a null flag throws
                    // on unboxing.
                    viewPager2.setUserInputEnabled(enabled.booleanValue());
                    Iterable clickableViews = viewModelResolver.clickableViews;
                    if (clickableViews != null) {
                        Iterator iterator = clickableViews.iterator();
                        while (iterator.hasNext()) {
                            ((View) iterator.next()).setClickable(enabled.booleanValue());
                        }
                    }
                    return Unit.INSTANCE;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 23:
                FollowerController followerController = (FollowerController) this.target;
                Unit reloadEvent = (Unit) obj;
                Direction direction = FollowerController.companion;
                // Any emitted Unit triggers a reload; the value itself is ignored.
                followerController.reload();
                return Unit.INSTANCE;
            case 24:
                UserListFragment3 userListFragment3 = (UserListFragment3) this.target;
                Unit refreshEvent = (Unit) obj;
                EventLiveBinding eventLiveBinding = userListFragment3.binding;
                // Stops the refresh indicator once the event arrives; a missing binding throws
                // instead.
                if (eventLiveBinding != null) {
                    ((NetworkRefreshLayout) eventLiveBinding.refresh).setRefreshState(false);
                    return Unit.INSTANCE;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 25:
                RankingUserListFragment rankingUserListFragment = (RankingUserListFragment) this.target;
                LoadState12 loadState = (LoadState12) obj;
                SystemClockProvider systemClockProvider = RankingUserListFragment.companion;
                // Refresh stays enabled for every state except LOADING, and a value is posted only
                // when it differs from the current one.
                Boolean notLoading = Boolean.valueOf(loadState != LoadState12.LOADING);
                if (!kotlin.jvm.internal.Intrinsics.areEqual(rankingUserListFragment.getRankingState().refreshEnabled.getValue(), notLoading)) {
                    rankingUserListFragment.getRankingState().refreshEnabled.postValue(notLoading);
                }
                return Unit.INSTANCE;
            case 26:
                Brush fillBrush = (Brush) this.target;
                kh3 fillScope = (kh3) obj;
                fillScope.getClass();
                kh3.m0(fillScope, fillBrush, 0.0f, null, 126);
                return Unit.INSTANCE;
            case 27:
                VirtualThemeSelectorRecycleView virtualThemeSelectorRecycleView = (VirtualThemeSelectorRecycleView) this.target;
                int themeIndex = ((Integer) obj).intValue();
                int selectorDefault = VirtualThemeSelectorRecycleView.DEFAULT_VALUE;
                // An index that getAtIndex cannot map yields null and leaves the selection
                // unchanged.
                Object theme = EnumUtils.getAtIndex(themeIndex, VirtualTheme.values());
                if (theme != null) {
                    virtualThemeSelectorRecycleView.selectedItem.setValue((VirtualTheme) theme);
                }
                return Unit.INSTANCE;
            default:
                WebActivity webActivity = (WebActivity) this.target;
                OnBackPressedCallback errorResult2 = (OnBackPressedCallback) obj;
                WebActivity.Companion intentFactory = WebActivity.Companion;
                EventLiveBinding webBinding = webActivity.binding;
                if (webBinding != null) {
                    WebView webView = (QuasaliaWebView) webBinding.webView;
                    // Back first walks the web view's own history; only when it has nothing left
                    // does the activity's default back handling run.
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        // Disable this callback so the dispatcher falls through to the default back handling.
                        errorResult2.setEnabled(false);
                        webActivity.getOnBackPressedDispatcher().onBackPressed();
                        // Re-enabling afterwards keeps this callback in place for later back
                        // presses.
                        errorResult2.setEnabled(true);
                    }
                    return Unit.INSTANCE;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
