/*
 * Gathers several unrelated callbacks behind one class. Most methods ignore role; only getSummary
 * and toString branch on it. The companion keeps nine shared instances for roles 0 to 8, plus
 * helpers for a mirroring Intent, a default retry policy, path parsing and a fixed code-to-rate
 * table. parseFromJson hands back the companion's default policy, and createDecoder and
 * supportsMetadata share one set of metadata MIME types.
 */
package unnamed
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.media3.common.Format
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import java.io.File
import java.util.concurrent.Executor
import org.json.JSONObject
import tv.quasalia.android.MirroringBroadcastActivity

/**
 * Shared implementation of several small, unrelated callbacks; [role] selects
 * the behaviour where methods differ between instances.
 */
class MultiRoleAdapter(val role: Int) : Resolver3, ContentRendererFactory, EventSink, CoroutineContextKey, JsonParser, ChunkOutput, Factory2 {

    /**
     * Ignores source and always uses role 29, which neither getSummary nor toString treats
     * specially, so such an instance takes their default branches.
     */
    constructor(source: ConfigSource) : this(29)

    companion object {
        var isInitialized: Boolean = false
        var isEnabled: Boolean = false
        var sharedInstanceM: MultiRoleAdapter? = null
        var sharedInstanceN: MultiRoleAdapter? = null

        // Roles 0 to 8, one shared instance each.
        val roleB = MultiRoleAdapter(0)
        val roleE = MultiRoleAdapter(1)
        val roleF = MultiRoleAdapter(2)
        val roleG = MultiRoleAdapter(3)
        val roleH = MultiRoleAdapter(4)
        val roleI = MultiRoleAdapter(5)
        val roleJ = MultiRoleAdapter(6)
        val roleK = MultiRoleAdapter(7)
        val roleL = MultiRoleAdapter(8)

        /** Intent for [MirroringBroadcastActivity], optionally with the open-mirroring action. */
        fun createMirroringIntent(context: Context, openMirroring: Boolean): Intent {
            val intent = Intent(context, MirroringBroadcastActivity::class.java)
            if (openMirroring) {
                intent.setAction("actionOpenMirroringBroadcast")
            }
            return intent
        }

        /** Default policy that expires one hour from now. */
        fun createDefaultRetryPolicy(hub: UtilityHub): RetryPolicy {
            val logger = WorkLogger(8)
            val flags = FlagSet(true, false, false)
            val expiresAt = System.currentTimeMillis() + 3600000L
            return RetryPolicy(expiresAt, logger, flags, 10.0, 1.2, 60)
        }

        /** Writes [text] into a buffer and parses it as a path. */
        fun openFileSource(text: String, normalize: Boolean): FilePath {
            val value: ElementValue = PathCodec.elementValue
            val buffer = Buffer2()
            buffer.writeText(text)
            return PathCodec.toPath(buffer, normalize)
        }

        /** Path for the given [file]. */
        fun fromFile(file: File): FilePath {
            val separator = FilePath.SEPARATOR
            val text = file.toString()
            return openFileSource(text, false)
        }

        /** Looks up a fixed rate value for [code]; unknown codes are reported as errors. */
        fun bitrateForLevel(code: Int): Int {
            // Codes 20 and 30 are checked first. For example, 20 gives 63750 and 30 gives 2250000,
            // the same as code 8.
            if (code != 20) {
                if (code != 30) {
                    when (code) {
                        5 -> return 80000
                        // Code 6 leaves the when without returning and so reaches the 768000
                        // below, the same value as code 18.
                        6 -> {}
                        7 -> return 192000
                        8 -> return 2250000
                        9 -> return 40000
                        10 -> return 100000
                        11 -> return 16000
                        12 -> return 7000
                        else -> when (code) {
                            14 -> return 3062500
                            15 -> return 8000
                            16 -> return 256000
                            17 -> return 336000
                            18 -> return 768000
                            else -> {
                                // Codes with no case, such as 13, 19 or any below 5, reach
                                // throwError; 0 is returned only if that call returns.
                                CollectionsThrower.throwError()
                                return 0
                            }
                        }
                    }
                    return 768000
                }
                return 2250000
            }
            return 63750
        }
    }

