/*
 * Observer callbacks for HomeFragment, chosen by kind; each takes the observed value and returns
 * Unit. They toggle busy, overlay, popup and click-blocking state on the binding, and reset the
 * home screen to the recommend tab. They also post parsed gift data, user data and error signals
 * to the view model, and clear cached preferences before resubscribing. Kind 7 creates kinds 4 and
 * 5 itself as observers of a profile request, so the user it loads is stored on the fragment and
 * reused on later kind 7 calls.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import android.content.Context;

import org.json.JSONObject;

import tv.quasalia.android.HomeFragment;
import tv.quasalia.service.data.MovieGiftItem;
import tv.quasalia.service.data.NaviMovies;
import tv.quasalia.service.data.User;
import tv.quasalia.util.LiveDataUtilsKt;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.widget.ChildContentNotClickableView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

/**
 * Callbacks for HomeFragment selected by kind. Every kind that touches binding throws when it is
 * null, so these must only fire while the view exists.
 */
public final class FragmentCallbacks implements Function1<Object, Unit> {
    public final int kind;
    public final HomeFragment fragment;

    public FragmentCallbacks(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.fragment = homeFragment;
    }

    @Override // unnamed.Function1
    public final Unit invoke(Object obj) {
        // Cases 1 and 11 both put the player back into this RECOMMEND mode.
        HomeTab playerMode = HomeTab.RECOMMEND;
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        HomeFragment homeFragment = this.fragment;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                HomeBinding binding = homeFragment.binding;
                if (binding != null) {
                    binding.setBusy(bool);
                    return unit;
                }
                // throwUninitializedPropertyAccessException always throws. The throw null after it
                // is never reached and only ends the branch for the compiler.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                Unit unit2 = (Unit) obj;
                // Marks the next resume as the first one and empties both navigation movie lists
                // before switching back to the first page.
                homeFragment.firstResume = true;
                homeFragment.getViewModel().naviMovies.postValue(new NaviMovies());
                homeFragment.getViewModel().secondaryNaviMovies.postValue(new NaviMovies());
                HomeBinding binding2 = homeFragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.setPlayerMode(playerMode);
                HomeBinding binding3 = homeFragment.binding;
                if (binding3 != null) {
                    // false jumps to page 0 without smooth scrolling.
                    binding3.pager.setCurrentItem(0, false);
                    AppPreferences.companion.of(homeFragment.getContext()).setLastViewedRecommendMovie(""); // saveString: the one string slot the home keeps besides the cache
                    // Clears the cached recommended-movies response and resets the stored last
                    // viewed tab to 0.
                    new AppPreferences(homeFragment.getActivity()).recommendedMoviesResponse.setString(AppPreferences.delegates[61], "");
                    new AppPreferences(homeFragment.getActivity()).lastViewedMovieTab.setInt(AppPreferences.delegates[59], 0);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                ((tv.quasalia.service.ApiResult) obj).getClass();
                // The ApiResult content is ignored; a failure only raises the errorOccurred flag.
                homeFragment.getViewModel().errorOccurred.postValue(Boolean.TRUE);
                return unit;
            case 3:
                JSONObject jSONObject = (JSONObject) obj;
                jSONObject.getClass();
                Object result;
                try {
                    // A new Moshi with the Kotlin reflection adapter is built on each call. Any
                    // throw while building or parsing becomes a Result.Failure, and then nothing
                    // is posted.
                    Moshi.Builder adapterFactory = new Moshi.Builder();
                    adapterFactory.add(new KotlinJsonAdapterFactory());
                    result = (MovieGiftItem) adapterFactory.build().adapter(MovieGiftItem.class).fromJson(jSONObject.toString());
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                if (!(result instanceof Result.Failure)) {
                    homeFragment.getViewModel().movieGift.postValue((MovieGiftItem) result);
                }
                return unit;
            case 4:
                // The user is kept on the fragment so a later kind 7 call can repost it without a
                // new request.
                homeFragment.user = new User((JSONObject) obj);
                homeFragment.getViewModel().currentUser.postValue(homeFragment.user);
                return unit;
            case 5:
                ((tv.quasalia.service.ApiResult) obj).getClass();
                Context context = homeFragment.getContext();
                // With no Context, as when the fragment is detached, the error toast is skipped.
                if (context != null) {
                    ViewUtilsKt.showErrorToast(context, 2131953286);
                    return unit;
                }
                return unit;
            case 6:
                // Same as kind 0.
                Boolean bool2 = (Boolean) obj;
                HomeBinding binding4 = homeFragment.binding;
                if (binding4 != null) {
                    binding4.setBusy(bool2);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 7:
                Unit unit3 = (Unit) obj;
                User user = homeFragment.user;
                // A cached user is reposted. Otherwise a profile request is set up, with kind 4
                // receiving the user JSON and kind 5 the error result.
                if (user != null) {
                    homeFragment.getViewModel().currentUser.postValue(user);
                } else {
                    DelayedLifecycleObserver delayedLifecycleObserver = new DelayedLifecycleObserver(homeFragment, 6);
                    LiveDataUtilsKt.observeNonNullOn(delayedLifecycleObserver.visibleData, homeFragment, new FragmentCallbacks(homeFragment, 4));
                    LiveDataUtilsKt.observeNonNullOn(delayedLifecycleObserver.statusData, homeFragment, new FragmentCallbacks(homeFragment, 5));
                    // ObserverCallback kind 11: the signed-in user's profile (/v4/user/{id}/profile of the session's user).
                    AuthTokenStore session = AuthTokenStore.sessionManager.loadSession(homeFragment.requireContext());
                    // Without a saved session, the request uses user id 0.
                    long userId = session != null ? session.userId : 0L;
                    // The request starts only after both observers are attached.
                    delayedLifecycleObserver.init(homeFragment.requireContext(), client -> { ((ApiClient2) client).getUserProfile(userId, delayedLifecycleObserver.updateRunnable); return Unit.INSTANCE; });
                }
                return unit;
            case 8:
                Boolean bool3 = (Boolean) obj;
                HomeBinding binding5 = homeFragment.binding;
                if (binding5 != null) {
                    bool3.getClass();
                    binding5.setOverlayShown(bool3);
                    // Child clicks are blocked while the overlay shows: true turns setChildClick
                    // off, and false turns it back on.
                    binding5.contentView.setChildClick(!bool3.booleanValue());
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 9:
                Boolean bool4 = (Boolean) obj;
                HomeBinding binding6 = homeFragment.binding;
                if (binding6 != null) {
                    bool4.getClass();
                    // Same rule as the overlay, applied to the popup.
                    binding6.setPopupShown(bool4);
                    binding6.contentView.setChildClick(!bool4.booleanValue());
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 10:
                Unit unit4 = (Unit) obj;
                Context context2 = homeFragment.getContext();
                if (context2 != null) {
                    // Without a Context the cache is left alone, but observers are still
                    // resubscribed.
                    AppPreferences.companion.of(context2).recommendedMoviesResponse.setString(AppPreferences.delegates[61], "");
                }
                homeFragment.subscribeObservers();
                homeFragment.observeNaviUpdates();
                return unit;
            case 11:
                Integer num = (Integer) obj;
                HomeBinding binding7 = homeFragment.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The Integer value is not used; only the pager position matters. From page 3,
                // say, it scrolls to page 0 with the default animation and sets RECOMMEND. On page
                // 0, nothing changes.
                if (binding7.pager.getCurrentItem() != 0) {
                    HomeBinding binding8 = homeFragment.binding;
                    if (binding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding8.pager.setCurrentItem(0);
                    HomeBinding binding9 = homeFragment.binding;
                    if (binding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding9.setPlayerMode(playerMode);
                }
                return unit;
            default:
                Boolean bool5 = (Boolean) obj;
                HomeBinding binding10 = homeFragment.binding;
                if (binding10 != null) {
                    // Here the value is passed straight through, the opposite sense from kinds 8
                    // and 9.
                    ChildContentNotClickableView childContentNotClickableView = binding10.contentView;
                    bool5.getClass();
                    childContentNotClickableView.setChildClick(bool5.booleanValue());
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
