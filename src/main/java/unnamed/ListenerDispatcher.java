/*
 * Adapts one object to many listener interfaces: each callback lands here, and the integer kind
 * fixed at construction selects a switch branch that casts target to the type that branch expects
 * and then forwards or handles the call. Some callbacks ignore kind, and many return without doing
 * anything for every kind. The window-insets callback does the most work: per kind it stores
 * insets on an app bar, collapsing toolbar, coordinator layout or holder, re-registers a
 * bottom-sheet callback, or positions an action-mode view and a status guard view before passing
 * adjusted insets on. Click callbacks start profile or player activities, or forward to a nested
 * listener, sometimes another ListenerDispatcher whose target is used directly.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.tencent.xmagic.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Objects;
import java.util.WeakHashMap;

import tv.quasalia.android.BroadcastUiFragment;
import tv.quasalia.android.CrossSearchResultActivity;
import tv.quasalia.android.FanclubMembersActivity;
import tv.quasalia.android.HashTagMovieListActivity;
import tv.quasalia.android.MoviePlayerActivity;
import tv.quasalia.android.NotificationActivity;
import tv.quasalia.android.NotificationDetailActivity;
import tv.quasalia.android.UserActivity;
import tv.quasalia.service.AdBonus;
import tv.quasalia.service.data.Movie;
import tv.quasalia.service.data.RankingUser;
import tv.quasalia.service.data.User;
import tv.quasalia.service.data.fanclub.Fanclub;
import tv.quasalia.service.data.fanrank.MonthRankingUser;
import tv.quasalia.service.log.PlayMovieLog;
import tv.quasalia.service.log.SelectSearchRenewMovieLog;
import tv.quasalia.util.NetworkUtils;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.widget.FanclubMemberListView;

/**
 * Routes listener callbacks to {@link #target}; {@link #kind} selects which branch handles them.
 */
public final class ListenerDispatcher implements FanclubEventListener, FanclubSelectListener, MovieSelectListener, UserSelectListener, MonthRankingListener, MovieClickHandler, ObservableDisposable {
    /**
     * Branch selector, never range-checked; a value outside a method's listed cases goes to that
     * method's default branch, and the defaults differ per method (HashTagMovieListActivity in
     * onReload, NotificationDetailActivity in onUserClick, ActionHolder in onMovieClick).
     */
    public final int kind;
    /**
     * Receiver of forwarded calls, kept as Object and cast inside each branch; a kind paired with
     * the wrong target type fails with ClassCastException only when that branch runs.
     */
    public final Object target;

    /**
     * Ignores kind and casts target to RankingUserSink on every call, so any dispatcher receiving
     * this callback must hold such a target.
     */
    @Override
    public void onRankingUserUpdate(RankingUser ranking) {
        ((RankingUserSink) this.target).onRankingUserUpdate(ranking);
    }

    /**
     * Every kind, listed or default, returns at once, so the user argument is never read.
     */
    @Override
    public void onUserBound(User user) {
        switch (this.kind) {
            case 8:
                return;
            case 9:
                return;
            case 15:
                return;
            default:
                return;
        }
    }

    // No-op hooks.
    private final void reset() {
        switch (this.kind) {
            case 10:
                return;
            case 11:
                return;
            default:
                return;
        }
    }

    /**
     * Like onRankingUserUpdate, ignores kind and casts target to MonthRankingSink each time.
     */
    @Override
    public void onMonthRankingUpdate(MonthRankingUser ranking) {
        ((MonthRankingSink) this.target).onMonthRankingUpdate(ranking);
    }

    /**
     * Private and without effect for kinds 10, 11, 12 and every other value; the default label
     * simply falls out of the switch.
     */
    private final void release() {
        switch (this.kind) {
            case 10:
                return;
            case 11:
                return;
            case 12:
                return;
            default:
        }
    }

    /**
     * No branch acts on the swipe; kinds 8, 9 and 15 end exactly like the default.
     */
    @Override
    public void onUserSwipe(User user) {
        switch (this.kind) {
            case 8:
                return;
            case 9:
                return;
            case 15:
                return;
            default:
                return;
        }
    }

