/*
 * Turns HomeFragment UI events into work on its collaborators. Entrance requests are launched in
 * the EntranceState view-model scope, and movie opening and progress display go to the host
 * activity when it is a BaseActivity. Pager moves and page requests go through the fragment's view
 * binding and HomeViewModel. Branches that use binding need the view to exist; while it is null
 * they end in throwUninitializedProperty.
 */
package unnamed;
import androidx.lifecycle.ViewModelKt;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.appbar.AppBarLayout;

import tv.quasalia.android.EntranceActivity;
import tv.quasalia.android.HomeFragment;
import tv.quasalia.android.SendRequestCoroutine;
import tv.quasalia.service.data.HomeLiveResponse;
import tv.quasalia.service.data.Movie;
import tv.quasalia.util.DialogUtils;
import tv.quasalia.widget.HomeViewPager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.MutableLiveData;

/**
 * Callback that routes one argument to one of several HomeFragment actions. The kind fixes the
 * branch, and each branch casts obj to its own type, so the caller must pass the type that branch
 * expects or the cast throws ClassCastException. Every branch returns Unit.INSTANCE.
 */
public final class HomeAction implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ HomeFragment host;

    public /* synthetic */ HomeAction(HomeFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        HomeFragment homeFragment = this.host;
        switch (kind) {
            // Requests for the live's owner, passing the live kind; the request runs
            // asynchronously, so invoke returns before it completes.
            case 0:
                HomeLiveResponse.KindLive live = (HomeLiveResponse.KindLive) obj;
                live.getClass();
                EntranceActivity.EntranceState entranceState = homeFragment.getEntranceState();
                long userId = live.getLive().user.id;
                String liveKind = live.getKind();
                entranceState.getClass();
                ViewUtils2.launch(ViewModelKt.getViewModelScope(entranceState), null, null, new SendRequestCoroutine(entranceState, userId, liveKind, null), 3);
                return unit;
            case 1:
                // Same request with only a user id and no kind; obj must be a non-null Long, since
                // unboxing null throws NullPointerException.
                long requestedUserId = ((Long) obj).longValue();
                entranceState = homeFragment.getEntranceState();
                entranceState.getClass();
                ViewUtils2.launch(ViewModelKt.getViewModelScope(entranceState), null, null, new SendRequestCoroutine(entranceState, requestedUserId, null, null), 3);
                return unit;
            case 2:
                ValuePair pair = (ValuePair) obj;
                FragmentActivity activity = homeFragment.getActivity();
                // A detached fragment or a host that is not a BaseActivity gives null here, and
                // the movie is silently not opened.
                BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                if (baseActivity != null) {
                    baseActivity.openMovie((Movie) pair.second);
                }
                return unit;
            case 3:
                // true shows progress and false hides it, both only when the host is a
                // BaseActivity; a null Boolean fails on unboxing.
                if (((Boolean) obj).booleanValue()) {
                    FragmentActivity activity2 = homeFragment.getActivity();
                    BaseActivity baseActivity2 = activity2 instanceof BaseActivity ? (BaseActivity) activity2 : null;
                    if (baseActivity2 != null) {
                        BaseActivity.showProgress(baseActivity2);
                    }
                } else {
                    FragmentActivity activity3 = homeFragment.getActivity();
                    BaseActivity baseActivity3 = activity3 instanceof BaseActivity ? (BaseActivity) activity3 : null;
                    if (baseActivity3 != null) {
                        baseActivity3.hideProgress();
                    }
                }
                return unit;
            case 4:
                Unit it = (Unit) obj;
                // Expands the app bar, then scrolls the page at the current pager position to its
                // top; a page without a data source only gets the expanded app bar.
                ComboButtonBinding comboButtonBinding = homeFragment.binding;
                if (comboButtonBinding == null) {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                ((AppBarLayout) comboButtonBinding.appBarLayout).setExpanded(true);
                HomePagesHolder recursiveUpdate = (HomePagesHolder) homeFragment.pagerAdapter.getValue();
                ComboButtonBinding comboButtonBinding2 = homeFragment.binding;
                if (comboButtonBinding2 == null) {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                // The current page must be a RankingMeta, or this cast throws.
                RankingMeta page = (RankingMeta) recursiveUpdate.getPage(((HomeViewPager) comboButtonBinding2.viewPager).getCurrentItem());
                AppDataSource dataSource = page.appDataSource;
                if (dataSource != null) {
                    page.scrollToTop(dataSource);
                }
                return unit;
            case 5:
                Integer pos = (Integer) obj;
                ComboButtonBinding comboButtonBinding3 = homeFragment.binding;
                if (comboButtonBinding3 == null) {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                ((HomeViewPager) comboButtonBinding3.viewPager).setCurrentItem(pos.intValue());
                // The pager moves first, then position 2 gets extra handling. Its page is taken as
                // a ConcertFragment, and unless its list already shows NOW_SHOWING, the ticket
                // dialog is dismissed and NOW_SHOWING is posted.
                pos.getClass();
                // For example, pos 1 only switches pages. Pos 2 with another list type also resets
                // the list, and pos 2 already on NOW_SHOWING only switches.
                if (pos.intValue() == 2) {
                    RankingMeta concertPage = (ConcertFragment) ((HomePagesHolder) homeFragment.pagerAdapter.getValue()).getPage(pos.intValue());
                    ConcertDataSource concertDataSource = (ConcertDataSource) concertPage.appDataSource;
                    if (concertDataSource != null) {
                        ConcertListState listState = concertDataSource.listState;
                        if (listState != null) {
                            MutableLiveData listData = listState.listData;
                            // postValue applies later on the main thread, so getValue can still
                            // return the old type right after this call.
                            if (listData.getValue() != ConcertListType.NOW_SHOWING) {
                                DialogUtils.Companion.dismiss(concertPage, "ConcertTicketDialog");
                                listData.postValue(ConcertListType.NOW_SHOWING);
                            }
                        }
                    }
                }
                return unit;
            case 6:
                String tag = (String) obj;
                ComboButtonBinding comboButtonBinding4 = homeFragment.binding;
                if (comboButtonBinding4 == null) {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                ((HomeViewPager) comboButtonBinding4.viewPager).setCurrentItem(1);
                // Page 1 is selected before the tag reaches tagRequest; like the search branch,
                // the post is delivered asynchronously.
                homeFragment.getHomeViewModel().tagRequest.postValue(tag);
                return unit;
            default:
                // Every kind of 7 or above lands here: page 0 is selected and the string is posted
                // to searchRequest.
                String search = (String) obj;
                ComboButtonBinding comboButtonBinding5 = homeFragment.binding;
                if (comboButtonBinding5 == null) {
                    NullChecks.throwUninitializedProperty("binding");
                    throw null;
                }
                ((HomeViewPager) comboButtonBinding5.viewPager).setCurrentItem(0);
                homeFragment.getHomeViewModel().searchRequest.postValue(search);
                return unit;
        }
    }
}
