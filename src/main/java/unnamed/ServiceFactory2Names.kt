@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material.Colors
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.tokens.ColorLightTokens
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlin.jvm.internal.DefaultConstructorMarker
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher
import tv.quasalia.App

/*
 * Written from their caller (in no file of the tree): the names ServiceFactory2 (R8's merge of 29 providers)
 * uses. Its view-model factory kinds (12 to 22) build their view models from the app's API client
 * (ServiceContainer, built as the other factories build ApiClient: companion, App.instance, AppContainer.getApp())
 * through API repositories that each take the client and a kind (as SettingsApiSource, FollowNotificationRequest
 * and Grid do); what each repository kind requests is in no file of the tree, nor is a screen that asks these
 * factories for its view model: the repositories hold their client and kind, and the view models hold the
 * repositories they are given (GUESS). ContentViewModel, SettingsViewModel and DetailViewModel are the tree's
 * own classes under those names. The colour kinds build material3's light ColorScheme from its light tokens
 * (Kotlin-internal, reached from this file) and compose material's light Colors.
 */

/** The app's API client under the name the view-model factory kinds build it by (ApiClient). */
class ServiceContainer(app: App) : ApiClient(app) {
    companion object {
        /** The companion the factory kinds read before building the client (ApiClient.Companion). */
        @JvmField
        val companion: Any = ApiClient2.Companion
    }
}

/** API repositories over the app's client, one merged class each, [kind] picking the requests. */
class ServiceProvider(@JvmField val api: ApiClient2, @JvmField val kind: Int)

class RepositoryProvider(@JvmField val api: ApiClient2, @JvmField val kind: Int)

class ApiProvider(@JvmField val api: ApiClient2, @JvmField val kind: Int)

class StoreProvider(@JvmField val api: ApiClient2, @JvmField val kind: Int)

class SourceProvider(@JvmField val api: ApiClient2, @JvmField val kind: Int)

class ClientProvider(@JvmField val api: ApiClient2, @JvmField val kind: Int)

class ManagerProvider(@JvmField val api: ApiClient2, @JvmField val kind: Int)

class LoaderProvider(@JvmField val api: ApiClient2, @JvmField val kind: Int)

/** A listing's source: which list (kinds 15 and 19 give 19 and 20). */
class ListingSource(@JvmField val kind: Int)

/**
 * Kind 14's repository: the client, the dispatcher its requests run on (Dispatchers.IO) and two values built
 * on first use (ValueFactory kinds 6 and 7).
 */
class SessionBundle {
    @JvmField var container: ServiceContainer? = null
    @JvmField var context: CoroutineDispatcher? = null
    @JvmField var firstLazy: LazyValue<*>? = null
    @JvmField var secondLazy: LazyValue<*>? = null
}

/** Values built on first use; kinds 6 and 7: the JSON reader a repository's answers go through (GUESS); 28: a lock. */
class ValueFactory(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        6, 7 -> Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        28 -> java.util.concurrent.locks.ReentrantLock() // LiveScheduleAlarms' settings lock
        else -> throw IllegalArgumentException("ValueFactory kind $kind")
    }
}

/** The view-model factory builder ([InitializerViewModelFactoryBuilder]) under the name kinds 13 to 22 use. */
class InitializerBuilder(@Suppress("UNUSED_PARAMETER") flags: Int) {
    private val builder = InitializerViewModelFactoryBuilder()

    @Suppress("UNCHECKED_CAST")
    fun addInitializer(clazz: KClass<*>, initializer: (CreationExtras) -> ViewModel) {
        builder.addInitializer(clazz as KClass<ViewModel>, initializer)
    }

    fun build(): ViewModelProvider.Factory = builder.build()
}

/** Kinds 6 and 12's factories: build the view model asked for over their repository. */
class FactoryLambda(@JvmField val provider: Any, @JvmField val kind: Int) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getConstructor(provider.javaClass).newInstance(provider)
}

/** Kind 13's view model, over its five repositories. */
class ContentInitializer(
    @JvmField val api: ApiProvider,
    @JvmField val repository: RepositoryProvider,
    @JvmField val service: ServiceProvider,
    @JvmField val store: StoreProvider,
    @JvmField val source: SourceProvider,
    @JvmField val kind: Int,
) : (CreationExtras) -> ViewModel {
    override fun invoke(extras: CreationExtras): ViewModel = ContentViewModel()
}

