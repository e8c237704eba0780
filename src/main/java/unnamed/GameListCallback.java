/*
 * Handles the result of a paged game list request for one of two view models: variant 0 targets
 * FragmentViewModel and parses a GameMakerList, any other variant targets GameTitleViewModel and
 * parses a GameTitleDataList. On success it appends the new items to the page held in holder,
 * caches the merged page under tag and posts the list and paging state; on an error or a parse
 * failure it posts error state and messages. All updates go through LiveData postValue, so
 * observers see them later on the main thread. The two branches run the same steps on different
 * types.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import android.app.Application;

import java.util.ArrayList;

import org.json.JSONObject;

import tv.quasalia.App;
import tv.quasalia.service.data.GameMakerList;
import tv.quasalia.service.data.GameTitleDataList;
import tv.quasalia.util.JsonUtils;
import kotlin.Unit;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import androidx.lifecycle.MutableLiveData;

public final class GameListCallback implements ResultCallback6 {
    /**
     * Variant 0 selects the maker list path on FragmentViewModel; every other value selects the
     * title path on GameTitleViewModel.
     */
    public final int variant;
    public final BaseViewModel owner;
    /**
     * Holds the previously loaded page, or null before the first page; its items are copied ahead
     * of the new ones.
     */
    public final ValueHolder4 holder;
    /**
     * Page number of this request; the stored page gets page + 1, so the next request continues
     * from there.
     */
    public final int page;
    public final String tag;
    /**
     * When true, failures also put pagingState into ERROR.
     */
    public final boolean showProgress;

    public GameListCallback(BaseViewModel owner, ValueHolder4 holder, int page, String tag, boolean showProgress, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.holder = holder;
        this.page = page;
        this.tag = tag;
        this.showProgress = showProgress;
    }

    @Override
    public final void onError(final ApiError apiError) {
        switch (this.variant) {
            case 0: {
                // A canceled request still gets the ERROR paging state when showProgress is set,
                // but no message and no error view.
                final boolean canceled = ((ResultHolder)apiError.error).canceled;
                final FragmentViewModel fragmentViewModel = (FragmentViewModel)this.owner;
                if (this.showProgress) {
                    fragmentViewModel.pagingState.postValue(PagingState.ERROR);
                }
                final Object loading = fragmentViewModel.isLoading.getValue();
                // The message and error view appear only while isLoading is TRUE; otherwise
                // isLoading is left unchanged here.
                if (ObjectChecks.areEqual(loading, Boolean.TRUE) && !canceled) {
                    final String s = apiError.responseBody();
                    final Application application = fragmentViewModel.application;
                    // The error text is taken from the response body when it holds one, else from
                    // a fixed string resource.
                    fragmentViewModel.errorMessage.postValue(JsonUtils.extractErrorMessageIfExist(s, ((App)application).getString(2131953286)));
                    fragmentViewModel.isLoading.postValue(Boolean.FALSE);
                    fragmentViewModel.showErrorView.postValue(Boolean.TRUE);
                }
                return;
            }
            default: {
                // Same handling as variant 0, applied to GameTitleViewModel.
                final boolean canceled = ((ResultHolder)apiError.error).canceled;
                final GameTitleViewModel gameTitleViewModel = (GameTitleViewModel)this.owner;
                if (this.showProgress) {
                    gameTitleViewModel.pagingState.postValue(PagingState.ERROR);
                }
                final Object loading = gameTitleViewModel.isLoading.getValue();
                if (ObjectChecks.areEqual(loading, Boolean.TRUE) && !canceled) {
                    final String c = apiError.responseBody();
                    final Application application = gameTitleViewModel.application;
                    gameTitleViewModel.errorMessage.postValue(JsonUtils.extractErrorMessageIfExist(c, ((App)application).getString(2131953286)));
                    gameTitleViewModel.isLoading.postValue(Boolean.FALSE);
                    gameTitleViewModel.showErrorView.postValue(Boolean.TRUE);
                }
                return;
            }
        }
    }

    @Override
    public final void onSuccess(final Object o) {
        switch (this.variant) {
            case 0: {
                final JSONObject jsonObject = (JSONObject)o;
                final FragmentViewModel fragmentViewModel = (FragmentViewModel)this.owner;
                final MutableLiveData showErrorView = fragmentViewModel.showErrorView;
                final MutableLiveData isLoading = fragmentViewModel.isLoading;
                final MutableLiveData pagingState = fragmentViewModel.pagingState;
                // The error view is hidden before parsing, whether or not parsing succeeds.
                showErrorView.postValue(Boolean.FALSE);
                Object parsed;
                // Any throwable from building the adapter or parsing becomes a Result failure,
                // which counts as null below.
                try {
                    final Moshi.Builder d19 = new Moshi.Builder();
                    d19.add(new KotlinJsonAdapterFactory());
                    parsed = (GameMakerList)new JsonAdapterProvider(d19).adapter(GameMakerList.class).fromJson(jsonObject.toString());
                } catch (Throwable throwable) {
                    parsed = ResultKt.createFailure(throwable);
                }
                // Only a successfully parsed list leaves result as Unit; null or a failure sets
                // result to null and takes the error path.
                final GameMakerList gameMakerList = (GameMakerList)(parsed instanceof Result.Failure ? null : parsed);
                Unit result = Unit.INSTANCE;
                if (gameMakerList != null) {
                    final MakerPage previous = (MakerPage)this.holder.value;
                    ArrayList list;
                    if (previous != null) {
                        // The earlier page's items are copied so the cached page is not changed in
                        // place; the new items go after them.
                        list = new ArrayList<>(previous.items);
                    } else {
                        list = new ArrayList<>();
                    }
                    list.addAll(gameMakerList.getGameMakers());
                    // Example: the previous page had 20 items and page is 1, and the response has
                    // 20 more with hasNext true, so the list holds 40, the cached page number is 2
                    // and pagingState becomes HAS_NEXT.
                    final MakerPage makerPage = new MakerPage(this.page + 1, list, gameMakerList.getHasNext());
                    fragmentViewModel.pageCache.put(this.tag, makerPage);
                    // hasNext false gives LIMIT_CONTENT instead of HAS_NEXT.
                    pagingState.postValue(gameMakerList.getHasNext() ? PagingState.HAS_NEXT : PagingState.LIMIT_CONTENT);
                    fragmentViewModel.items.postValue(list);
                } else {
                    result = null;
                }
                if (result == null) {
                    if (this.showProgress) {
                        pagingState.postValue(PagingState.ERROR);
                    }
                    // A parse failure shows the generic message only if a load was in progress;
                    // isLoading is read before the FALSE posted below takes effect.
                    if (ObjectChecks.areEqual(isLoading.getValue(), Boolean.TRUE)) {
                        final Application application = fragmentViewModel.application;
                        fragmentViewModel.errorMessage.postValue(((App)application).getString(2131953286));
                    }
                }
                // isLoading is cleared on every success callback, including one whose parsing
                // failed.
                isLoading.postValue(Boolean.FALSE);
                return;
            }
            // Same steps as variant 0, with GameTitleDataList, TitlePage and getGameTitles in
            // place of the maker types.
            default: {
                final JSONObject jsonObject = (JSONObject)o;
                final GameTitleViewModel gameTitleViewModel = (GameTitleViewModel)this.owner;
                final MutableLiveData showErrorView = gameTitleViewModel.showErrorView;
                final MutableLiveData isLoading = gameTitleViewModel.isLoading;
                final MutableLiveData pagingState = gameTitleViewModel.pagingState;
                showErrorView.postValue(Boolean.FALSE);
                Object parsed;
                try {
                    final Moshi.Builder d19 = new Moshi.Builder();
                    d19.add(new KotlinJsonAdapterFactory());
                    parsed = (GameTitleDataList)new JsonAdapterProvider(d19).adapter(GameTitleDataList.class).fromJson(jsonObject.toString());
                } catch (Throwable throwable) {
                    parsed = ResultKt.createFailure(throwable);
                }
                final GameTitleDataList gameTitleDataList = (GameTitleDataList)(parsed instanceof Result.Failure ? null : parsed);
                Unit result = Unit.INSTANCE;
                if (gameTitleDataList != null) {
                    final TitlePage previous = (TitlePage)this.holder.value;
                    ArrayList list;
                    if (previous != null) {
                        list = new ArrayList<>(previous.items);
                    } else {
                        list = new ArrayList<>();
                    }
                    list.addAll(gameTitleDataList.getGameTitles());

                    final TitlePage titlePage = new TitlePage(this.page + 1, list, gameTitleDataList.getHasNext());
                    gameTitleViewModel.pageCache.put(this.tag, titlePage);
                    pagingState.postValue(gameTitleDataList.getHasNext() ? PagingState.HAS_NEXT : PagingState.LIMIT_CONTENT);
                    gameTitleViewModel.items.postValue(list);
                } else {
                    result = null;
                }
                if (result == null) {
                    if (this.showProgress) {
                        pagingState.postValue(PagingState.ERROR);
                    }
                    if (ObjectChecks.areEqual(isLoading.getValue(), Boolean.TRUE)) {
                        final Application application = gameTitleViewModel.application;
                        gameTitleViewModel.errorMessage.postValue(((App)application).getString(2131953286));
                    }
                }
                isLoading.postValue(Boolean.FALSE);
                return;
            }
        }
    }
}
