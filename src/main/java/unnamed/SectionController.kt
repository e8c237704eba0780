/*
 * One class fills many unrelated roles: camera use-case config builder, Kotlin class-file
 * annotation visitor and class finder, forwarder of karaoke, notification and coin events,
 * pointer-change producer, settings parser and view-model lookup. Each role keeps its target
 * object in delegate, and type records which constructor variant built the instance. Most methods
 * cast delegate to the class they expect, so calling a method meant for another role fails with
 * ClassCastException. toString and resolveValue branch on type to choose their behaviour.
 */
package unnamed
import kotlinx.coroutines.flow.FlowCollector

import android.content.ComponentName
import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.transition.Fade
import android.transition.TransitionSet
import android.util.Log
import android.util.Size
import android.view.View
import android.widget.LinearLayout
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tencent.qcloud.ugckit.R
import java.util.UUID
import kotlin.reflect.KProperty
import androidx.camera.core.impl.MutableOptionsBundle as ActionDispatcher2
import androidx.camera.core.impl.ImageCaptureConfig as CaptureUseCaseConfig
import androidx.camera.core.impl.OptionsBundle as ConfigSnapshot
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor as WebViewBridge
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion
import kotlin.reflect.jvm.internal.impl.name.ClassId as ClassIdOwner
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue as PathSegmenter
import org.json.JSONException
import org.json.JSONObject
import tv.quasalia.android.LevelDetailActivity
import tv.quasalia.android.LiveBroadcastActivity
import tv.quasalia.android.NotificationActivity
import tv.quasalia.android.mypage.MyPageCoinFragment
import tv.quasalia.media.broadcast.CustomRenderProcessor
import tv.quasalia.service.data.Karaoke
import tv.quasalia.service.data.Notification
import tv.quasalia.service.data.User
import tv.quasalia.util.isCreated
import tv.quasalia.widget.QuasaliaWebView

