/*
 * Zero-argument function whose kind field, fixed at construction, picks the value it supplies on
 * each invoke. The kinds cover JSON adapters, make-up parameter presets, default values for
 * composition locals, Unit results, a random UUID, a user-agent holder, and ViewModel factories
 * wired to repositories over an ApiClient2. Repository-backed kinds build new clients and
 * repositories on every call rather than sharing one. Any kind outside 0 to 28 falls to the
 * default branch.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import java.util.List;
import java.util.UUID;

import tv.quasalia.App;
import tv.quasalia.android.MyFollowersActivity;
import tv.quasalia.android.MyFollowingUsersActivity;
import tv.quasalia.android.common.MikkumaErrorView;
import tv.quasalia.android.common.QuasaliaReloadButtonView;
import tv.quasalia.android.livegame.MedalHistoryActivity;
import tv.quasalia.android.movieplayer.MoviePlayerGiftIconView;
import tv.quasalia.android.movieplayer.MovieTimeSkipButtonView;
import tv.quasalia.media.facesetting.MakeUpParameter;
import tv.quasalia.service.MirroringBroadcastService;
import tv.quasalia.service.data.LiveComment;
import tv.quasalia.service.data.LiveViewerInfo;
import tv.quasalia.service.data.event.EventUserMovieRankingData;
import tv.quasalia.util.GiftResourceManager;
import kotlin.Unit;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;
import com.squareup.moshi.Moshi;

public final class ProviderFactory implements kotlin.jvm.functions.Function0 {

    /**
     * Set once in the constructor. Each invoke branches on it, so a given instance always yields
     * the same sort of value.
     */
    public final int kind;

    public ProviderFactory(int i) {
        this.kind = i;
    }

    @Override
    public Object invoke() {
        int kind = this.kind;
        Unit unit = UnitResult.INSTANCE;

        switch (kind) {
            // Kind 0 hands out the viewer-info adapter obtained from LiveViewerInfo.
            case 0:
                return LiveViewerInfo.getAdapter2();
            // Kinds 1 and 3 always throw IllegalStateException, with a message naming the
            // CompositionLocal that was not provided.
            case 1:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 2: {
                androidx.compose.runtime.ProvidableCompositionLocal local = PrimaryLocals.local;
                // Kind 2 returns the shared DialogPresenter.kind3 value.
                return DialogPresenter.kind3;
            }
            case 3:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            // Kinds 4 and 5 return the default and the initial make-up parameter presets
            // respectively.
            case 4:
                return MakeUpParameter.defaultParameter();
            case 5:
                return MakeUpParameter.initialParameter();
            case 6: {
                int stability = CommentFeed.stability;
                Moshi.Builder factory = new Moshi.Builder();
                // A new Moshi.Builder is passed as both of the first two arguments, with
                // LiveComment as the target type. Kind 18 does the same for
                // EventUserMovieRankingData.
                return AppUtils.buildRequest(factory, factory, LiveComment.class);
            }
            case 7: {
                androidx.compose.runtime.ProvidableCompositionLocal local = SecondaryLocals.local;
                // Kind 7 supplies false and kind 8 supplies the EmptyState singleton.
                return Boolean.FALSE;
            }
            case 8:
                return EmptyState.INSTANCE;
            case 9: {
                int stability = MedalHistoryActivity.$stable;
                PollingTask pollingTask = new PollingTask(18);
                // Kind 9 wraps a PollingTask built with 18 in a RepositoryViewModelFactory whose
                // second argument is 1.
                return new RepositoryViewModelFactory(pollingTask, 1);
            }
            case 10: {
                int stability = MikkumaErrorView.$stable;
                // Kinds 10, 13, 16 and 17 return Unit.
                return unit;
            }
            case 11:
                // Kind 11 returns the GiftResourceManager instance from its companion rather than
                // a new object.
                return GiftResourceManager.Companion.getInstance();
            case 12: {
                List list = MirroringBroadcastService.ENTRIES;
                // Kind 12 returns this fixed name string.
                return "MirroringBroadcastComment";
            }
            case 13: {
                int stability = QuasaliaReloadButtonView.$stable;
                return unit;
            }
            case 14:
                // Kind 14 gives a new random UUID on every call.
                return UUID.randomUUID();
            case 15: {
                UserAgentHolder userAgentHolder = new UserAgentHolder();
                // The user agent is read once, when the holder is built, and stored in it.
                userAgentHolder.userAgent = NetworkHeaders.INSTANCE.getUserAgent();
                return userAgentHolder;
            }
            case 16: {
                int stability = MoviePlayerGiftIconView.$stable;
                return unit;
            }
            case 17: {
                int stability = MovieTimeSkipButtonView.$stable;
                return unit;
            }
            case 18: {
                Moshi.Builder factory2 = new Moshi.Builder();
                return AppUtils.buildRequest(factory2, factory2, EventUserMovieRankingData.class);
            }
            case 19:
                // Kind 19 delegates to StateHolderFactory.create.
                return StateHolderFactory.create();
            case 20: {
                int stability = MyFollowersActivity.$stable;
                Object lock = ApiClient2.lock;
                App app = App.instance;
                App app1 = AppContainer.getApp();
                // A new ApiClient2 over the application is wrapped in a UserRepositoryHolder. The
                // returned initializer factory registers only FollowersViewModel.
                ApiClient2 apiClient = new ApiClient2(app1);
                UserRepositoryHolder repositoryHolder = new UserRepositoryHolder(apiClient);
                InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
                RepositoryInitializer initializer = new RepositoryInitializer(repositoryHolder, 1);
                builder.addInitializer(Reflection.getOrCreateKotlinClass(FollowersViewModel.class), initializer);
                return builder.build();
            }
            case 21: {
                int stability = MyFollowingUsersActivity.$stable;
                Object lock = ApiClient2.lock;
                App app = App.instance;
                App app1 = AppContainer.getApp();
                ApiClient2 apiClient = new ApiClient2(app1);
                FollowingRepository followingRepository = new FollowingRepository(apiClient, 2);
                // Both repositories share this one client, unlike kind 27, which creates a
                // separate client for each.
                UserActionRepository userActionRepository = new UserActionRepository(apiClient, 6);
                App app2 = AppContainer.getApp();
                AppContextSource contextSource = new AppContextSource(app2, 19);
                InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
                // The initializer receives the two repositories and the context source, with 10 as
                // its first argument, and is registered for MyFollowingUsersViewModel.
                MultiRepositoryInitializer initializer = new MultiRepositoryInitializer(10, followingRepository, userActionRepository, contextSource);
                builder.addInitializer(Reflection.getOrCreateKotlinClass(MyFollowingUsersViewModel.class), initializer);
                return builder.build();
            }
            case 22: {
                Object lock = ApiClient2.lock;
                App app = App.instance;
                App app1 = AppContainer.getApp();
                UserRepositoryHolder repositoryHolder = new UserRepositoryHolder(new ApiClient2(app1));
                // Kinds 22 to 26 and 28 all build this same factory: a UserRepositoryHolder over a
                // new ApiClient2, with 2 as the second argument.
                return new RepositoryViewModelFactory(repositoryHolder, 2);
            }
            case 23: {
                Object lock = ApiClient2.lock;
                App app = App.instance;
                App app1 = AppContainer.getApp();
                UserRepositoryHolder repositoryHolder = new UserRepositoryHolder(new ApiClient2(app1));
                return new RepositoryViewModelFactory(repositoryHolder, 2);
            }
            case 24: {
                Object lock = ApiClient2.lock;
                App app = App.instance;
                App app1 = AppContainer.getApp();
                UserRepositoryHolder repositoryHolder = new UserRepositoryHolder(new ApiClient2(app1));
                return new RepositoryViewModelFactory(repositoryHolder, 2);
            }
            case 25: {
                Object lock = ApiClient2.lock;
                App app = App.instance;
                App app1 = AppContainer.getApp();
                UserRepositoryHolder repositoryHolder = new UserRepositoryHolder(new ApiClient2(app1));
                return new RepositoryViewModelFactory(repositoryHolder, 2);
            }
            case 26: {
                Object lock = ApiClient2.lock;
                App app = App.instance;
                App app1 = AppContainer.getApp();
                UserRepositoryHolder repositoryHolder = new UserRepositoryHolder(new ApiClient2(app1));
                return new RepositoryViewModelFactory(repositoryHolder, 2);
            }
            case 27: {
                Object lock = ApiClient2.lock;
                App app = App.instance;
                App app1 = AppContainer.getApp();
                CoroutineDelegate coroutineDelegate = new CoroutineDelegate(new ApiClient2(app1), 8);

                App app2 = AppContainer.getApp();
                ContractRepository contractRepository = new ContractRepository(new ApiClient2(app2), 6);
                // Kind 27 pairs a CoroutineDelegate and a ContractRepository, each with its own
                // ApiClient2 over the application.
                return new CombinedProvider(coroutineDelegate, contractRepository);
            }
            case 28: {
                Object lock = ApiClient2.lock;
                App app = App.instance;
                App app1 = AppContainer.getApp();
                UserRepositoryHolder repositoryHolder = new UserRepositoryHolder(new ApiClient2(app1));
                return new RepositoryViewModelFactory(repositoryHolder, 2);
            }
            default: {
                // Reached for any kind not listed, including negative ones, and builds the same
                // factory as kind 22.
                Object lock = ApiClient2.lock;
                App app = App.instance;
                App app1 = AppContainer.getApp();
                UserRepositoryHolder repositoryHolder = new UserRepositoryHolder(new ApiClient2(app1));
                return new RepositoryViewModelFactory(repositoryHolder, 2);
            }
        }
    }
}