/** Kind 14's view model. */
class SessionInitializer(
    @JvmField val bundle: SessionBundle,
    @JvmField val service: ServiceProvider,
    @JvmField val manager: ManagerProvider,
    @JvmField val client: ClientProvider,
    @JvmField val loader: LoaderProvider,
    @JvmField val repository: RepositoryProvider,
    @JvmField val kind: Int,
) : (CreationExtras) -> ViewModel {
    override fun invoke(extras: CreationExtras): ViewModel =
        SessionViewModel(bundle, service, manager, client, loader, repository)
}

class SessionViewModel(
    @JvmField val bundle: SessionBundle,
    @JvmField val service: ServiceProvider,
    @JvmField val manager: ManagerProvider,
    @JvmField val client: ClientProvider,
    @JvmField val loader: LoaderProvider,
    @JvmField val repository: RepositoryProvider,
) : ViewModel()

/** Kinds 15 and 19's view model, over its listing source. */
class ListingInitializer(@JvmField val source: ListingSource, @JvmField val kind: Int) : (CreationExtras) -> ViewModel {
    override fun invoke(extras: CreationExtras): ViewModel = ListingViewModel(source)
}

class ListingViewModel(@JvmField val source: ListingSource) : ViewModel()

/** Kind 16's view model: the tree's SettingsViewModel, over the application the extras carry. */
class SettingsInitializer(
    @JvmField val kind: Int,
    @JvmField val api: ApiProvider,
    @JvmField val source: SourceProvider,
    @JvmField val service: ServiceProvider,
) : (CreationExtras) -> ViewModel {
    override fun invoke(extras: CreationExtras): ViewModel =
        SettingsViewModel(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] ?: AppContainer.getApp())
}

/** Kind 22's view model. */
class DetailInitializer(
    @JvmField val source: SourceProvider,
    @JvmField val service: ServiceProvider,
    @JvmField val kind: Int,
) : (CreationExtras) -> ViewModel {
    override fun invoke(extras: CreationExtras): ViewModel = DetailViewModel()
}

/** Kind 7's colour (a packed colour value). */
class ColorHolder(@JvmField val color: Long)

/** The config kind 1 reads before it returns. */
class SharedConfig

object SharedConfigHolder {
    @JvmField
    val config = SharedConfig()
}

/** Composition locals whose defaults are ServiceFactory2's kinds 8, 25 and 27 (ScaleLocals: the default kind). */
object ContentLocals {
    @JvmField
    val local: ProvidableCompositionLocal<Any?> = compositionLocalOf(defaultFactory = ServiceFactory2(8) as () -> Any?)
}

object ThemeLocals {
    @JvmField
    val local: ProvidableCompositionLocal<Any?> = compositionLocalOf(defaultFactory = ServiceFactory2(25) as () -> Any?)
}

object ProviderLocals {
    @JvmField
    val local: ProvidableCompositionLocal<Any?> = compositionLocalOf(defaultFactory = ServiceFactory2(27) as () -> Any?)
}

/** Kind 21's gift spacing rules: an interval in milliseconds, or at once. */
class IntervalRule(@JvmField val intervalMillis: Long, @Suppress("UNUSED_PARAMETER") marker: DefaultConstructorMarker?)

class ImmediateRule

/** Kind 28's report: the default provider is not to be called. */
object RuntimeErrors {
    @JvmStatic
    fun reportError(message: String): Nothing = throw IllegalStateException(message)
}

/** White and black as the packed colour values kind 26 passes. */
object BasicColors {
    @JvmField val white: Long = Color.White.value.toLong()
    @JvmField val black: Long = Color.Black.value.toLong()
}

/** Kind 26: compose material's light Colors from their packed values. */
object LegacyColorPalette {
    @JvmStatic
    fun of(
        primary: Long, primaryVariant: Long, secondary: Long, secondaryVariant: Long, background: Long, surface: Long,
        error: Long, onPrimary: Long, onSecondary: Long, onBackground: Long, onSurface: Long, onError: Long,
    ): Colors = Colors(
        c(primary), c(primaryVariant), c(secondary), c(secondaryVariant), c(background), c(surface), c(error),
        c(onPrimary), c(onSecondary), c(onBackground), c(onSurface), c(onError), true,
    )
}

