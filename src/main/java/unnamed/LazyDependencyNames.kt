package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/*
 * Names LazyDependencyFactory's kinds 1, 3, 7, 27 and 28 use (in no file of the tree; no caller of
 * those kinds says more than the lines that make them).
 */

/** Kind 1's value: the fallback marker (as DefaultValue is the default kind's). */
object FallbackValue

/** Kinds 3 and 28: the app's request adapter (SuspendingAdapter of kind 16) for the factory kind 3 builds on it. */
class SuspendingAdapterFactory(@JvmField val adapter: SuspendingAdapter, @JvmField val kind: Int)

/**
 * Kind 7: the footprint requests on the app's client; their answers (ProfileResponseCallback) are
 * read by [primaryConverter] (a page of footprints, MoshiAdapterSupplier kind 19) or
 * [secondaryConverter] (the unread count, kind 20).
 */
class FootprintApi(@JvmField val client: ApiClient2) {
    @JvmField
    val primaryConverter: Lazy<Any?> = lazy(MoshiAdapterSupplier(19) as () -> Any?)

    @JvmField
    val secondaryConverter: Lazy<Any?> = lazy(MoshiAdapterSupplier(20) as () -> Any?)

    companion object {
        /** [json] read by [converter]: the answer, or a Failure when it can't be read (as a failed request gives). */
        @JvmStatic
        fun parse(api: FootprintApi, converter: com.squareup.moshi.JsonAdapter<*>, json: org.json.JSONObject): Any? =
            runCatching { converter.fromJson(json.toString()) ?: throw java.io.IOException("Failed to parse response") }
                .fold({ it }, { Failure(it) })
    }
}

/**
 * Kind 7's initializer of the footprint screen's view model (the build's GroupchatController, which
 * makes its own requests on the app's client).
 */
@Suppress("UNUSED_PARAMETER")
class FootprintControllerInitializer(@JvmField val api: FootprintApi, private val app: Application, private val kind: Int) :
    (CreationExtras) -> GroupchatController {
    override fun invoke(extras: CreationExtras): GroupchatController = GroupchatController(app)
}

/**
 * Kind 27's initializer of a HostViewModel: HostViewModel is abstract and no file of the tree holds the
 * screen's own subclass (kind 16), so the view model can't be made.
 */
class IndexedInitializer(private val kind: Int) : (CreationExtras) -> ViewModel {
    override fun invoke(extras: CreationExtras): ViewModel =
        throw UnsupportedOperationException("IndexedInitializer kind $kind: its HostViewModel is in no file of the tree")
}
