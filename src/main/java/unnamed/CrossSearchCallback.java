package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.quasalia.android.CrossSearchActivity;
import tv.quasalia.service.KtApiError;
import tv.quasalia.service.data.RecommendTagMovies;
import tv.quasalia.service.data.RecommendUser;
import tv.quasalia.util.JsonUtils;
import tv.quasalia.widget.user.RecommendUserGridView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.collections.EmptyList;

/**
 * A single function object serves seven callbacks of the activity, chosen by mode, and every case
 * returns UnitResult.INSTANCE.
 */
public final class CrossSearchCallback implements Function1<Object, Unit> {
    public final CrossSearchActivity activity;
    public final int mode;

    public CrossSearchCallback(CrossSearchActivity crossSearchActivity, int mode) {
        this.mode = mode;
        this.activity = crossSearchActivity;
    }

    @Override
    public final Unit invoke(Object obj) {
        try {
            JSONArray optJSONArray;
            Unit unit = UnitResult.INSTANCE;
            CrossSearchActivity CrossSearchActivity = this.activity;
            switch (this.mode) {
                case 0:
                    KtApiError response = (KtApiError) obj;
                    CrossSearchActivity.updateVisibility();
                    // A null response is still reported, with null data.
                    ErrorReporter.report(response != null ? response.getError() : null, null);
                    return unit;
                case 1:
                    TextFieldValue callable = (TextFieldValue) obj;
                    // A null query throws before the state is set.
                    callable.getClass();
                    ((MutableState) CrossSearchActivity.searchQuery).setValue(callable);
                    return unit;
                case 2:
                    Boolean hasFocus = (Boolean) obj;
                    ((MutableState) CrossSearchActivity.hasSearchFocus).setValue(hasFocus);
                    // Search mode opens only when focus is gained while the activity is not
                    // paused. Losing focus leaves it unchanged.
                    if (!CrossSearchActivity.paused && hasFocus.booleanValue()) {
                        ((MutableState) CrossSearchActivity.isSearchMode)
                            .setValue(Boolean.TRUE);
                        CrossSearchActivity.showSearchResults(true);
                    }
                    return unit;
                case 3:
                    String query = (String) obj;
                    query.getClass();
                    // An empty query is ignored, so it is neither saved nor opened.
                    if (query.length() > 0) {
                        ArrayList history = CrossSearchActivity.searchHistory;
                        if (history != null) {
                            // Removing the query first moves a repeated query to the front instead
                            // of adding it twice. The trim keeps three, so [a,b,c] plus d gives
                            // [d,a,b].
                            history.remove(query);
                            history.add(0, query);
                            while (history.size() > 3) {
                                history.remove(3);
                            }
                        }
                        // The search opens even when the history list is null.
                        CrossSearchActivity.openSearchResult(query);
                    }
                    return unit;
                case 4:
                    JSONObject usersJson = (JSONObject) obj;
                    JSONArray sampled;
                    List users = null;
                    // A null object, a missing "users" array or a null sample all end with an
                    // empty list. The value 6 is passed as the sample size.
                    if (!(usersJson == null || (optJSONArray = usersJson.optJSONArray("users")) == null || (sampled = JsonUtils.samplingArray(optJSONArray, 6)) == null)) {
                        users = RecommendUser.Companion.toRecommendUsers(sampled);
                    }
                    if (users == null) {
                        users = EmptyList.INSTANCE;
                    }
                    CrossSearchActivity.recommendedUsers = users;
                    CrossSearchBinding binding = CrossSearchActivity.binding;
                    // A null binding throws, but only after recommendedUsers has been stored.
                    if (binding == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    RecommendUserGridView recommendGrid = (RecommendUserGridView) binding.recommendGrid;
                    recommendGrid.setData((List<RecommendUser>) users);
                    recommendGrid.setListener(new RecommendClickHandler(CrossSearchActivity));
                    CrossSearchActivity.observeRecommendations();
                    return unit;
                case 5:
                    KtApiError errorResponse = (KtApiError) obj;
                    // On error, recommendations are still observed before the error is reported.
                    CrossSearchActivity.observeRecommendations();
                    ErrorReporter.report(errorResponse != null ? errorResponse.getError() : null, null);
                    return unit;
                default:
                    JSONObject sectionsJson = (JSONObject) obj;
                    // Suggestions are replaced rather than merged on every response, even a null
                    // one.
                    CrossSearchActivity.suggestions = new ArrayList();
                    if (!(sectionsJson == null || (optJSONArray = sectionsJson.optJSONArray("sections")) == null)) {
                        int length = optJSONArray.length();
                        for (int i2 = 0; i2 < length; i2++) {
                            JSONObject sectionJson = optJSONArray.optJSONObject(i2);
                            if (sectionJson != null) {
                                CrossSearchActivity.suggestions.add(new RecommendTagMovies(sectionJson));
                            }
                        }
                        CrossSearchBinding searchBinding = CrossSearchActivity.binding;
                        if (searchBinding == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        // With no sections, whatever adapter the RecyclerView already has is left
                        // in place.
                        if (CrossSearchActivity.suggestions.size() > 0) {
                            SuggestionAdapter adapter = new SuggestionAdapter();
                            adapter.items = new ArrayList();
                            adapter.setHasStableIds(true);
                            ArrayList suggestions = CrossSearchActivity.suggestions;
                            suggestions.getClass();
                            ArrayList items = new ArrayList();
                            adapter.items = items;
                            items.addAll(suggestions);
                            // The range starts at 0 and covers every item, so 4 sections notify
                            // positions 0 to 3.
                            adapter.notifyItemRangeChanged(0, ((ArrayList) adapter.items).size());
                            adapter.listener = new SearchNavigator(CrossSearchActivity);
                            RecyclerView recyclerView = searchBinding.recyclerView;
                            recyclerView.setLayoutManager(new LinearLayoutManager(1));
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setAdapter(adapter);
                        }
                    }
                    // Visibility is updated whether or not any sections arrived.
                    CrossSearchActivity.updateVisibility();
                    return unit;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