private fun c(value: Long) = Color(value.toULong())

/** Kind 24: material3's light colour tokens (ColorLightTokens) as packed values, and the ColorScheme built of them. */
object LightColorTokens {
    @JvmField val primary = ColorLightTokens.Primary.value.toLong()
    @JvmField val onPrimary = ColorLightTokens.OnPrimary.value.toLong()
    @JvmField val primaryContainer = ColorLightTokens.PrimaryContainer.value.toLong()
    @JvmField val onPrimaryContainer = ColorLightTokens.OnPrimaryContainer.value.toLong()
    @JvmField val inversePrimary = ColorLightTokens.InversePrimary.value.toLong()
    @JvmField val secondary = ColorLightTokens.Secondary.value.toLong()
    @JvmField val onSecondary = ColorLightTokens.OnSecondary.value.toLong()
    @JvmField val secondaryContainer = ColorLightTokens.SecondaryContainer.value.toLong()
    @JvmField val onSecondaryContainer = ColorLightTokens.OnSecondaryContainer.value.toLong()
    @JvmField val tertiary = ColorLightTokens.Tertiary.value.toLong()
    @JvmField val onTertiary = ColorLightTokens.OnTertiary.value.toLong()
    @JvmField val tertiaryContainer = ColorLightTokens.TertiaryContainer.value.toLong()
    @JvmField val onTertiaryContainer = ColorLightTokens.OnTertiaryContainer.value.toLong()
    @JvmField val background = ColorLightTokens.Background.value.toLong()
    @JvmField val onBackground = ColorLightTokens.OnBackground.value.toLong()
    @JvmField val surface = ColorLightTokens.Surface.value.toLong()
    @JvmField val onSurface = ColorLightTokens.OnSurface.value.toLong()
    @JvmField val surfaceVariant = ColorLightTokens.SurfaceVariant.value.toLong()
    @JvmField val onSurfaceVariant = ColorLightTokens.OnSurfaceVariant.value.toLong()
    @JvmField val inverseSurface = ColorLightTokens.InverseSurface.value.toLong()
    @JvmField val inverseOnSurface = ColorLightTokens.InverseOnSurface.value.toLong()
    @JvmField val error = ColorLightTokens.Error.value.toLong()
    @JvmField val onError = ColorLightTokens.OnError.value.toLong()
    @JvmField val errorContainer = ColorLightTokens.ErrorContainer.value.toLong()
    @JvmField val onErrorContainer = ColorLightTokens.OnErrorContainer.value.toLong()
    @JvmField val outline = ColorLightTokens.Outline.value.toLong()
    @JvmField val outlineVariant = ColorLightTokens.OutlineVariant.value.toLong()
    @JvmField val scrim = ColorLightTokens.Scrim.value.toLong()
    @JvmField val surfaceBright = ColorLightTokens.SurfaceBright.value.toLong()
    @JvmField val surfaceContainer = ColorLightTokens.SurfaceContainer.value.toLong()
    @JvmField val surfaceContainerHigh = ColorLightTokens.SurfaceContainerHigh.value.toLong()
    @JvmField val surfaceContainerHighest = ColorLightTokens.SurfaceContainerHighest.value.toLong()
    @JvmField val surfaceContainerLow = ColorLightTokens.SurfaceContainerLow.value.toLong()
    @JvmField val surfaceContainerLowest = ColorLightTokens.SurfaceContainerLowest.value.toLong()
    @JvmField val surfaceDim = ColorLightTokens.SurfaceDim.value.toLong()
    @JvmField val primaryFixed = ColorLightTokens.PrimaryFixed.value.toLong()
    @JvmField val primaryFixedDim = ColorLightTokens.PrimaryFixedDim.value.toLong()
    @JvmField val onPrimaryFixed = ColorLightTokens.OnPrimaryFixed.value.toLong()
    @JvmField val onPrimaryFixedVariant = ColorLightTokens.OnPrimaryFixedVariant.value.toLong()
    @JvmField val secondaryFixed = ColorLightTokens.SecondaryFixed.value.toLong()
    @JvmField val secondaryFixedDim = ColorLightTokens.SecondaryFixedDim.value.toLong()
    @JvmField val onSecondaryFixed = ColorLightTokens.OnSecondaryFixed.value.toLong()
    @JvmField val onSecondaryFixedVariant = ColorLightTokens.OnSecondaryFixedVariant.value.toLong()
    @JvmField val tertiaryFixed = ColorLightTokens.TertiaryFixed.value.toLong()
    @JvmField val tertiaryFixedDim = ColorLightTokens.TertiaryFixedDim.value.toLong()
    @JvmField val onTertiaryFixed = ColorLightTokens.OnTertiaryFixed.value.toLong()
    @JvmField val onTertiaryFixedVariant = ColorLightTokens.OnTertiaryFixedVariant.value.toLong()

