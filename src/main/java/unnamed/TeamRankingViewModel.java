/*
 * Converts the JSON status of a StatusRequest into a TeamRankingUiState for one live event. The
 * constructor maps the status flow into uiState inside the view model scope, seeded from the
 * status value current at that moment. toUiState picks the load state from the JSON source's
 * subtype and builds the item list: a banner, optional tier switches, and items derived from the
 * teams array.
 */
package unnamed;
import androidx.lifecycle.ViewModelKt;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import tv.quasalia.service.data.LiveEvent;
import tv.quasalia.service.data.TieredRankingSwitches;
import tv.quasalia.util.JsonUtilsKt;
import tv.quasalia.widget.ItemType;
import tv.quasalia.widget.TeamRankingListView;

public final class TeamRankingViewModel extends ViewModel {
    public final BoolStateHolder uiState;
    public final StatusRequest viewModel;
    public final LiveEvent event;

    public TeamRankingViewModel(LiveEvent liveEvent, StatusRequest statusRequest) {
        this.event = liveEvent;
        this.viewModel = statusRequest;
        BoolStateHolder status = statusRequest.status;
        // event must already be assigned here, because the seed value comes from calling toUiState
        // synchronously on the status flow's current value.
        this.uiState = FetchHandler.stateIn(new ViewModelFlow(status, this, 2), ViewModelKt.getViewModelScope(this), new SharingConfig(0L, Long.MAX_VALUE), toUiState((JsonSource) status.flow.getValue()));
    }

    public final TeamRankingUiState toUiState(JsonSource jsonSource) {
        LoadState5 loadState5;
        // Each of the four JsonSource kinds maps to one load state; any other subtype goes to
        // throwUnsupportedOperation, and the null return is reached only if that call returns.
        if (jsonSource instanceof InitialJson) {
            loadState5 = LoadState5.INITIAL;
        } else if (jsonSource instanceof LoadedJson) {
            loadState5 = LoadState5.SUCCESS;
        } else if (jsonSource instanceof LoadingJson) {
            loadState5 = LoadState5.LOADING;
        } else if (jsonSource instanceof FailedJson) {
            loadState5 = LoadState5.ERROR;
        } else {
            ConfigurableDispatcher.throwUnsupportedOperation();
            return null;
        }
        // Items are built only when toJson returns non-null; otherwise the state carries an empty
        // list and the holder's untouched count, whatever the load state.
        JSONObject json = jsonSource.toJson();
        LiveEvent liveEvent = this.event;
        liveEvent.getClass();
        IntHolder intHolder = new IntHolder();
        ArrayList arrayList = new ArrayList();
        if (json != null) {
            TeamRankingListView.Item item = new TeamRankingListView.Item.Banner(ItemType.Banner);
            item.data = liveEvent;
            arrayList.add(item);
            // The All and Movies tier switches are added directly after the banner, and only when
            // the event shows categories.
            if (liveEvent.isShowCategories()) {
                TeamRankingListView.Item tieredRankingSwitchListItems = new TeamRankingListView.Item.TieredRankingSwitchListItems(ItemType.TieredRankingSwitchListItems);
                tieredRankingSwitchListItems.data = ComposeUiUtils2.listOfArgs(new TieredRankingSwitches[]{TieredRankingSwitches.All, TieredRankingSwitches.Movies});
                arrayList.add(tieredRankingSwitchListItems);
            }
            // optJSONArray returns null when "teams" is missing or not an array, leaving just the
            // banner and any switches. Otherwise each object goes to ContentLambda3 with its
            // index, which gets intHolder and arrayList as its only way to affect the result.
            JSONArray optJSONArray = json.optJSONArray("teams");
            if (optJSONArray != null) {
                JsonUtilsKt.mapEachObjectIndexed(optJSONArray, new ContentLambda3(intHolder, arrayList, 10));
            }
        }
        int teamCount = Integer.valueOf(intHolder.value).intValue();
        return new TeamRankingUiState(loadState5, arrayList, teamCount);
    }
}
