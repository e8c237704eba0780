/*
 * Answers type-system questions about arguments, bounds, nullability, constructors and
 * intersections, mostly by forwarding to AppContainer, and also wraps Android calls for camcorder
 * profiles, profile-installer logging, Conscrypt socket lookup, magnifiers, view lifecycles and
 * string normalization. getLowerBound and getUpperBound fall back to a type's simple form, and
 * typeConstructorOf, isFlexibleMismatch and isNothingType build on them. The companion holds
 * shared instances, intent builders and static window helpers. The window helpers share the
 * mutable disabled flag and pendingListener. The string and file helpers return null when the
 * instance or class is listed in ConfigParserCache.disabledClasses, and they report caught errors
 * there.
 */
package unnamed
import androidx.compose.ui.unit.Density

import android.content.Context
import android.content.Intent
import android.media.CamcorderProfile
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat
import android.widget.Magnifier
import androidx.fragment.app.Fragment
import com.facebook.FacebookSdk
import java.io.File
import java.nio.charset.Charset
import javax.net.ssl.SSLSocket
import tv.quasalia.android.FullscreenImageActivity
import tv.quasalia.android.official.OfficialPlayerActivity
import tv.quasalia.service.data.User
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy

/**
 * Holds no instance fields; getLayoutDirection and density return values from the companion, so
 * every instance answers them the same way.
 */