    /** material3's ColorScheme from packed values, in its constructor's order. */
    @JvmStatic
    fun colorScheme(
        primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long, inversePrimary: Long,
        secondary: Long, onSecondary: Long, secondaryContainer: Long, onSecondaryContainer: Long, tertiary: Long,
        onTertiary: Long, tertiaryContainer: Long, onTertiaryContainer: Long, background: Long, onBackground: Long,
        surface: Long, onSurface: Long, surfaceVariant: Long, onSurfaceVariant: Long, surfaceTint: Long,
        inverseSurface: Long, inverseOnSurface: Long, error: Long, onError: Long, errorContainer: Long,
        onErrorContainer: Long, outline: Long, outlineVariant: Long, scrim: Long, surfaceBright: Long,
        surfaceContainer: Long, surfaceContainerHigh: Long, surfaceContainerHighest: Long, surfaceContainerLow: Long,
        surfaceContainerLowest: Long, surfaceDim: Long, primaryFixed: Long, primaryFixedDim: Long,
        onPrimaryFixed: Long, onPrimaryFixedVariant: Long, secondaryFixed: Long, secondaryFixedDim: Long,
        onSecondaryFixed: Long, onSecondaryFixedVariant: Long, tertiaryFixed: Long, tertiaryFixedDim: Long,
        onTertiaryFixed: Long, onTertiaryFixedVariant: Long,
    ): ColorScheme = ColorScheme(
        primary = c(primary),
        onPrimary = c(onPrimary),
        primaryContainer = c(primaryContainer),
        onPrimaryContainer = c(onPrimaryContainer),
        inversePrimary = c(inversePrimary),
        secondary = c(secondary),
        onSecondary = c(onSecondary),
        secondaryContainer = c(secondaryContainer),
        onSecondaryContainer = c(onSecondaryContainer),
        tertiary = c(tertiary),
        onTertiary = c(onTertiary),
        tertiaryContainer = c(tertiaryContainer),
        onTertiaryContainer = c(onTertiaryContainer),
        background = c(background),
        onBackground = c(onBackground),
        surface = c(surface),
        onSurface = c(onSurface),
        surfaceVariant = c(surfaceVariant),
        onSurfaceVariant = c(onSurfaceVariant),
        surfaceTint = c(surfaceTint),
        inverseSurface = c(inverseSurface),
        inverseOnSurface = c(inverseOnSurface),
        error = c(error),
        onError = c(onError),
        errorContainer = c(errorContainer),
        onErrorContainer = c(onErrorContainer),
        outline = c(outline),
        outlineVariant = c(outlineVariant),
        scrim = c(scrim),
        surfaceBright = c(surfaceBright),
        surfaceContainer = c(surfaceContainer),
        surfaceContainerHigh = c(surfaceContainerHigh),
        surfaceContainerHighest = c(surfaceContainerHighest),
        surfaceContainerLow = c(surfaceContainerLow),
        surfaceContainerLowest = c(surfaceContainerLowest),
        surfaceDim = c(surfaceDim),
        primaryFixed = c(primaryFixed),
        primaryFixedDim = c(primaryFixedDim),
        onPrimaryFixed = c(onPrimaryFixed),
        onPrimaryFixedVariant = c(onPrimaryFixedVariant),
        secondaryFixed = c(secondaryFixed),
        secondaryFixedDim = c(secondaryFixedDim),
        onSecondaryFixed = c(onSecondaryFixed),
        onSecondaryFixedVariant = c(onSecondaryFixedVariant),
        tertiaryFixed = c(tertiaryFixed),
        tertiaryFixedDim = c(tertiaryFixedDim),
        onTertiaryFixed = c(onTertiaryFixed),
        onTertiaryFixedVariant = c(onTertiaryFixedVariant),
    )
}