    /** Loader that opens Uris as [AssetFileDescriptor]s. */
    override fun create2(factory: AsyncResultFetcher): UriDataLoader {
        // The loader is built for Uri keys and AssetFileDescriptor results, with 0 as its second
        // argument.
        return AssetDataLoader(factory.build(Uri::class.java, AssetFileDescriptor::class.java), 0)
    }

    /**
     * Fetches the authentication token and the installation id. A step that
     * fails is logged and yields an empty string.
     */
    suspend fun getInstallationId(provider: InstallationsProvider): InstallationIds {
        var token = ""
        var resolvedProvider: InstallationsProvider = provider
        // A cast failure is caught here too. A provider that is not an InstallationsClient yields
        // an empty token and then fails the id step as well.
        try {
            val client = provider as InstallationsClient
            val task = client.getTokenTask()
            val result = TaskAwaiter.await(task)
            token = (result as AuthToken).token
            resolvedProvider = client
        } catch (e: Exception) {
            Log.w("InstallationId", "Error getting authentication token.", e)
            resolvedProvider = provider
            token = ""
        }
        var id = ""
        // The id step runs whether or not the token step succeeded, and it uses the same provider
        // object.
        try {
            val task = (resolvedProvider as InstallationsClient).getIdTask()
            val result = TaskAwaiter.await(task)
            id = result as String
        } catch (e: Exception) {
            Log.w("InstallationId", "Error getting Firebase installation id .", e)
        }
        // The id comes first and the token second in the result.
        return InstallationIds(id, token)
    }

    /** Creates a metadata decoder for the format's MIME type. */
    fun createDecoder(format: Format): MathUtils? {
        // A null type falls through the when and is reported like any unsupported one.
        val mimeType = format.n
        if (mimeType != null) {
            // The DVB AIT and emsg types both use BinaryMetadataDecoder, told apart by the
            // argument 0 or 1. These five types must match the list in supportsMetadata.
            when (mimeType) {
                "application/vnd.dvb.ait" -> return BinaryMetadataDecoder(0)
                "application/x-icy" -> return StreamInfoDecoder()
                "application/id3" -> return TagDecoder(null)
                "application/x-emsg" -> return BinaryMetadataDecoder(1)
                "application/x-scte35" -> return SpliceDecoder()
                else -> {}
            }
        }
        // null is returned only if throwIllegalArgument returns instead of throwing.
        ConfigurableDispatcher.throwIllegalArgument(ApiUrlBuilder.concat("Attempted to create decoder for unsupported MIME type: ", mimeType))
        return null
    }

    /** Ignores the JSON and returns the default policy. */
    override fun parseFromJson(hub: UtilityHub, json: JSONObject): RetryPolicy {
        return createDefaultRetryPolicy(hub)
    }

    override fun create(proto: TypeProto, id: String, lowerBound: AnnotatedType, upperBound: AnnotatedType): TypeDescriptor {
        // Only the platform type id is accepted. Any other id becomes an error type carrying the
        // id and both bounds as strings.
        if (!id.equals("kotlin.jvm.PlatformType")) {
            val args = arrayOf(id, lowerBound.toString(), upperBound.toString())
            return ErrorTypes.createErrorType(ErrorTypeKind.ERROR_FLEXIBLE_TYPE, args)
        }
        // A proto marked with the raw extension gets a RawFlexibleType after
        // Defaults.provider.check runs on the bounds. Other protos get a plain flexible type.
        if (proto.hasExtension(TypeExtensions.isRaw)) {
            val rawType = RawFlexibleType(lowerBound, upperBound, 0)
            Defaults.provider.check(lowerBound, upperBound)
            return rawType
        }
        return LiveRoomUtils.flexibleType(lowerBound, upperBound)
    }

    override fun onEvent(payload: EventPayload) {
    }