    /**
     * Returns immediately for kind 10 and for all other kinds, so a selection routed here changes
     * nothing.
     */
    @Override
    public void onFanclubSelected(Fanclub fanclub) {
        switch (this.kind) {
            case 10:
                return;
            default:
                return;
        }
    }

    /**
     * Ignores kind; target must be a BroadcastUiFragment, and the final show call also treats it
     * as a Fragment to reach its parent fragment manager.
     */
    @Override
    public void showWebDialog() {
        // Only adBonus is null-checked along this chain; a missing bonus ends the call with no
        // dialog.
        AdBonus adBonus = ((BroadcastUiFragment) this.target).getBroadcastViewModel().adBonusState.adBonus;
        if (adBonus == null) {
            return;
        }
        String helpPageUrl = adBonus.getHelpPageUrl();
        if (helpPageUrl == null) {
            return;
        }
        // An empty URL is turned into null so the next check exits: "" shows nothing, while any
        // non-empty string opens the dialog.
        if (!(helpPageUrl.length() > 0)) {
            helpPageUrl = null;
        }
        if (helpPageUrl == null) {
            return;
        }
        // The dialog is shown on the parent fragment manager under the tag WebDialog, not on the
        // fragment's own child manager.
        WebDialogs.fromUrl(helpPageUrl).show(((Fragment) this.target).getParentFragmentManager(), "WebDialog");
    }

    /**
     * Empty for every kind; the user passed here is dropped.
     */
    @Override
    public void onMonthRankingUser(MonthRankingUser user) {
    }

