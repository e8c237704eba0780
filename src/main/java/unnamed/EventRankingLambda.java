/*
 * Supplies values for an event user ranking fragment, chosen by mode: mode 0 reads the current
 * ranking from the view model's UI state, mode 1 builds the ViewModel factory for
 * RankingViewModel, and any other mode opens the event's link in a full-screen web dialog. Mode 1
 * wires a new ApiClient2 for the app into an event API and two endpoints, which back a repository
 * handed, with the event and the use-case argument, to the initializer.
 */
package unnamed;

import tv.quasalia.App;
import tv.quasalia.android.event.EventUserRankingFactory;
import tv.quasalia.android.event.EventUserRankingFragment;
import tv.quasalia.service.data.LiveEvent;
import tv.quasalia.util.DialogUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventRankingLambda implements Function0 {
	public final int mode;
	public final EventUserRankingFragment fragment;

	public EventRankingLambda(EventUserRankingFragment eventUserRankingFragment, int i) {
		this.mode = i;
		this.fragment = eventUserRankingFragment;
	}

	@Override
	public final Object invoke() {
		switch (this.mode) {
			case 0:
				EventUserRankingFactory eventUserRankingFactory = EventUserRankingFragment.companion;
				// Reads the state flow's current value at call time, so later emissions are not
				// reflected in the returned ranking.
				return ((RankingState) this.fragment.getViewModel().uiState.stateFlow.getValue()).ranking;
			case 1:
				EventUserRankingFactory eventUserRankingFactory2 = EventUserRankingFragment.companion;
				Object sharedInstance = ApiClient2.instance;
				App currentApp = App.current;
				App app = AppContextHolder.getApp();
				ApiClient2 client = new ApiClient2(app);
				EventApi eventApi = new EventApi(client);
				// The two endpoints share one client and differ only by the mode argument 0 or 1.
				ApiEndpoint firstEndpoint = new ApiEndpoint(client, 0);
				ApiEndpoint secondEndpoint = new ApiEndpoint(client, 1);
				EventRankingRepository repository = new EventRankingRepository(eventApi, firstEndpoint, secondEndpoint);
				LiveEvent event = this.fragment.getEvent2();
				// The use-case argument comes from the third entry of the fragment's delegated
				// properties.
				UseCaseArgument argument = (UseCaseArgument) this.fragment.useCaseArgument.getValue(this.fragment, EventUserRankingFragment.delegatedProperties[2]);
				ViewModelFactoryBuilder builder = new ViewModelFactoryBuilder(0);
				InitializerLambda initializer = new InitializerLambda(17, event, argument, repository);
				// Registering the initializer under RankingViewModel's Kotlin class makes the
				// built factory create that type from the event, argument and repository.
				builder.addInitializer(ClassLookup.INSTANCE.kotlinClass(RankingViewModel.class), initializer);
				return builder.build();
			default:
				EventUserRankingFactory eventUserRankingFactory3 = EventUserRankingFragment.companion;
				WebViewDialogCompanion companion = WebViewDialogFragment.companion;
				String link = this.fragment.getEvent2().getLink();
				String title = this.fragment.getEvent2().getTitle();
				// The dialog is shown on this fragment under the tag fullScreenWebDialog, and this
				// branch returns Unit.
				DialogUtilsKt.show(WebViewDialogCompanion.newDxWithValues(link, title), this.fragment, "fullScreenWebDialog");
				return Unit.INSTANCE;
		}
	}
}
