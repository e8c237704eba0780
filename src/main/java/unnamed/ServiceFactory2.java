/*
 * A single Function0 whose invoke returns a different value for each id fixed at construction. The
 * values include account and service objects, view-model initializer sets, UI defaults such as
 * placeholder text, colors and color schemes, and plain default values. Most container-backed ids
 * build a fresh ServiceContainer from the application on every call, so each invoke hands back new
 * objects. Initializer ids register one initializer for one view-model class in an
 * InitializerBuilder and return what build produces. Id 28 never returns normally, and any
 * unlisted id returns the float 1.0.
 */
package unnamed;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.jvm.internal.Reflection;
import androidx.compose.runtime.SnapshotStateKt;

import android.os.Build;

import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

import tv.quasalia.App;
import tv.quasalia.android.AccountActivity;
import tv.quasalia.media.facesetting.BeautyParameter;
import tv.quasalia.media.facesetting.ColorFilterParameter;
import tv.quasalia.service.data.AdBonusGift;
import tv.quasalia.service.data.L1Gift;
import tv.quasalia.service.data.SpecialGift;
import tv.quasalia.util.LiveWebSocket;
import tv.quasalia.util.tts.QuasaliaTextToSpeech;
import kotlin.jvm.functions.Function0;
import kotlin.KotlinNothingValueException;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class ServiceFactory2 implements Function0 {
  /**
   * Chooses the branch that invoke runs; it cannot change after construction.
   */
  public final int id;

  public ServiceFactory2(int id) {
    this.id = id;
  }

  @Override
  public final Object invoke() {
    switch (id) {
      case 0: {
        AccountActivity.Companion activityCompanion = AccountActivity.Companion;
        Object companion = AppPreferences.companion;
        App app = App.instance;
        // Builds AppPreferences on the application from AppContainer.getApp and wraps it in a new
        // AccountStore, so each call yields a separate store.
        App application = AppContainer.getApp();
        AppPreferences preferences = new AppPreferences(application);
        AccountStore provider = new AccountStore(preferences);
        return provider;
      }
      case 1: {
        SharedConfig config = SharedConfigHolder.config;
        // Id 1 yields Unit rather than a value.
        return kotlin.Unit.INSTANCE;
      }
      case 2: {
        ClientFactory factory = ClientFactory.INSTANCE;
        // Ids 2 and 3 run the same code, and both return the result of ClientFactory.create().
        return ClientFactory.create();
      }
      case 3: {
        ClientFactory factory = ClientFactory.INSTANCE;
        return ClientFactory.create();
      }
      case 4:
        // Formats a user-agent style string from a fixed app token, the Android release and the
        // device model. On an Android 14 device, for example, it reads "(Linux; Android 14;
        // <model>)" after the token. The copied array keeps all three values, one for each %s
        // slot.
        return String.format("%s (Linux; Android %s; %s)",
            Arrays.copyOf(
                new Object[]{ "streamapp/20.3.0", Build.VERSION.RELEASE, Build.MODEL },
                3
            ));
      case 5: {
        App app = App.instance;
        // Returns a fixed id string that does not depend on the app instance.
        return "a200300";
      }
      case 6: {
        Object companion = ServiceContainer.companion;
        App app = App.instance;
        App application = AppContainer.getApp();
        ServiceContainer container = new ServiceContainer(application);
        // Returns a FactoryLambda around a ServiceProvider on a container created for this call
        // alone.
        ServiceProvider provider = new ServiceProvider(container, 16);
        return new FactoryLambda(provider, 3);
      }
      case 7: {
        // The int is taken as a packed ARGB color, and the result is wrapped in a ColorHolder.
        long color = ColorKt.Color(1308617531);
        return new ColorHolder(color);
      }
      case 8: {
        ProvidableCompositionLocal local = ContentLocals.local;
        // Returns null as this id's value.
        return null;
      }
      case 9:
        // Returns a new BeautyParameter from its no-argument constructor on every call.
        return new BeautyParameter();
      case 10:
        // Returns a Compose mutable state that starts at false. Under structural equality, writing
        // a value equal to the current one does not count as a change.
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
      case 11:
        // Creates a new text-to-speech object on every call.
        return new QuasaliaTextToSpeech();
      case 12: {
        Object companion = ServiceContainer.companion;
        App app = App.instance;
        App application = AppContainer.getApp();
        ServiceContainer container = new ServiceContainer(application);
        RepositoryProvider provider = new RepositoryProvider(container, 3);
        // Same shape as id 6, but the FactoryLambda wraps a RepositoryProvider.
        return new FactoryLambda(provider, 0);
      }
      case 13: {
        Object companion = ServiceContainer.companion;
        App app = App.instance;
        App application = AppContainer.getApp();
        ServiceContainer container = new ServiceContainer(application);
        ApiProvider apiProvider = new ApiProvider(container, 0);
        RepositoryProvider repositoryProvider = new RepositoryProvider(container, 0);
        ServiceProvider serviceProvider = new ServiceProvider(container, 3);
        StoreProvider storeProvider = new StoreProvider(container, 0);
        SourceProvider sourceProvider = new SourceProvider(container, 0);
        InitializerBuilder builder = new InitializerBuilder(0);
        // All five providers share the one container built above, so every dependency of the
        // content initializer comes from the same application container.
        ContentInitializer initializer = new ContentInitializer(apiProvider, repositoryProvider, serviceProvider, storeProvider, sourceProvider, 4);
        builder.addInitializer(Reflection.getOrCreateKotlinClass(ContentViewModel.class), initializer);
        // Only ContentViewModel's Kotlin class is registered, so the built result covers that
        // class alone.
        return builder.build();
      }
      case 14: {
        Object companion = ServiceContainer.companion;
        App app = App.instance;
        App application = AppContainer.getApp();
        ServiceContainer container = new ServiceContainer(application);
        Dispatchers dispatcher = Dispatchers.INSTANCE;
        CoroutineDispatcher context = Dispatchers.getIO();
        // The session bundle carries the container, the IO dispatcher and two LazyValue wrappers,
        // and is filled in before it is handed to the initializer.
        SessionBundle bundle = new SessionBundle();
        bundle.container = container;
        bundle.context = context;
        ValueFactory firstFactory = new ValueFactory(6);
        bundle.firstLazy = new LazyValue(firstFactory);
        ValueFactory secondFactory = new ValueFactory(7);
        bundle.secondLazy = new LazyValue(secondFactory);
        ClientProvider clientProvider = new ClientProvider(container, 0);
        ManagerProvider managerProvider = new ManagerProvider(container, 1);
        ServiceProvider serviceProvider = new ServiceProvider(container, 2);
        LoaderProvider loaderProvider = new LoaderProvider(container, 0);
        RepositoryProvider repositoryProvider = new RepositoryProvider(container, 5);
        InitializerBuilder builder = new InitializerBuilder(0);
        // The initializer receives the bundle plus five providers, all built on the same container
        // as the bundle.
        SessionInitializer initializer = new SessionInitializer(bundle, serviceProvider, managerProvider, clientProvider, loaderProvider, repositoryProvider, 1);
        builder.addInitializer(Reflection.getOrCreateKotlinClass(SessionViewModel.class), initializer);
        return builder.build();
      }
      case 15: {
        // Ids 15 and 19 differ only in the ListingSource argument, 19 here and 20 there; both
        // register a ListingInitializer for ListingViewModel and need no container.
        ListingSource source = new ListingSource(19);
        InitializerBuilder builder = new InitializerBuilder(0);
        ListingInitializer initializer = new ListingInitializer(source, 1);
        builder.addInitializer(Reflection.getOrCreateKotlinClass(ListingViewModel.class), initializer);
        return builder.build();
      }
      case 16: {
        Object companion = ServiceContainer.companion;
        App app = App.instance;
        App firstApplication = AppContainer.getApp();
        // Unlike ids 13, 14 and 22, each provider here gets its own new ServiceContainer over the
        // same application, which makes three containers per call.
        ServiceContainer firstContainer = new ServiceContainer(firstApplication);
        ApiProvider apiProvider = new ApiProvider(firstContainer, 3);
        App secondApplication = AppContainer.getApp();
        ServiceContainer secondContainer = new ServiceContainer(secondApplication);
        SourceProvider sourceProvider = new SourceProvider(secondContainer, 5);
        App thirdApplication = AppContainer.getApp();
        ServiceContainer thirdContainer = new ServiceContainer(thirdApplication);
        ServiceProvider serviceProvider = new ServiceProvider(thirdContainer, 8);
        InitializerBuilder builder = new InitializerBuilder(0);
        SettingsInitializer initializer = new SettingsInitializer(5, apiProvider, sourceProvider, serviceProvider);
        builder.addInitializer(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), initializer);
        return builder.build();
      }
      case 17:
        // Ids 17 and 18 return fixed placeholder strings.
        return "--:--";
      case 18:
        return "-";
      case 19: {
        ListingSource source = new ListingSource(20);
        InitializerBuilder builder = new InitializerBuilder(0);
        ListingInitializer initializer = new ListingInitializer(source, 1);
        builder.addInitializer(Reflection.getOrCreateKotlinClass(ListingViewModel.class), initializer);
        return builder.build();
      }
      case 20:
        // Creates a new LiveWebSocket on every call.
        return new LiveWebSocket();
      case 21: {
        GiftDisplayPolicy policy = new GiftDisplayPolicy();
        // The policy's interval is turned into milliseconds; 5 seconds, for example, gives 5000.
        long interval = policy.intervalSeconds * 1000;
        IntervalRule rule = new IntervalRule(interval, null);
        ConcurrentHashMap rules = policy.rules;
        // L1Gift gets the interval rule, while SpecialGift and AdBonusGift each get their own new
        // ImmediateRule. All three go into the policy's concurrent map, and a later put for the
        // same class would replace the earlier rule.
        rules.put(L1Gift.class, rule);
        rules.put(SpecialGift.class, new ImmediateRule());
        rules.put(AdBonusGift.class, new ImmediateRule());
        return policy;
      }
      case 22: {
        Object companion = ServiceContainer.companion;
        App app = App.instance;
        App application = AppContainer.getApp();
        ServiceContainer container = new ServiceContainer(application);
        SourceProvider sourceProvider = new SourceProvider(container, 0);
        ServiceProvider serviceProvider = new ServiceProvider(container, 1);
        InitializerBuilder builder = new InitializerBuilder(0);
        DetailInitializer initializer = new DetailInitializer(sourceProvider, serviceProvider, 21);
        builder.addInitializer(Reflection.getOrCreateKotlinClass(DetailViewModel.class), initializer);
        return builder.build();
      }
      case 23:
        return new ColorFilterParameter();
      case 24: {
        // Every light token is copied into a local before the scheme is built, so the call below
        // reads plain values.
        long primary = LightColorTokens.primary;
        long onPrimary = LightColorTokens.onPrimary;
        long primaryContainer = LightColorTokens.primaryContainer;
        long onPrimaryContainer = LightColorTokens.onPrimaryContainer;
        long inversePrimary = LightColorTokens.inversePrimary;
        long secondary = LightColorTokens.secondary;
        long onSecondary = LightColorTokens.onSecondary;
        long secondaryContainer = LightColorTokens.secondaryContainer;
        long onSecondaryContainer = LightColorTokens.onSecondaryContainer;
        long tertiary = LightColorTokens.tertiary;
        long onTertiary = LightColorTokens.onTertiary;
        long tertiaryContainer = LightColorTokens.tertiaryContainer;
        long onTertiaryContainer = LightColorTokens.onTertiaryContainer;
        long background = LightColorTokens.background;
        long onBackground = LightColorTokens.onBackground;
        long surface = LightColorTokens.surface;
        long onSurface = LightColorTokens.onSurface;
        long surfaceVariant = LightColorTokens.surfaceVariant;
        long onSurfaceVariant = LightColorTokens.onSurfaceVariant;
        long inverseSurface = LightColorTokens.inverseSurface;
        long inverseOnSurface = LightColorTokens.inverseOnSurface;
        long error = LightColorTokens.error;
        long onError = LightColorTokens.onError;
        long errorContainer = LightColorTokens.errorContainer;
        long onErrorContainer = LightColorTokens.onErrorContainer;
        long outline = LightColorTokens.outline;
        long outlineVariant = LightColorTokens.outlineVariant;
        long scrim = LightColorTokens.scrim;
        long surfaceBright = LightColorTokens.surfaceBright;
        long surfaceContainerHigh = LightColorTokens.surfaceContainerHigh;
        long surfaceContainerHighest = LightColorTokens.surfaceContainerHighest;
        long surfaceContainerLow = LightColorTokens.surfaceContainerLow;
        long surfaceContainerLowest = LightColorTokens.surfaceContainerLowest;
        long surfaceDim = LightColorTokens.surfaceDim;
        long surfaceContainer = LightColorTokens.surfaceContainer;
        long primaryFixed = LightColorTokens.primaryFixed;
        long primaryFixedDim = LightColorTokens.primaryFixedDim;
        long onPrimaryFixed = LightColorTokens.onPrimaryFixed;
        long onPrimaryFixedVariant = LightColorTokens.onPrimaryFixedVariant;
        long secondaryFixed = LightColorTokens.secondaryFixed;
        long secondaryFixedDim = LightColorTokens.secondaryFixedDim;
        long onSecondaryFixed = LightColorTokens.onSecondaryFixed;
        long onSecondaryFixedVariant = LightColorTokens.onSecondaryFixedVariant;
        long tertiaryFixed = LightColorTokens.tertiaryFixed;
        long tertiaryFixedDim = LightColorTokens.tertiaryFixedDim;
        long onTertiaryFixed = LightColorTokens.onTertiaryFixed;
        long onTertiaryFixedVariant = LightColorTokens.onTertiaryFixedVariant;
        // The primary color is passed twice: once as primary and once as surface tint.
        return LightColorTokens.colorScheme(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
            secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
            tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface,
            surfaceVariant, onSurfaceVariant, primary, inverseSurface, inverseOnSurface, error, onError,
            errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceContainer,
            surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest,
            surfaceDim, primaryFixed, primaryFixedDim, onPrimaryFixed, onPrimaryFixedVariant, secondaryFixed,
            secondaryFixedDim, onSecondaryFixed, onSecondaryFixedVariant, tertiaryFixed, tertiaryFixedDim,
            onTertiaryFixed, onTertiaryFixedVariant);
      }
      case 25: {
        ProvidableCompositionLocal local = ThemeLocals.local;
        // Returns TRUE as this id's value.
        return Boolean.TRUE;
      }
      case 26: {
        // The colors are packed ARGB longs. The palette takes twelve arguments: four custom
        // colors, then white four times, the error color once and black three times, in exactly
        // the order shown.
        long primary = ColorKt.Color(4284612846L);
        long primaryVariant = ColorKt.Color(4281794739L);
        long secondary = ColorKt.Color(4278442694L);
        long secondaryVariant = ColorKt.Color(4278290310L);
        long white = BasicColors.white;
        long error = ColorKt.Color(4289724448L);
        long black = BasicColors.black;
        return LegacyColorPalette.of(primary, primaryVariant, secondary, secondaryVariant, white, white, error, white, black, black, black, white);
      }
      case 27: {
        ProvidableCompositionLocal local = ProviderLocals.local;
        // Returns null as this id's value, like id 8.
        return null;
      }
      case 28: {
        // Id 28 reports an error and then throws, so it never returns a value, even if reportError
        // itself returns.
        RuntimeErrors.reportError("Unexpected call to default provider");
        throw new KotlinNothingValueException();
      }
      default: {
        StaticProvidableCompositionLocal local = ScaleLocals.local;
        // Any unlisted id, whether negative or above 28, returns 1.0 boxed as a Float.
        return 1.0F;
      }
    }
  }
}