class CacheDirectory :
    ObjectCreator,
    CamcorderProfileSource,
    CoroutineContextKey,
    TypeProvider,
    ProfileDiagnostics,
    SocketAdapterFactory,
    DensityHolder,
    MagnifierFactory,
    TypeIterable,
    ItemsProvider,
    ViewLifecycleFactory,
    NeighborProvider {
    override fun recordDefinite(type: TypedListener) {
        AppContainer.recordDefinite(type)
    }

    override fun toSimpleType(type: TypedListener): AnnotatedType = AppContainer.simpleTypeOf(type)
    /**
     * Returns the original of a wrapped type when AppContainer.asWrapped finds one; any other type
     * is returned unchanged.
     */
    override fun unwrapFlexible(type: TypedListener): TypedListener = AppContainer.asWrapped(type)?.original ?: type
    override fun getArgumentsCount(type: TypeModel): Int = AppContainer.argumentCount(type)
    override fun getTypeArgument(type: TypeModel, index: Int): ListEntry = AppContainer.argumentAt(type, index)
    override fun getTypeArgumentOf(argument: ListEntry): PendingResult = AppContainer.typeOf(argument)
    override fun getArgumentCount(constructor: TypeConstructorRef): Int = AppContainer.parameterCount(constructor)
    override fun isSameCapturedType(parameter: TypeParameterDescriptor, constructor: TypeConstructorRef): Boolean =
        AppContainer.hasBoundOn(parameter, constructor)

    override fun getSimpleSupertype(type: TypeModel): AnnotatedType? = AppContainer.asSimple(type)
    /**
     * Does nothing: neither argument is read or stored.
     */
    override fun recordSubtype(type: TypedListener, constructor: TypeConstructorRef) {
    }

    override fun getTypeArgumentIndex(argument: ListEntry): Int = AppContainer.argumentIndex(argument)

    /**
     * Prefers the lower bound of a flexible type. A non-flexible type, or a flexible one whose
     * lowerBoundOf yields null, falls back to its simple form, and the non-null assertion throws
     * if that is null too.
     */
    override fun getLowerBound(type: TypeModel): AnnotatedType {
        val bounds = AppContainer.asFlexible(type)
        return if (bounds != null) {
            AppContainer.lowerBoundOf(bounds) ?: AppContainer.asSimple(type)!!
        } else {
            AppContainer.asSimple(type)!!
        }
    }

    /**
     * Mirrors getLowerBound for the upper side, with the same fallback to the simple form and the
     * same assertion.
     */
    override fun getUpperBound(type: TypeModel): AnnotatedType {
        val bounds = AppContainer.asFlexible(type)
        return if (bounds != null) {
            AppContainer.upperBoundOf(bounds) ?: AppContainer.asSimple(type)!!
        } else {
            AppContainer.asSimple(type)!!
        }
    }

    override fun getIntersectionAlias(type: TypeModel): PendingResult? = AppContainer.intersectionAlias(type)
    override fun typeConstructor(type: TypedListener): CallableDescriptor = AppContainer.constructorOf(type)

    override fun recordOriginal(type: TypeModel) {
        // The result of asFlexible is discarded, so this method has no effect beyond whatever that
        // call does itself.
        AppContainer.asFlexible(type)
    }

    /**
     * A type with a simple form uses that form's constructor. Otherwise the constructor comes from
     * getUpperBound, which for a flexible type is its upper bound.
     */
    override fun typeConstructorOf(type: TypeModel): CallableDescriptor {
        val simple = AppContainer.asSimple(type)
        return AppContainer.constructorOf(simple ?: getUpperBound(type))
    }

    override fun isNullableTypeConstructor(constructor: TypeConstructorRef): Boolean =
        AppContainer.isClassConstructor(constructor)

    override fun isNullable(constructor: TypeConstructorRef): Boolean = AppContainer.isNullableConstructor(constructor)
    override fun isDefinitelyNotNull(type: TypeModel): Boolean = type is NotNullType

    /**
     * An empty list is rejected and a single type is returned as is. Any error member yields an
     * error type, and flexible members make the result flexible, with each bound intersected
     * separately.
     */
    override fun intersectTypes(list: ArrayList<PendingResult>): PendingResult? {
        when (list.size) {
            0 -> {
                // If throwIllegalArgument returns instead of throwing, the caller gets null.
                ConfigurableDispatcher.throwIllegalArgument("Expected some types")
                return null
            }
            1 -> return ListHelpers.single(list) as PendingResult
        }
        // The buffer is sized from the list through sizeOrDefault, with 10 passed as the fallback.
        val simpleTypes = ArrayList<AnnotatedType>(CollectionSizes.sizeOrDefault(list, 10))
        var hasErrorType = false
        var hasFlexibleType = false
        for (type in list) {
            // Once one error member is seen the flag stays set, but the loop still checks every
            // member's kind. A later member that is neither simple nor flexible therefore still
            // ends the call with null, before any error type is built.
            hasErrorType = hasErrorType || CommonChecks.isErrorType(type)
            val simple: AnnotatedType = when (type) {
                is AnnotatedType -> type
                is FlexibleBounds -> {
                    hasFlexibleType = true
                    // A flexible member contributes its lower bound to the lower-side
                    // intersection.
                    type.lowerBound
                }
                else -> {
                    ConfigurableDispatcher.throwUnexpectedType()
                    return null
                }
            }
            simpleTypes.add(simple)
        }
        if (hasErrorType) {
            // The error type carries the list's toString text as its detail.
            return ErrorTypes.create(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, list.toString())
        }
        val intersector = TypeIntersector.INSTANCE
        if (!hasFlexibleType) {
            // With no flexible member, simpleTypes holds the members themselves, so one
            // intersection is enough.
            return intersector.intersect(simpleTypes)
        }
        // Flexible members intersect separately on both bounds.
        val upperTypes = ArrayList<AnnotatedType>(CollectionSizes.sizeOrDefault(list, 10))
        for (type in list) {
            // Example: for a simple A and a flexible type with bounds L..U, the lower side
            // intersects A and L, and the upper side intersects upperBoundOrSelf of A and of the
            // flexible type.
            upperTypes.add(TypeMapping.upperBoundOrSelf(type))
        }
        return FlexibleTypeFactory.create(intersector.intersect(simpleTypes), intersector.intersect(upperTypes))
    }

    /**
     * Returns the simple form made nullable when one exists; a type without a simple form comes
     * back unchanged.
     */
    fun unwrapAbbreviated(type: TypeModel): TypeModel {
        return AppContainer.asSimple(type)?.let { AppContainer.withNullability(it, true) } ?: type
    }

    override fun supportsZoomUpdate(): Boolean {
        return false
    }

    override fun isTypeParameter(constructor: TypeConstructorRef): Boolean = AppContainer.isTypeParameter(constructor)
    override fun withNullability(type: TypedListener, nullable: Boolean): AnnotatedType =
        AppContainer.withNullability(type, nullable)

    override fun isEqualTypeConstructors(first: TypedListener, second: TypedListener): Boolean =
        AppContainer.sameConstructors(first, second)

    /**
     * True when the type has a simple form and asCapturedSimple turns it into a non-null result; a
     * null at either step gives false.
     */
    override fun isClassType(type: TypedListener): Boolean =
        AppContainer.asSimple(type)?.let { AppContainer.asCapturedSimple(this, it) } != null

    override fun asCapturedType(type: TypeModel): CapturedTypeInfo? = AppContainer.asCaptured(type)
    override fun isInlineClass(constructor: TypeConstructorRef): Boolean = AppContainer.isBottomConstructor(constructor)
    override fun getOriginalForSimpleType(type: WrappedSimpleType): AnnotatedType {
        return type.original
    }

    /**
     * A raw kind of 0 raises NullPointerException. Any other value is mapped through
     * TypeMapping.varianceOf.
     */
    override fun getVarianceKind(parameter: TypeParameterDescriptor): Int {
        val kind = parameter.getRawProjectionKind()
        if (kind == 0) {
            throw NullPointerException()
        }
        return TypeMapping.varianceOf(kind)
    }

    /**
     * The density argument is not read. The platform Magnifier is built for the view and returned
     * inside ObjectWrapper together with 12.
     */
    override fun createMagnifier(view: View, density: Density): ObjectWrapper {
        val magnifier = Magnifier(view)
        return ObjectWrapper(magnifier, 12)
    }

    override fun markAsChecked(type: TypedListener) {
        AppContainer.markChecked(type)
    }

    override fun isAnyType(constructor: TypeConstructorRef): Boolean = AppContainer.isAny(constructor)

    /**
     * Forwards to the platform check for this camera and quality pair.
     */
    override fun hasProfileFor(cameraId: Int, quality: Int): Boolean {
        return CamcorderProfile.hasProfile(cameraId, quality)
    }

    override fun logDiagnosticProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Maps a profile-installer result code to its constant name for logging. For codes 6, 7 and 8,
     * data is cast to Throwable, so it must be a Throwable or null for those codes.
     */
    override fun logProfileResult(code: Int, data: Any?) {
        var resultCode: String = ""
        // A code with no branch, such as 9, logs the initial value unchanged.
        when (code) {
            1 -> {
                resultCode = "RESULT_INSTALL_SUCCESS"
            }
            2 -> {
                resultCode = "RESULT_ALREADY_INSTALLED"
            }
            3 -> {
                resultCode = "RESULT_UNSUPPORTED_ART_VERSION"
            }
            4 -> {
                resultCode = "RESULT_NOT_WRITABLE"
            }
            5 -> {
                resultCode = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            }
            6 -> {
                resultCode = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            }
            7 -> {
                resultCode = "RESULT_IO_EXCEPTION"
            }
            8 -> {
                resultCode = "RESULT_PARSE_EXCEPTION"
            }
            10 -> {
                resultCode = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            }
            11 -> {
                resultCode = "RESULT_DELETE_SKIP_FILE_SUCCESS"
            }
        }

        // Example: code 7 logs RESULT_IO_EXCEPTION through Log.e with the throwable attached,
        // while code 2 logs RESULT_ALREADY_INSTALLED through Log.d and ignores data.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", resultCode, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", resultCode)
        }
    }

    override fun isStubTypeForBuilder(type: TypedListener): Boolean =
        AppContainer.isBuilderStub(type)

    override fun isStarProjection(argument: ListEntry): Boolean = AppContainer.isStar(argument)
    /**
     * Takes the type's constructor first, then asks whether that constructor is a class
     * constructor.
     */
    override fun isSingleClassifier(type: TypedListener): Boolean {
        return AppContainer.isClassConstructor(AppContainer.constructorOf(type))
    }

    override fun getClassifierOrNull(type: TypedListener): Classifier? {
        return AppContainer.classifierOf(this, type)
    }

    override fun getVariance(type: ConfigProvider): Int = AppContainer.varianceOf(type)

    /**
     * Compares the runtime class name against a package prefix, so the check needs no class
     * reference to the Conscrypt types.
     */
    override fun isConscryptSocket(socket: SSLSocket): Boolean {
        return StringCompat.startsWith(socket.javaClass.name, "com.google.android.gms.org.conscrypt.", false)
    }

    @Throws(NoSuchMethodException::class)
    override fun findConscryptSuperclass(socket: SSLSocket): PlatformSocketAdapter? {
        // Walks up from the socket's runtime class to the first class whose simple name is
        // OpenSSLSocketImpl. That ancestor, not the socket's own class, is passed to
        // SslSocketPolicy.
        val socketClass: Class<*> = socket::class.java
        var cls: Class<*> = socketClass
        while (true) {
            if (cls.simpleName == "OpenSSLSocketImpl") {
                return SslSocketPolicy(cls)
            }
            val superclass = cls.superclass
            // Running out of superclasses means no match; the assertion message names the socket's
            // class, and null is returned if throwAssertion returns.
            cls = superclass ?: run {
                ConfigurableDispatcher.throwAssertion(ContextStringJoiner.join(
                    socketClass,
                    "No OpenSSLSocketImpl superclass of socket of type "
                ))
                return null
            }
        }
    }

    override fun isStarType(type: ConfigProvider): Boolean {
        return AppContainer.isStarCaptured(type)
    }

    /**
     * Accepts two list shapes: a TypedListener is counted through AppContainer and a
     * FilteredArrayList by its size. Anything else is reported with its Kotlin class, and the
     * result is 0 if that report returns.
     */
    override fun countArguments(arguments: ListContract): Int = when (arguments) {
        is TypedListener -> AppContainer.argumentCount(arguments)
        is FilteredArrayList<*> -> arguments.size
        else -> {
            ConfigurableDispatcher.throwIllegalStateWithDetail(
                StringBuilder("unknown type argument list type: ").append(arguments),
                ", ",
                ClassReflector.instance.kotlinClassOf(arguments::class.java)
            )
            0
        }
    }

    override fun getParameterAt(constructor: TypeConstructorRef, index: Int): TypeParameterDescriptor {
        return AppContainer.parameterAt(constructor, index)
    }

    override fun isSameArgumentList(first: TypeConstructorRef, second: TypeConstructorRef): Boolean {
        return AppContainer.sameArgumentList(first, second)
    }

    override fun isStubType(type: TypedListener): Boolean = AppContainer.isMarkedNullable(type)

    override fun asTypeCapture(type: TypeModel): FlexibleBounds? = AppContainer.asFlexible(type)
    /**
     * True when exactly one of the two bounds is marked nullable. For a non-flexible type both
     * bounds resolve to the same simple form, so the result is false.
     */
    override fun isFlexibleMismatch(type: PendingResult): Boolean {
        return AppContainer.isMarkedNullable(getUpperBound(type)) != AppContainer.isMarkedNullable(getLowerBound(type))
    }

    override fun getFlexibleBounds(type: ConfigProvider): CapturedType {
        return AppContainer.boundsOf(type)
    }

    override fun createCaptured(typeConstructor: CapturedConstructor?): ListEntry {
        return AppContainer.projectionOf(typeConstructor)
    }

    override fun isPrimitiveType(constructor: TypeConstructorRef): Boolean = AppContainer.isPrimitive(constructor)

    override fun getCapturedTypeConstructor(bounds: FlexibleBounds): AnnotatedType {
        return AppContainer.upperBoundOf(bounds)
    }

    override fun lowerBound(bounds: FlexibleBounds): AnnotatedType {
        return AppContainer.lowerBoundOf(bounds)
    }

    /**
     * Checks the index against the argument count first. An out-of-range index, such as -1 or the
     * count itself, gives null without reaching argumentAt.
     */
    override fun getArgumentOrNull(type: TypedListener, index: Int): ListEntry? {
        return if (index in 0 until AppContainer.argumentCount(type)) AppContainer.argumentAt(
            type, index
        ) else null
    }

    /**
     * Only casts the token; a non-null token of another type throws ClassCastException.
     */
    override fun convert(token: Any?): Any? {
        return token as Closeable2?
    }

    override fun isNothingConstructor(constructor: TypeConstructorRef): Boolean {
        return AppContainer.isNothing(constructor)
    }

    override fun getFlexibleType(type: TypedListener): WrappedSimpleType? {
        return AppContainer.asWrapped(type)
    }

    override fun createIntersection(first: TypedListener, second: TypedListener): PendingResult {
        return AppContainer.intersect(this, first, second)
    }

    /**
     * Requires both a bottom constructor and no nullable flag. The constructor comes from
     * typeConstructorOf, so an input with no simple form is judged by its upper bound.
     */
    override fun isNothingType(input: TypedListener): Boolean =
        AppContainer.isBottomConstructor(typeConstructorOf(input)) && !AppContainer.hasNullableFlag(input)

    override fun getTypeParameterOf(type: TypedListener): ListContract =
        AppContainer.argumentsOf(type)

    /**
     * A null root, or one whose getChildren gives null, yields the shared empty list. A non-null
     * root of another type throws ClassCastException.
     */
    override fun iterateMembers(root: Any?): Iterable<*> {
        return (root as ViewModelHolder5?)?.getChildren() ?: EmptyList.instance
    }

    /**
     * Mirrors countArguments for indexed access. For a FilteredArrayList the index is not
     * range-checked here, and the element is cast to ListEntry.
     */
    override fun getArgumentAt(arguments: ListContract, index: Int): ListEntry? = when (arguments) {
        is TypedListener -> AppContainer.argumentAt(arguments, index)
        is FilteredArrayList<*> -> arguments[index] as ListEntry
        else -> {
            ConfigurableDispatcher.throwIllegalStateWithDetail(
                StringBuilder("unknown type argument list type: ").append(arguments),
                ", ",
                ClassReflector.instance.kotlinClassOf(arguments::class.java)
            )
            null
        }
    }

    override fun isNullableType(type: TypedListener): Boolean {
        return AppContainer.isNullableConstructor(AppContainer.constructorOf(type))
    }

    override fun hasCamcorderProfile(cameraId: Int, quality: Int): CamcorderProfile? {
        return CamcorderProfile.get(cameraId, quality)
    }

    override fun getSupertypes(constructor: TypeConstructorRef): Collection<*> {
        return AppContainer.supertypesOf(constructor)
    }

    /**
     * An attached view is bound at once to the lifecycle of the ViewTreeLifecycleOwner found for
     * it. Without an owner, Kotlin's error() throws IllegalStateException.
     */
    override fun getLifecycleForView(view: HostView): Disposer? {
        if (view.isAttachedToWindow) {
            val owner = ViewTreeLookup.findLifecycleOwner(view)
            if (owner != null) {
                return LifecycleBinding.create(view, owner.getLifecycle())
            }
            error("View tree for $view has no ViewTreeLifecycleOwner")
            CoroutineFinisher.abort()
            return null
        }
        // Not attached yet: bind once the view gets attached.
        val holder = MutableHolder()
        val listener = AttachStateListener(0, view, holder)
        view.addOnAttachStateChangeListener(listener)
        holder.value = DetachCleanup(view, listener, 12)
        return HolderDisposer(holder, 3)
    }

    override fun getUnspecifiedSize(): Long {
        // Float NaN packed into both 32-bit halves.
        return 9205357640488583168L
    }

    /**
     * Both getters return companion constants: left-to-right layout and a Density with density 1
     * and font scale 1.
     */
    override fun getLayoutDirection(): LayoutDirection {
        return layoutDirection
    }

    override fun density(): Density {
        return unitSize
    }

    override fun value() = NoOpAction()

    /**
     * Ignores every value passed in.
     */
    override fun accept(value: Any?) {
    }

    override fun prepareType(type: TypeModel): TypeModel = AppContainer.prepare(this, type)

    override fun getPossibleSupertypes(type: TypedListener): Collection<*> =
        AppContainer.possibleSupertypes(this, type)

    override fun asCapturedSimpleType(type: TypedListener): ConfigProvider? = AppContainer.asCapturedSimple(this, type)

    override fun getLowerType(type: ConfigProvider): PendingResult = AppContainer.lowerTypeOf(type)

    override fun isCapturedTypeValue(type: ConfigProvider): Boolean = type is CapturedTypeValue

    /**
     * True only when a simple form exists and asWrapped finds a wrapped type in it.
     */
    override fun isWrappedSimpleType(type: TypeModel): Boolean =
        AppContainer.asSimple(type)?.let { AppContainer.asWrapped(it) } != null

    // Returns the first value that is null or a ScopedEntry, as a ScopedEntry.
    fun findEntryInHost(o: Any?, p: PropertyRef): Any? {
        // A view finds the registry through its context and a fragment through its activity. If
        // that object is not an EntryCache, or o is neither a View nor a Fragment, the result is
        // null.
        val registry: EntryCache? = when (o) {
            is View -> o.context as? EntryCache
            is Fragment -> o.activity as? EntryCache
            else -> null
        }
        // When the first match is a null value, the cast also gives null. A null result therefore
        // covers no registry, no match and a null entry alike.
        return registry?.entries
            ?.map { it.value }
            ?.find { it == null || it is ScopedEntry } as? ScopedEntry
    }

    /**
     * Encodes the normalized string as UTF-8 into 128 slots of unsigned byte values. Longer
     * results are cut at 128 bytes, possibly inside a multi-byte character, and shorter ones are
     * padded with 0. Example: "  a  b " becomes "a b", giving 97, 32, 98 and then 125 zeros.
     */
    fun toUtf8Bytes128(str: String): IntArray? {
        if (ConfigParserCache.disabledClasses.contains(this)) return null
        return try {
            val bytes = IntArray(128)
            // A null from normalizeWhitespace makes the non-null assertion throw; the catch below
            // reports that and returns null.
            val normalized = normalizeWhitespace(str)!!.toByteArray(Charset.forName("UTF-8"))

            for (i in 0 until 128) {
                if (i < normalized.size) {
                    // Masking with 0xFF maps signed bytes into 0..255; for example, the byte -61
                    // becomes 195.
                    bytes[i] = normalized[i].toInt() and 0xFF
                } else {
                    bytes[i] = 0
                }
            }
            bytes
        } catch (e: Throwable) {
            ConfigParserCache.reportError(this, e); null
        }
    }

    /**
     * Trims characters at or below the space character from both ends, then collapses each inner
     * run of regex whitespace into one space.
     */
    fun normalizeWhitespace(str: String): String? {
        if (ConfigParserCache.disabledClasses.contains(this)) return null
        return try {
            var left = 0
            var right = str.length - 1
            // The scan first moves left past leading whitespace, then moves right backward. If
            // every character is whitespace, left ends past right and the kept substring is empty.
            var fromEnd = false

            while (left <= right) {
                val currentChar = if (fromEnd) right else left
                val isWhitespace = str[currentChar] <= ' '
                if (!fromEnd) {
                    if (!isWhitespace) {
                        fromEnd = true
                    } else {
                        left++
                    }
                } else {
                    if (!isWhitespace) {
                        break
                    }
                    right--
                }
            }

            // Only \s runs count inside the text, so a control character between words is kept.
            // Example: " x \t y " becomes "x y".
            TextUtils.join(" ", str.substring(left, right + 1).split("\\s+".toRegex()).toTypedArray())
        } catch (e: Throwable) {
            ConfigParserCache.reportError(this, e); null
        }
    }

    companion object {
        /**
         * While true, the window helpers return early, and applyWindowInsets also records its
         * arguments in pendingListener. Each catch block in those helpers sets it to false.
         */
        @JvmField
        var disabled = false

        /**
         * Holds the last window and view that applyWindowInsets received while disabled, wrapped
         * as a WindowDecorSetup with 0.
         */
        @JvmField
        var pendingListener: WindowDecorSetup? = null

        @JvmField
        var sharedInstance: CacheDirectory? = null

        /**
         * Separate instances behave alike except where identity matters. The disabledClasses
         * checks in toUtf8Bytes128 and normalizeWhitespace test this exact instance.
         */
        @JvmField
        val sentinelA = CacheDirectory()

        @JvmField
        val sentinelB = CacheDirectory()

        @JvmField
        val sentinelC = CacheDirectory()

        @JvmField
        val layoutDirection = LayoutDirection.Ltr

        @JvmField
        val unitSize = Density(1f, 1f)

        @JvmField
        val sentinelI = CacheDirectory()

        @JvmField
        val sentinelJ = CacheDirectory()

        @JvmField
        val sentinelK = CacheDirectory()

        @JvmField
        val sentinelL = CacheDirectory()

        /** Compose's DisposeOnViewTreeLifecycleDestroyed, the strategy getLifecycleForView merges, as the dialogs and headers read it. */
        @JvmField
        val compositionStrategy: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed

        /**
         * The same strategy object as compositionStrategy, under a second name.
         */
        @JvmField
        val strategy: ViewCompositionStrategy = compositionStrategy

        /**
         * Readers of this intent must use the extra keys official_archive_id and archive_type.
         */
        @JvmStatic
        fun createOfficialPlayerIntent(context: Context, archiveId: Long, archive: ArchiveType?): Intent {
            return Intent(context, OfficialPlayerActivity::class.java).apply {
                putExtra("official_archive_id", archiveId)
                putExtra("archive_type", archive)
            }
        }

        @JvmStatic
        fun createFullscreenImageIntent(context: Context?, url: String): Intent =
            Intent(context, FullscreenImageActivity::class.java).apply {
                putExtra("image_url", url)
            }

        /**
         * Each delegate receives its property reference from UserItemArgs.propertyDelegates: index
         * 0 for the index and 1 for the user. These positions must match that array's order.
         */
        @JvmStatic
        fun createUserArgs(user: User, index: Int): UserItemArgs {
            return UserItemArgs().apply {
                indexDelegate.setValue(this, UserItemArgs.propertyDelegates[0], index)
                userDelegate.setValue(this, UserItemArgs.propertyDelegates[1], user)
            }
        }

        /**
         * Uses facebook_ml under the app's files directory and creates it with any missing
         * parents. The result is null if creation fails, if the class is disabled, or after a
         * caught error has been reported.
         */
        @JvmStatic
        fun getFacebookMlDir(): File? {
            if (ConfigParserCache.disabledClasses.contains(CacheDirectory::class.java)) return null
            return try {
                val dir = File(FacebookSdk.getApplicationContext().getFilesDir(), "facebook_ml/")

                if (dir.exists() || dir.mkdirs()) {
                    dir
                } else {
                    null
                }
            } catch (e: Throwable) {
                ConfigParserCache.reportError(CacheDirectory::class.java, e)
                null
            }
        }

        /**
         * While disabled, this only records the window and view. Otherwise it installs the insets
         * listener, then hides bar types 1 and 2 and sets behavior 1 on a new controller for the
         * window and view.
         */
        @JvmStatic
        fun applyWindowInsets(window: Window, view: View) {
            try {
                if (disabled) {
                    pendingListener = WindowDecorSetup(window, view, 0)
                    return
                }
                val dependencyFactory = LazyDependencyFactory(6)
                ViewCompat2.setOnApplyInsetsListener(view, InsetsListenerAdapter(dependencyFactory))
                // androidx.core's controller picks its implementation by SDK level itself.
                val decorFitsSystemWindow = WindowInsetsControllerCompat(window, view)
                decorFitsSystemWindow.hide(1)
                decorFitsSystemWindow.hide(2)
                decorFitsSystemWindow.setSystemBarsBehavior(1)
            } catch (e: Exception) {
                disabled = false
                ErrorReporter.report(e.message)
            }
        }

        /**
         * Follows the same steps as applyWindowInsets on a controller the caller supplies, but
         * uses behavior 2 and records nothing while disabled.
         */
        @JvmStatic
        fun applyImmersiveFlags(insetsController: WindowInsetsControllerCompat, view: View) {
            try {
                if (disabled) {
                    return
                }
                val iArray = LazyDependencyFactory(6)
                ViewCompat2.setOnApplyInsetsListener(view, InsetsListenerAdapter(iArray))
                insetsController.hide(1)
                insetsController.hide(2)
                insetsController.setSystemBarsBehavior(2)
            } catch (e: Exception) {
                disabled = false
                ErrorReporter.report(e.message)
            }
        }

        /**
         * Applies the shared flags through a wrapper, then installs the window-specific insets
         * listener, so the shared flags' own listener does not replace it.
         */
        @JvmStatic
        fun applyImmersiveMode(window: Window, view: View) {
            try {
                if (disabled) {
                    return
                }
                val insetsController = WindowInsetsControllerCompat(window, view)
                applyImmersiveFlags(insetsController, view)
                ViewCompat2.setOnApplyInsetsListener(view, InsetsListenerAdapter(WindowDecorSetup(window, view, 1)))
            } catch (e: Exception) {
                disabled = false
                ErrorReporter.report(e.message)
            }
        }

        /**
         * Has no try block, so exceptions reach the caller. It adds the immersive-sticky and
         * hide-navigation bits to the deprecated systemUiVisibility while keeping the bits already
         * set.
         */
        @JvmStatic
        fun hideSystemUi(window: Window) {
            if (disabled) {
                return
            }
            ViewCompat2.setOnApplyInsetsListener(window.decorView, InsetsListenerAdapter(LazyDependencyFactory(6)))
            val flags = window.decorView.systemUiVisibility
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = flags or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }

        /**
         * Example: a name ending in .kt gives true, and one ending in .class gives false.
         */
        @JvmStatic
        fun isNotClassFile(file: FilePath): Boolean {
            return !StringCompat.endsWith(file.getName(), ".class", true)
        }
    }
}