    /**
     * Kinds 7 and 10 do nothing, kind 12 hands the reload to target as a MovieSelectListener, and
     * every other kind treats target as a HashTagMovieListActivity.
     */
    @Override
    public void onReload() {
        switch (this.kind) {
            case 7:
            case 10:
                break;
            case 12:
                ((MovieSelectListener) this.target).onReload();
                break;
            default:
                // With a network, isLoaded is cleared before loadMovies is called; without one
                // neither happens and only an error toast with resource id 2131953286 is shown.
                HashTagMovieListActivity activity = (HashTagMovieListActivity) this.target;
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    activity.isLoaded = false;
                    activity.loadMovies();
                } else {
                    ViewUtilsKt.showErrorToast(activity, 2131953286);
                }
                return;
        }
    }

    /**
     * The query is never read; every kind returns immediately.
     */
    @Override
    public void onQueryChanged(String query) {
        switch (this.kind) {
            case 8:
                return;
            case 9:
                return;
            case 15:
                return;
            default:
                return;
        }
    }

    /**
     * Recycling a user row triggers nothing here for any kind.
     */
    @Override
    public void onUserRecycled(User user) {
        switch (this.kind) {
            case 8:
                return;
            case 9:
                return;
            case 15:
                return;
            default:
                return;
        }
    }

    /**
     * Kinds 0, 1, 2, 3 and 5 have their own branches, and every other kind, 4 included, treats
     * target as a CoordinatorLayout. Kind 5 returns the result of consumeStableInsets, kind 1
     * returns what ViewCompat2.applyWindowInsets gives for v, and the rest return insets
     * unchanged.
     */
    @Override
    public WindowInsetsCompat2 onApplyWindowInsets(View v, WindowInsetsCompat2 insets) {
        switch (this.kind) {
            case 0:
                AppBarLayout appBarLayout = (AppBarLayout) this.target;
                WeakHashMap appBarAnimators = ViewCompat2.animatorMap;
                // A layout that does not fit system windows stores null; g is replaced, and the
                // draw flag and layout request run, only when the new value differs by
                // Objects.equals.
                WindowInsetsCompat2 appBarInsets = appBarLayout.getFitsSystemWindows() ? insets : null;
                if (!Objects.equals(appBarLayout.g, appBarInsets)) {
                    appBarLayout.g = appBarInsets;
                    // Drawing stays disabled unless v is non-null and the top inset is positive; a
                    // top inset of 0 keeps setWillNotDraw(true).
                    appBarLayout.setWillNotDraw(!(appBarLayout.v != null && appBarLayout.getTopInset() > 0));
                    appBarLayout.requestLayout();
                }
                return insets;
            case 1:
                NightModeController controller = (NightModeController) this.target;
                // originalTop stays untouched so the end of this branch can tell whether
                // adjustedTop changed and build replaced insets only then.
                int originalTop = insets.getInsetTop();
                Context context = controller.context;
                int adjustedTop = insets.getInsetTop();
                View actionModeView = controller.actionModeView;
                // Both flags start false: showStatusGuard decides the guard's final visibility,
                // and layoutChanged decides whether the action mode view's params are written
                // back.
                boolean showStatusGuard = false;
                boolean layoutChanged = false;
                // With no action mode view, or params without margins, nothing is positioned and
                // an existing guard ends up at visibility 8 below.
                if (actionModeView != null && (actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) controller.actionModeView.getLayoutParams();
                    if (controller.actionModeView.isShown()) {
                        // The two rects are created together once and reused on later calls, so a
                        // non-null tempRect1 implies tempRect2 exists too.
                        if (controller.tempRect1 == null) {
                            controller.tempRect1 = new Rect();
                            controller.tempRect2 = new Rect();
                        }
                        Rect insetsRect = controller.tempRect1;
                        Rect outRect = controller.tempRect2;
                        // insetsRect starts as the incoming insets and outRect receives the
                        // computed result of the call that follows.
                        insetsRect.set(insets.getInsetLeft(), insets.getInsetTop(), insets.getInsetRight(), insets.getInsetBottom());
                        ViewGroup subDecor = controller.subDecor;
                        // SDK 29 and above use the helper; older SDKs go through the reflective
                        // lookup below.
                        if (Build.VERSION.SDK_INT >= 29) {
                            ViewGroupInsetsHelper.computeSystemWindowInsets(subDecor, insetsRect, outRect);
                        } else {
                            // Older platforms only expose this through the hidden View method.
                            if (!ViewUtilsReflection.sMethodInit) {
                                // The flag is set before the lookup, so a failed lookup is tried
                                // only once per process and sMethod stays null afterwards.
                                ViewUtilsReflection.sMethodInit = true;
                                try {
                                    Method declaredMethod = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                                    ViewUtilsReflection.sMethod = declaredMethod;
                                    if (!declaredMethod.isAccessible()) {
                                        ViewUtilsReflection.sMethod.setAccessible(true);
                                    }
                                } catch (NoSuchMethodException e) {
                                    Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                                }
                            }
                            // If the method was not found or invoke throws, the failure is only
                            // logged and insetsRect keeps the raw inset values.
                            if (ViewUtilsReflection.sMethod != null) {
                                try {
                                    ViewUtilsReflection.sMethod.invoke(subDecor, insetsRect, outRect);
                                } catch (Exception e) {
                                    Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                                }
                            }
                        }
                        // top, left and right are read after the compute call, so any change it
                        // made to insetsRect is what the margins receive.
                        int top = insetsRect.top;
                        int left = insetsRect.left;
                        int right = insetsRect.right;
                        ViewGroup rootView = controller.subDecor;
                        WeakHashMap subDecorAnimators = ViewCompat2.animatorMap;
                        // Missing root insets count as 0 for the guard's side margins.
                        WindowInsetsCompat2 rootInsets = WindowInsetsCompatHelper.getRootWindowInsets(rootView);
                        int rootLeft = rootInsets == null ? 0 : rootInsets.getInsetLeft();
                        int rootRight = rootInsets == null ? 0 : rootInsets.getInsetRight();
                        // Margins are compared before writing so layoutChanged is set only on a
                        // real change; for example topMargin 0 and top 63 give topMargin 63 and a
                        // later setLayoutParams.
                        if (marginLayoutParams.topMargin != top || marginLayoutParams.leftMargin != left || marginLayoutParams.rightMargin != right) {
                            marginLayoutParams.topMargin = top;
                            marginLayoutParams.leftMargin = left;
                            marginLayoutParams.rightMargin = right;
                            layoutChanged = true;
                        }
                        // A positive top with no guard yet creates a guard; otherwise an existing
                        // guard is resized to the action mode view's top margin and the root side
                        // insets, and top 0 with no guard makes nothing.
                        if (top <= 0 || controller.statusGuard != null) {
                            View existingGuard = controller.statusGuard;
                            if (existingGuard != null) {
                                ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) existingGuard.getLayoutParams();
                                if (guardParams.height != marginLayoutParams.topMargin || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
                                    guardParams.height = marginLayoutParams.topMargin;
                                    guardParams.leftMargin = rootLeft;
                                    guardParams.rightMargin = rootRight;
                                    controller.statusGuard.setLayoutParams(guardParams);
                                }
                            }
                        } else {
                            // The new guard starts at visibility 8 with height equal to topMargin
                            // and root side margins, then is added to subDecor; for top 63 its
                            // height is 63.
                            View newGuard = new View(context);
                            controller.statusGuard = newGuard;
                            newGuard.setVisibility(8);
                            FrameLayout.LayoutParams guardLayoutParams = new FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51);
                            guardLayoutParams.leftMargin = rootLeft;
                            guardLayoutParams.rightMargin = rootRight;
                            controller.subDecor.addView(controller.statusGuard, -1, guardLayoutParams);
                        }
                        View statusGuard = controller.statusGuard;
                        boolean hasStatusGuard = statusGuard != null;
                        // The color is chosen only while the guard is not at visibility 0; bit
                        // 8192 of the window's system UI visibility selects the light guard color,
                        // otherwise the plain guard color.
                        if (hasStatusGuard && statusGuard.getVisibility() != 0) {
                            if ((controller.statusGuard.getWindowSystemUiVisibility() & 8192) != 0) {
                                View lightGuard = controller.statusGuard;
                                lightGuard.setBackgroundColor(context.getColor(R.color.abc_decor_view_status_guard_light));
                            } else {
                                View darkGuard = controller.statusGuard;
                                darkGuard.setBackgroundColor(context.getColor(R.color.abc_decor_view_status_guard));
                            }
                        }
                        // Without overlay action mode the guard takes the top inset, so
                        // adjustedTop drops to 0 for the insets dispatched to v.
                        if (!controller.overlayActionMode && hasStatusGuard) {
                            adjustedTop = 0;
                        }
                        showStatusGuard = hasStatusGuard;
                    } else if (marginLayoutParams.topMargin != 0) {
                        marginLayoutParams.topMargin = 0;
                        layoutChanged = true;
                    }
                    if (layoutChanged) {
                        controller.actionModeView.setLayoutParams(marginLayoutParams);
                    }
                }
                // Runs on every call: the guard gets visibility 0 only when the action mode view
                // was shown and a guard existed, otherwise 8.
                View guardView = controller.statusGuard;
                if (guardView != null) {
                    guardView.setVisibility(showStatusGuard ? 0 : 8);
                }
                // Example: originalTop 63 and adjustedTop 0 dispatch a copy with top 0 and the
                // other sides unchanged; equal tops pass the original insets object as is.
                return ViewCompat2.applyWindowInsets(v, originalTop != adjustedTop ? insets.replaceInsets(insets.getInsetLeft(), adjustedTop, insets.getInsetRight(), insets.getInsetBottom()) : insets);
            case 2:
                // Only bottom, left and right are stored, never top, and updateInsets runs after
                // all three are set.
                WindowInsetsHolder holder = (WindowInsetsHolder) this.target;
                holder.bottomInset = insets.getInsetBottom();
                holder.leftInset = insets.getInsetLeft();
                holder.rightInset = insets.getInsetRight();
                holder.updateInsets();
                return insets;
            case 3:
                BottomSheetDialogHost dialogHost = (BottomSheetDialogHost) this.target;
                // The previous callback is removed from W before a new one is built from the
                // current insets, so the old listener is not left beside the new one.
                BottomSheetInsetsListener oldListener = dialogHost.insetsListener;
                if (oldListener != null) {
                    BottomSheetBehavior behavior = dialogHost.behavior;
                    behavior.W.remove(oldListener);
                }
                BottomSheetInsetsListener newListener = new BottomSheetInsetsListener(dialogHost.bottomSheet, insets);
                dialogHost.insetsListener = newListener;
                // The new listener receives the dialog's window before it is registered.
                newListener.setWindow(dialogHost.getWindow());
                BottomSheetBehavior currentBehavior = dialogHost.behavior;
                BottomSheetInsetsListener currentListener = dialogHost.insetsListener;
                ArrayList callbacks = currentBehavior.W;
                // The contains check keeps the same listener from being added twice.
                if (!callbacks.contains(currentListener)) {
                    callbacks.add(currentListener);
                }
                return insets;
            case 5:
                CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) this.target;
                WeakHashMap toolbarAnimators = ViewCompat2.animatorMap;
                // Same pattern as kind 0: null when not fitting system windows, and A plus
                // requestLayout change only when the value differs.
                WindowInsetsCompat2 toolbarInsets = toolbarLayout.getFitsSystemWindows() ? insets : null;
                if (!Objects.equals(toolbarLayout.A, toolbarInsets)) {
                    toolbarLayout.A = toolbarInsets;
                    toolbarLayout.requestLayout();
                }
                // Unlike the other branches, returns consumeStableInsets from the incoming insets'
                // impl instead of insets itself.
                return insets.impl.consumeStableInsets();
            default:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
                WindowInsetsImpl impl = insets.impl;
                // Equal insets leave everything untouched; otherwise n is replaced, o records
                // whether top is positive, and drawing is disabled only with no top inset and no
                // background, so top 0 without background gives setWillNotDraw(true).
                if (!Objects.equals(coordinatorLayout.n, insets)) {
                    coordinatorLayout.n = insets;
                    boolean drawStatusBar = insets.getInsetTop() > 0;
                    coordinatorLayout.o = drawStatusBar;
                    coordinatorLayout.setWillNotDraw(!drawStatusBar && coordinatorLayout.getBackground() == null);
                    // Children are scanned only while the insets are unconsumed, and the scan
                    // stops at the first child that fits system windows, has a behavior and sees
                    // consumed insets.
                    if (!impl.isConsumed()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View childAt = coordinatorLayout.getChildAt(i);
                            WeakHashMap childAnimators = ViewCompat2.animatorMap;
                            if (childAt.getFitsSystemWindows()) {
                                if (((CoordinatorLayoutParams) childAt.getLayoutParams()).behavior != null && impl.isConsumed()) {
                                    break;
                                }
                            }
                        }
                    }
                    // A layout is requested on every change of n, whether or not children were
                    // scanned.
                    coordinatorLayout.requestLayout();
                }
                return insets;
        }
    }

    /**
     * Every kind returns immediately; neither context nor user is read.
     */
    @Override
    public void onUserEvent(Context context, User user) {
        switch (this.kind) {
            case 8:
                return;
            case 9:
                return;
            case 15:
                return;
            default:
                return;
        }
    }

    /**
     * Same as onUserEvent: no kind acts on this call.
     */
    @Override
    public void onUserAction(Context context, User user) {
        switch (this.kind) {
            case 8:
                return;
            case 9:
                return;
            case 15:
                return;
            default:
                return;
        }
    }

    /**
     * Long presses are ignored for kinds 8, 9, 15 and all others.
     */
    @Override
    public void onUserLongPress(Context context, User user) {
        switch (this.kind) {
            case 8:
                return;
            case 9:
                return;
            case 15:
                return;
            default:
                return;
        }
    }

    /**
     * Kind 8 forwards to the member list view's listener when one is set; kinds 9, 15 and every
     * other kind open a user profile for user.id from the activity held in target, so a null user
     * throws NullPointerException there.
     */
    @Override
    public void onUserClick(User user) {
        switch (this.kind) {
            case 8:
                UserSelectListener listener = ((FanclubMemberListView) this.target).getListener();
                if (listener != null) {
                    listener.onUserClick(user);
                    return;
                }
                return;
            case 9:
                FanclubMembersActivity fanclubMembersActivity = (FanclubMembersActivity) this.target;
                // getClass on sharedLock throws NullPointerException if it is null, before the
                // static createIntent builds the intent from the activity and user id.
                UserProfileIntents memberIntents = UserActivity.sharedLock;
                long memberUserId = user.id;
                memberIntents.getClass();
                fanclubMembersActivity.startActivity(UserProfileIntents.createIntent(fanclubMembersActivity, memberUserId));
                return;
            case 15:
                NotificationActivity notificationActivity = (NotificationActivity) this.target;
                UserProfileIntents notificationIntents = UserActivity.sharedLock;
                long notificationUserId = user.id;
                notificationIntents.getClass();
                notificationActivity.startActivity(UserProfileIntents.createIntent(notificationActivity, notificationUserId));
                return;
            default:
                NotificationDetailActivity notificationDetailActivity = (NotificationDetailActivity) this.target;
                UserProfileIntents detailIntents = UserActivity.sharedLock;
                long detailUserId = user.id;
                detailIntents.getClass();
                notificationDetailActivity.startActivity(UserProfileIntents.createIntent(notificationDetailActivity, detailUserId));
                return;
        }
    }

    /**
     * Private; every branch returns and the fanclub argument is ignored.
     */
    private final void onFanclubUpdate(Fanclub fanclub) {
        switch (this.kind) {
            case 10:
                return;
            case 11:
                return;
            default:
                return;
        }
    }

    /**
     * Empty body that ignores its argument.
     */
    private final void ignoreFanclub(Fanclub fanclub) {
    }

    /**
     * Empty, like ignoreFanclub.
     */
    private final void skipFanclub(Fanclub fanclub) {
    }

    /**
     * Empty, like the two methods above.
     */
    private final void discardFanclub(Fanclub fanclub) {
    }

    /**
     * Kinds 7, 11, 12, 13, 17 and 18 have branches and any other kind treats target as an
     * ActionHolder; branches 11 and 17 cast the nested ListenerDispatcher's target directly, so
     * that dispatcher's kind is never consulted.
     */
    @Override
    public void onMovieClick(View view, Movie movie) {
        switch (this.kind) {
            case 7:
                CrossSearchResultActivity searchActivity = (CrossSearchResultActivity) this.target;
                // The search-selection log is sent with movie.secret before startActivity, so it
                // is recorded even if the launch throws.
                AnalyticsLogger.log(new SelectSearchRenewMovieLog(movie.secret));
                MoviePlayerIntents moviePlayerIntents = MoviePlayerActivity.companion;
                PlayMovieLog.Context context = PlayMovieLog.Context.SEARCH;
                // Starts the player with MovieStatus.SINGLE and the SEARCH play context; the
                // remaining literal arguments are passed as they stand.
                searchActivity.startActivity(MoviePlayerIntents.createIntent(moviePlayerIntents, searchActivity, movie, MovieStatus.SINGLE, false, null, context, 0, false, 216));
                return;
            case 11:
                MovieListHolder movieListHolder = (MovieListHolder) this.target;
                // A holder without a listener drops the click silently.
                ListenerDispatcher holderListener = movieListHolder.listener;
                if (holderListener != null) {
                    ((MovieSelectListener) holderListener.target).onMovieClick(view, movie);
                    return;
                }
                return;
            case 12:
                ((MovieSelectListener) this.target).onMovieClick(view, movie);
                return;
            case 13:
                ((HashTagMovieListActivity) this.target).openMovie(movie);
                return;
            case 17:
                MovieThumbnailAdapter movieThumbnailAdapter = (MovieThumbnailAdapter) this.target;
                // Same as kind 11, but the nested target is cast to MovieClickHandler.
                ListenerDispatcher adapterListener = movieThumbnailAdapter.clickListener;
                if (adapterListener != null) {
                    ((MovieClickHandler) adapterListener.target).onMovieClick(view, movie);
                    return;
                }
                return;
            case 18:
                ((MovieClickHandler) this.target).onMovieClick(view, movie);
                return;
            default:
                // Forwarded to the holder's ActionMovieListener when set, otherwise dropped.
                ActionHolder actionHolder = (ActionHolder) this.target;
                ActionMovieListener actionListener = actionHolder.listener;
                if (actionListener != null) {
                    actionListener.onMovieClick(view, movie);
                    return;
                }
                return;
        }
    }

    /**
     * Neither argument is checked; a null target is harmless for the empty callbacks, while the
     * forwarding ones fail at the first member access since casting null succeeds.
     */
    public ListenerDispatcher(Object target, int i) {
        this.kind = i;
        this.target = target;
    }
}