class SectionController : UseCaseConfigBuilder, OutputConfigBuilder, KaraokeSectionListener, NotificationListener,
    RoomPlaybackListener, CustomRenderProcessor, InstanceProvider, CoinBalanceListener, ClassFinder, PropertyDelegate,
    WebViewBridge, AudioSinkCallback, SearchOpener, LoaderFactory, SettingsParser {
    /**
     * Role selector. toString reads values 12 and 24, and resolveValue reads 5.
     * applyCaptureDefaults resets it to 0.
     */
    var type = 0
    var delegate: Any? = null

    constructor(config: ActionDispatcher2) {
        // Camera-config constructor: applyCaptureDefaults stores the bundle and leaves type at 0.
        applyCaptureDefaults(config)
    }

    constructor(b: Byte, i: Int) {
        this.type = i
        // Any value without a case below reaches applyCaptureDefaults with a fresh bundle, which
        // resets type to 0. So an i of 3 ends with type 0 and a camera config in delegate.
        when (i) {
            // Type 9 keeps a null delegate.
            9 -> {}
            10 -> delegate = DeviceQuirkRegistry.quirks.get(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
            19 -> delegate = LongSparseMap(null)
            // The ConnectionCallback receives this instance.
            29 -> delegate = ConnectionCallback(this)
            else -> applyCaptureDefaults(ActionDispatcher2.create())
        }
    }

    /**
     * Builds a zero-filled IntArray of length i, wraps it, and passes it to the generic
     * constructor with type 17.
     */
    constructor(i: Int) : this(IntArrays.wrap(IntArray(i)), 17)

    constructor(obj: Any?, i: Int) {
        type = i
        delegate = obj
    }

    // Binds the capture config and fills in the target class and a unique target name.
    private fun applyCaptureDefaults(config: ActionDispatcher2) {
        // Type 0 marks the instance as a camera config builder for getMutableConfig, the setters
        // and createRequestFactory.
        type = 0
        delegate = config
        val targetClassKey = ConfigKeys.TARGET_CLASS
        // The catch turns an absent option into null, so an unset target class passes the check
        // below.
        val option = try { config.getOption(targetClassKey) } catch (_: IllegalArgumentException) { null }
        val cls = option as Class<*>?
        if (cls != null && cls != ImageCaptureUseCase::class.java) {
            // A preset target class other than ImageCaptureUseCase goes to failWith with a message
            // naming this builder and that class, before any option is written.
            ErrorFactory.failWith("Invalid target class configuration for ", this, ": ", cls)
        }
        config.putOption(GetRequest.CAPTURE_TYPE, CameraUseCaseType.IMAGE_CAPTURE)
        config.putOption(ConfigKeys.TARGET_CLASS, ImageCaptureUseCase::class.java)
        val existingTag = try { config.getOption(ConfigKeys.TARGET_NAME) } catch (_: IllegalArgumentException) { null }
        // A target name set by the caller is kept. Otherwise a name such as "<canonical class
        // name>-<random UUID>" is added, so two builders get distinct names.
        if (existingTag == null) {
            config.putOption(ConfigKeys.TARGET_NAME, ImageCaptureUseCase::class.java.getCanonicalName() + "-" + UUID.randomUUID())
        }
    }

    /**
     * The builder methods expect delegate to be the mutable bundle, which holds only for instances
     * made through applyCaptureDefaults.
     */
    override fun getMutableConfig(): ActionDispatcher2 = delegate as ActionDispatcher2

    override fun visitEnd() {}

    override fun setTargetRotation(rotation: Int): Any {
        (delegate as ActionDispatcher2).putOption(SizeKeys.TARGET_ROTATION, rotation)
        // Returning this lets setter calls chain.
        return this
    }

    fun custom(classId: ClassIdOwner, version: MetadataVersion): SectionController? {
        // Builds the JVM binary name, in which nested classes use '$'. Package a.b with relative
        // name Outer.Inner gives "a.b.Outer$Inner", and a root package gives just "Outer$Inner".
        val name = classId.getRelativeClassName().asString().replace('.', '$')
        val packageName = classId.getPackageFqName()
        val qualifiedName = if (packageName.isRoot()) name else packageName.toString() + "." + name
        // With initialize set to false, forName loads the class through the delegate class loader
        // without running its static initializer. A missing class gives null.
        val cls = try { Class.forName(qualifiedName, false, delegate as ClassLoader) } catch (_: ClassNotFoundException) { null }
        // The reader may also yield null. A non-null reader is wrapped in a new instance of type
        // 4.
        return if (cls == null) null else KotlinClassReader.create(cls)?.let { SectionController(it, 4) }
    }

    override fun setTargetResolution(size: Size): Any {
        (delegate as ActionDispatcher2).putOption(SizeKeys.TARGET_RESOLUTION, size)
        return this
    }

    fun onAudioSinkError(audioSinkError: Exception) {
        Logger.error("MediaCodecAudioRenderer", "Audio sink error", audioSinkError)
        val dispatcher = (delegate as AppHolder).eventDispatcher
        // With no handler the error is only logged and not dispatched.
        val handler = dispatcher.handler as Handler?
        if (handler != null) {
            handler.post(AudioEventTask(dispatcher, audioSinkError, 1))
        }
    }

    fun showSearchGameMaker() {
        val host = delegate as GameMakerFragment
        val viewModel = host.activityViewModel
        // The loading flag is cleared first, even when there is no fragment manager and nothing
        // else happens.
        viewModel.loading.postValue(false)
        val fragmentManager = host.fragmentManager
        if (fragmentManager != null) {
            val transaction = fragmentManager.beginTransaction()
            val fragment: Fragment = SearchGameMakerFragment()
            // One TransitionSet holding a single Fade serves all four transitions.
            val set = TransitionSet()
            set.addTransition(Fade())
            fragment.setEnterTransition(set)
            fragment.setExitTransition(set)
            fragment.setReturnTransition(set)
            fragment.setReenterTransition(set)
            transaction.replace(R.id.container, fragment, null)
            // The named back-stack entry lets back navigation reverse the replace and restore the
            // previous content of the container.
            transaction.addToBackStack("SearchGameMakerFragment")
            transaction.commit()
        }
    }

    override fun visitClassLiteral(name: Name, value: PathSegmenter) {}

    override fun get(): Any {
        // delegate must be a provider whose value is a Context.
        val context = (delegate as Provider).get() as Context
        return Transform(context, "com.google.android.datatransport.events", Transform.SCHEMA_VERSION)
    }

    override fun visitEnum(name: Name, classId: ClassIdOwner, entryName: Name) {}

    override fun visitAnnotation(name: Name, classId: ClassIdOwner): WebViewBridge? = null

    override fun visit(name: Name, obj: Any?) {
        // Copies annotation arguments into the holder by argument name. A value of the wrong type
        // leaves the field as it was.
        val holder = delegate as ConfigHolder
        val nameStr = name.asString()
        if ("k" == nameStr) {
            if (obj is Int) {
                // An id missing from entryById becomes HeaderKind.UNKNOWN instead of null.
                val kind = HeaderKind.entryById.get(obj) as HeaderKind?
                holder.kind = kind ?: HeaderKind.UNKNOWN
            }
        } else if ("mv" == nameStr) {
            if (obj is IntArray) holder.metadataVersion = obj
        } else if ("xs" == nameStr) {
            // Empty strings are skipped, so an earlier value stays in place.
            if (obj is String && !obj.isEmpty()) holder.extraString = obj
        } else if ("xi" == nameStr) {
            if (obj is Int) holder.extraInt = obj
        } else if ("pn" == nameStr) {
        }
    }

    override fun visitArray(name: Name): AnnotationArrayArgumentVisitor? {
        val nameStr = name.asString()
        // Only "d1" and "d2" get a collector, with index 0 and 1. Every other array argument gets
        // null and is not collected.
        return when {
            "d1" == nameStr -> ArrayValueCollector(this, 0)
            "d2" == nameStr -> ArrayValueCollector(this, 1)
            else -> null
        }
    }

    /**
     * Builds the use-case config from the current contents of the mutable bundle in delegate.
     */
    override fun createRequestFactory(): GetRequest = CaptureUseCaseConfig(ConfigSnapshot.from(delegate as ActionDispatcher2))

    override fun onNotification(notification: Notification) {
        NotificationActivity.handleNotification(delegate as NotificationActivity, notification, false)
    }

    override fun onCoinsChanged() {
        MyPageCoinFragment.refreshBalance(delegate as MyPageCoinFragment)
    }

    /**
     * This and the next four header and karaoke callbacks only forward to the view's listener;
     * when the listener is null the event is dropped.
     */
    override fun onKaraokeChanged(karaoke: Karaoke) {
        (delegate as KaraokeSectionView).listener?.onKaraokeChanged(karaoke)
    }

    override fun onKaraokeStarted(karaoke: Karaoke) {
        (delegate as KaraokeSectionView).listener?.onKaraokeStarted(karaoke)
    }

    override fun onKaraokeEnded(karaoke: Karaoke) {
        (delegate as KaraokeSectionView).listener?.onKaraokeEnded(karaoke)
    }

    override fun onHeaderShown(hostSectionHeaderRow: ViewEntry?) {
        (delegate as KaraokeSectionView).listener?.onHeaderShown(hostSectionHeaderRow)
    }

    override fun onHeaderHidden(hostSectionHeaderRow: ViewEntry?) {
        (delegate as KaraokeSectionView).listener?.onHeaderHidden(hostSectionHeaderRow)
    }

    override fun onScrollHeaderChanged(hostSectionHeaderRow: ViewEntry?) {
        // Unlike the other header callbacks, this one also changes the header row itself.
        val holder = delegate as KaraokeSectionView
        holder.listener?.onScrollHeaderChanged(hostSectionHeaderRow)
        if (hostSectionHeaderRow == null) {
            // setVisibility(8) is View.GONE, which hides the header and removes it from layout.
            DebugLogger.log("onscroll called gone")
            (holder.sectionHeaderBinding.root as LinearLayout).setVisibility(8)
        } else {
            DebugLogger.log("onscroll called visible")
            // Showing the row is posted to the view's message queue, so it runs later and not
            // within this callback.
            holder.post(HeaderRowTask(holder, hostSectionHeaderRow, 3))
        }
        // Recorded in both cases, so null marks that no header is on top.
        holder.currentTopHeader = hostSectionHeaderRow
    }

    override fun build(session: RoomSession): OptionValueHolder = ResourceLoader(delegate as Resources, DefaultLoaders.EMPTY)

    override fun onCustomProcessTexture(i: Int, i2: Int, i3: Int): Int {
        val beautyKit = (delegate as LiveBroadcastActivity).beautyKit
        val api = beautyKit?.xmagicApi
        // Without a beauty kit or its API, the input texture id i is returned unchanged.
        return api?.process(i, i2, i3) ?: i
    }

    override fun onResume() {
        val state = (delegate as LiveRoomActivity).getRoomViewModel().uiState
        var current = state.value
        // Retries until the state update is applied atomically.
        while (!state.compareAndSet(current, (current as LiveRoomUiState).copy(isPaused = false))) {
            // Re-reading current makes the next copy start from the newest state, so fields
            // changed at the same time elsewhere are kept and only isPaused is forced to false.
            current = state.value
        }
    }

    @Throws(JSONException::class)
    fun parseSettings(jSONObject: JSONObject): SettingsApiSource {
        // getInt throws JSONException when the key is missing or not a number, and the method
        // declares it.
        val version = jSONObject.getInt("settings_version")
        // Only version 3 has its own transform. Any other version, such as 2, logs an error and
        // falls back to JsonParser(14).
        val transform: SettingsJsonTransform = if (version != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null)
            JsonParser(14)
        } else FanclubProfileEditCompanion()
        // Both transforms receive the delegate cast to UtilityHub along with the whole object.
        return transform.buildFromJson(delegate as UtilityHub, jSONObject)
    }

    override fun toString(): String {
        // Types 12 and 24 append their delegate to the text. All other types use the default
        // Object string.
        return when (type) {
            12 -> "ProviderMetadata{ componentName=" + (delegate as ComponentName).flattenToShortString() + " }"
            24 -> super.toString() + "{fragment=" + (delegate as HostedFragment) + "}"
            else -> super.toString()
        }
    }

    fun produce(events: PointerEvents, positionCalculator: PositionCalculator): TaggedPair {
        // Maps each pointer id to the state remembered from the last event in which that pointer
        // was down.
        val previous = delegate as LongSparseMap
        val pointers = events.pointers as List<*>
        val changes = LongSparseMap(pointers.size)
        val size = pointers.size
        for (i in 0 until size) {
            val sample = pointers[i] as PointerSample
            val id = sample.id
            val prev = previous.get(id) as PreviousPointerState?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer with no stored state reports its current uptime and position as the
            // previous ones, with previousDown false.
            if (prev == null) {
                previousUptime = sample.uptime
                previousPosition = sample.position
                previousDown = false
            } else {
                previousUptime = prev.uptime
                previousDown = prev.down
                // The stored position is in screen coordinates and is converted to local ones on
                // each read, using the calculator passed to this call.
                previousPosition = positionCalculator.screenToLocal(prev.screenPosition)
            }
            val pointerId = sample.id
            changes.put(
                pointerId,
                PointerChange(
                    pointerId, sample.uptime, sample.position, sample.down, sample.pressure, previousUptime,
                    previousPosition, previousDown, sample.type, sample.historical, sample.scrollDelta, sample.originalPosition
                )
            )
            val down = sample.down
            // Pointer 5 first down at uptime 100 reports previous uptime 100. At 116 it reports
            // 100 and previousDown true. When it lifts at 130 the change has down false and
            // previousDown true, and the entry is removed, so the next press starts fresh.
            if (down) {
                previous.put(id, PreviousPointerState(sample.uptime, sample.screenPosition, down))
            } else {
                previous.remove(id)
            }
        }
        return TaggedPair(changes, events, 10)
    }

    fun resolveClass(classRef: JavaClassRef): ClassEntry? {
        // Nested classes resolve through their outer class first, recursing up to the top-level
        // one.
        val fqName = classRef.getFqName()
        val klass = classRef.klass
        val declaringClass = klass.declaringClass
        val outer = if (declaringClass != null) JavaClassRef(declaringClass) else null
        if (outer != null) {
            val outerEntry = resolveClass(outer)
            val scope = outerEntry?.getInnerClassesScope()
            // The outer class's inner-class scope is searched by simple name. An unresolved outer
            // class or a classifier that is not a ClassEntry gives null.
            val classifier = scope?.getContributedClassifier(Name.identifier(klass.simpleName), 19)
            if (classifier is ClassEntry) {
                return classifier
            }
        } else {
            // A top-level class uses the first package fragment for its parent name. With no
            // fragment the result is null.
            val fragment = (
                CollectionUtils.toList((delegate as PackageFragmentSource).getPackageFragments(fqName.parent()))
            ).firstOrNull() as JavaPackageFragment?
            if (fragment != null) {
                val resolver = fragment.components.classResolver
                return resolver.findClass(Name.identifier(klass.simpleName), classRef)
            }
        }
        return null
    }

    suspend fun collectUntilAborted(sink: FlowCollector<Any?>) {
        try {
            // CollectStep receives this instance as well as the sink.
            ScopeRunner.runInScope(CollectStep(this, sink, null, 8))
        } catch (signal: AbortFlowSignal) {
            // Only the abort raised for this collector is swallowed.
            if (signal.owner !== this) {
                // Signals owned by any other collector are rethrown unchanged.
                throw signal
            }
        }
    }

    override fun onPause() {
        val state = (delegate as LiveRoomActivity).getRoomViewModel().uiState
        var current = state.value
        // Retries until the state update is applied atomically.
        while (!state.compareAndSet(current, (current as LiveRoomUiState).copy(isPaused = true))) {
            // Same retry loop as onResume, but it sets isPaused to true.
            current = state.value
        }
    }

    fun resolveValue(obj: Any?, yc: KProperty<*>): Any? {
        when (type) {
            5 -> {
                // Type 5 reads the "user" navigation argument. If the argument is absent, this
                // throws UninitializedPropertyAccessException, as an unset lateinit read would.
                val user = (delegate as LevelDetailActivity).navigationArgs.bundle.get("user")
                    ?: throw UninitializedPropertyAccessException("lateinit property value has not been initialized")
                return user as User
            }
            else -> {
                // All other types look up the WebViewModel for the receiver, then look up the
                // callback registered under the Int held in delegate.
                val host = if (obj is WebViewHost) obj else null
                val viewModel = if (host != null) {
                    // A FragmentActivity receiver uses its own activity-scoped model.
                    if (host is FragmentActivity) {
                        val owner = host as LifecycleSource
                        if (owner !is Fragment) {
                            if (owner !is FragmentActivity) {
                                throw NotImplementedError("An operation is not implemented: Implement other creator")
                            }
                            ViewModelLookup.forActivity(owner, null).get(QuasaliaWebView.WebViewModel::class.java)
                        } else {
                            ViewModelLookup.forFragment(owner).get(QuasaliaWebView.WebViewModel::class.java)
                        }
                    } else if (host is Fragment) {
                        // A Fragment uses its activity's model. A fragment with no activity gives
                        // null.
                        host.activity?.let { ViewModelLookup.forActivity(it, null).get(QuasaliaWebView.WebViewModel::class.java) }
                    } else if (host !is View) {
                        null
                    } else {
                        // A View goes through its context to a lifecycle source, and only a source
                        // that is already created is used. Receivers of any other kind give null.
                        val context = host.getContext()
                        if (context == null) {
                            null
                        } else {
                            val owner = ContextLookup.findLifecycleSource(context)
                            if (owner == null) {
                                null
                            } else {
                                val created = if (owner.isCreated()) owner else null
                                if (created == null) {
                                    null
                                } else if (created !is Fragment) {
                                    if (created !is FragmentActivity) {
                                        // A created source that is neither a Fragment nor a
                                        // FragmentActivity throws NotImplementedError.
                                        throw NotImplementedError("An operation is not implemented: Implement other creator")
                                    }
                                    ViewModelLookup.forActivity(created, null).get(QuasaliaWebView.WebViewModel::class.java)
                                } else {
                                    ViewModelLookup.forFragment(created).get(QuasaliaWebView.WebViewModel::class.java)
                                }
                            }
                        }
                    }
                } else null
                val registry = if (viewModel is CallbackRegistry) viewModel else null
                if (registry != null) {
                    // A callback found for the id in delegate is returned first.
                    val value = registry.find(delegate as Int?)
                    if (value != null) return value
                }
                if (registry != null) {
                    // Otherwise the first callback that is null or a FallbackHandler is returned.
                    // A null entry, or no match at all, gives null.
                    return registry.callbacks().values.firstOrNull { it == null || it is FallbackHandler } as? FallbackHandler
                }
                return null
            }
        }
    }
}