    /** Reads two numbers, optionally wrapped in an array, as a point scaled by [scale] / 100. */
    override fun readPoint(reader: JsonValueReader, scale: Float): Any {
        val token = reader.peekToken()
        var arrayFlag = 1
        // A peeked token of 1 is the only case treated as an opening array, since only then are
        // beginArray and endArray called.
        if (token != 1) {
            arrayFlag = 0
        }
        if (arrayFlag != 0) {
            reader.beginArray()
        }
        val x = reader.nextDouble().toFloat()
        val y = reader.nextDouble().toFloat()
        // Values after the first two are skipped, so [10, 20, 30] reads as x 10 and y 20.
        while (reader.hasNext()) {
            reader.skipValue()
        }
        if (arrayFlag != 0) {
            reader.endArray()
        }
        // For example, x 50 with scale 2 gives 50 / 100 × 2 = 1.0.
        return FloatSize(x / 100.0F * scale, y / 100.0F * scale)
    }

    fun getSummary(preference: Preference): CharSequence? {
        val summary: String? = null
        // Role 15 expects an EditTextPreference and every other role a ListPreference; a
        // preference of the other type fails the cast.
        return when (role) {
            15 -> {
                val typed: Preference = preference as EditTextPreference
                if (TextUtils.isEmpty(null)) { typed.a.getString(2131953302) } else { summary }
            }
            else -> {
                val typed: Preference = preference as ListPreference
                if (TextUtils.isEmpty(null)) { typed.a.getString(2131953302) } else { summary }
            }
        }
    }

    /** Runs the integrity model on [s]; any label other than "none" counts as a violation. */
    fun isIntegrityViolation(s: String): Boolean {
        // When the crash shield already flags this object, the method returns false without
        // running the model.
        if (CrashShieldHandler.isObjectCrashing(this)) return false
        val contains = try {
            CrashShieldHandler.isObjectCrashing(this)
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
            return false
        }
        var label: String? = null
        if (!contains) {
            try {
                // The model input is 30 zero features plus the text itself.
                val features = FloatArray(30)
                for (i in 0 until 30) {
                    features[i] = 0.0f
                }
                val model = AssetThresholdType.instance
                val results = AssetThresholdType.classify(ModelTask.MTML_INTEGRITY_DETECT, arrayOf(features), arrayOf(s))
                // A missing result array and a null first label both become "none", which counts
                // as no violation.
                if (results != null) {
                    label = results[0]
                    if (label == null) {
                        label = "none"
                    }
                } else {
                    label = "none"
                }
            } catch (e: Throwable) {
                try {
                    CrashShieldHandler.handleThrowable(e, this)
                } catch (e2: Throwable) {
                    CrashShieldHandler.handleThrowable(e2, this)
                    return false
                }
            }
        }
        try {
            return !"none".equals(label)
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
            return false
        }
    }

    override fun resolve(container: com.google.firebase.components.ComponentContainer): Any? {
        // The Executor is fetched from the component container under the MarkerAnnotation
        // qualifier, then wrapped by BroadcastDispatcher.fromExecutor.
        val executor = container.get(com.google.firebase.components.Qualified(MarkerAnnotation::class.java, Executor::class.java))
        return BroadcastDispatcher.fromExecutor(executor as Executor)
    }

    override fun onStart() {
    }

    /** Whether the format's MIME type is one of the supported metadata types. */
    fun supportsMetadata(format: Format): Boolean {
        // These five types mirror the cases in createDecoder, so a format accepted here gets a
        // decoder there.
        val mimeType = format.n
        return "application/id3".equals(mimeType) ||
                "application/x-emsg".equals(mimeType) ||
                "application/x-scte35".equals(mimeType) ||
                "application/x-icy".equals(mimeType) ||
                "application/vnd.dvb.ait".equals(mimeType)
    }

    override fun createTrack(id: Int, type: Int): DataSource {
        // A new NoOpTrack is returned for every id and type.
        return NoOpTrack()
    }

    override fun toString(): String {
        return when (role) {
            // Role 12 gives a fixed name; every other role uses the default toString.
            12 -> "CompositionErrorContext"
            else -> super.toString()
        }
    }
}
