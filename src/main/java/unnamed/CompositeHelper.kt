package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.bumptech.glide.load.ImageHeaderParser
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.nio.file.Files
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Comparator
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.zip.ZipInputStream
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import tv.quasalia.service.data.Settings
import tv.quasalia.service.data.adjust.rewardedads.AdjustRewardedAdsRewardConditionType
import tv.quasalia.service.data.adjust.rewardedads.AdjustRewardedAdsTargetUserInfo
import tv.quasalia.service.data.adjust.rewardedads.BroadcastingDurationCountItem
import tv.quasalia.service.data.adjust.rewardedads.LiveViewingDurationCountItem

/**
 * Multi-role helper: [kind] selects the role an instance plays, and the slots
 * [delegate], [source] and [target] hold that role's collaborators.
 */
class CompositeHelper : InstanceFactory, BundleEventLogger, AnalyticsEventListener, ImageStreamReader,
    ResourceTranscoderRef, MediaDrmProvider {

    /**
     * Set exactly once by each constructor; toString is the only shown method that reads it,
     * treating kind 0 specially.
     */
    @JvmField
    val kind: Int

    /**
     * Main collaborator of the role; setBackendName and getDrmManager reassign it after
     * construction, the latter as the last DRM config seen.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Secondary collaborator; onBundle and getDrmManager also synchronize on it, so for those
     * roles it must be non-null.
     */
    @JvmField
    var source: Any? = null

    /**
     * Third collaborator; some roles reuse it as mutable state: hasNextLine keeps its lookahead
     * line here, onBundle its pending latch, getDrmManager its cached manager.
     */
    @JvmField
    var target: Any? = null

    /**
     * Kind 5 leaves all slots null, 16 stores only a fresh lock object in source, 28 a set plus a
     * main-looper handler, and every other value gets the pool, sparse store and linked store
     * trio.
     */
    constructor(k: Int) {
        kind = k
        when (k) {
            5 -> {
            }
            16 -> source = Any()
            28 -> {
                delegate = HashSet<Any?>()
                source = Handler(Looper.getMainLooper())
            }
            else -> {
                delegate = SizedPool(16)
                source = SparseStore()
                target = LinkedStore(28)
            }
        }
    }

    /**
     * Stores the three values unchanged under whatever kind is passed, without checking that they
     * fit that kind.
     */
    constructor(k: Int, a: Any?, b: Any?, c: Any?) {
        kind = k
        delegate = a
        source = b
        target = c
    }

    /**
     * Kind 11: source is the class to instantiate in createInstance, target the type named in its
     * error message, delegate the chosen allocator.
     */
    constructor(c: Class<*>, d: Type) {
        kind = 11
        source = c
        target = d
        // Picks the first instance allocator that this runtime supports.
        var allocator: InstanceAllocator
        // First choice: Unsafe.allocateInstance, reached through reflection on the theUnsafe
        // field, creates objects without running any constructor.
        try {
            val unsafeClass = Class.forName("sun.misc.Unsafe")
            val unsafeField = unsafeClass.getDeclaredField("theUnsafe")
            unsafeField.isAccessible = true
            val unsafe = unsafeField.get(null)
            val allocateInstance = unsafeClass.getMethod("allocateInstance", Class::class.java)
            allocator = UnsafeInstanceAllocator(allocateInstance, unsafe)
        } catch (e: Exception) {
            // Second choice, used only when the Unsafe lookup throws: the hidden ObjectStreamClass
            // methods, with the constructor id looked up once for Any and handed to the allocator.
            try {
                val getConstructorId =
                    ObjectStreamClass::class.java.getDeclaredMethod("getConstructorId", Class::class.java)
                getConstructorId.isAccessible = true
                val constructorId = getConstructorId.invoke(null, Any::class.java) as Int
                val newInstance = ObjectStreamClass::class.java.getDeclaredMethod(
                    "newInstance", Class::class.java, Integer.TYPE
                )
                newInstance.isAccessible = true
                allocator = ConstructorIdAllocator(constructorId, newInstance)
            } catch (e1: Exception) {
                // Third choice: the hidden ObjectInputStream.newInstance taking two classes, tried
                // only after both earlier lookups failed.
                try {
                    val newInstance = ObjectInputStream::class.java.getDeclaredMethod(
                        "newInstance", Class::class.java, Class::class.java
                    )
                    newInstance.isAccessible = true
                    allocator = StreamInstanceAllocator(newInstance)
                } catch (e2: Exception) {
                    // Reached only when all three reflective lookups throw.
                    allocator = UnsupportedAllocator()
                }
            }
        }
        // Assigned after the fallback chain so delegate ends up holding exactly one allocator.
        delegate = allocator
    }

    /**
     * Kind 18: requestByIds, requestWithText and loadSettings read delegate as the client and
     * target as the coroutine context, here the IO dispatcher.
     */
    constructor(b: ApiClient, c: ApiMapper) {
        kind = 18
        delegate = b
        source = c
        target = Dispatchers.IO
    }

    /**
     * The kind comes from i1; 24 keeps the application context with a time source and cache, every
     * other value builds the context, IO dispatcher and config triple that sendEvent expects.
     */
    constructor(b: Context, i1: Int) {
        kind = i1
        when (i1) {
            24 -> {
                delegate = b.applicationContext
                source = TimeSource.SYSTEM
                target = LocalCache(19)
            }
            else -> {
                delegate = b
                source = Dispatchers.IO
                target = AppConfig.DEFAULT
            }
        }
    }

    /**
     * Kind 17: same slot layout as the ApiMapper variant, so the same request methods work on it.
     */
    constructor(b: ApiClient, c: ResponseMapper) {
        kind = 17
        delegate = b
        source = c
        target = Dispatchers.IO
    }

    /**
     * Kind 2: a non-empty base path gets a trailing slash, e.g. "images" becomes "images/" while
     * "images/" stays as is; null or empty is stored unchanged.
     */
    constructor(callback: Drawable.Callback?, c: String?, d: Map<*, *>?) {
        kind = 2
        if (!TextUtils.isEmpty(c) && c!![c.length - 1] != '/') {
            source = c + "/"
        } else {
            source = c
        }
        target = d
        // The application context is only available when the callback is a View; any other
        // callback, or null, leaves delegate null.
        if (callback !is View) {
            delegate = null
        } else {
            delegate = callback.context.applicationContext
        }
    }

    /**
     * Kind 3: loadAccessToken, encryptText and encryptNumber read delegate as the context, source
     * as the preferences file name and target as the cipher.
     */
    constructor(context: Context, s: String) {
        kind = 3
        val applicationContext = context.applicationContext
        val cipher = CipherDefaults.DEFAULT
        delegate = applicationContext
        // The preferences file name is a fixed prefix followed by s, so each value of s gets its
        // own file.
        source = "com.linecorp.linesdk.accesstoken." + s
        target = cipher
    }

    /**
     * Kind 15: fetchAvatar reads delegate as the loader; target is the child named "avatar" under
     * the given directory.
     */
    constructor(b: AvatarLoader, file: File) {
        kind = 15
        delegate = b
        source = Dispatchers.IO
        target = File(file, "avatar")
    }

    constructor(b: ReflectionTarget, c: Array<Method>, d: Method) {
        kind = 26
        delegate = b
        source = c
        target = d
    }

    /**
     * Kind 27: the type translation methods read delegate as the resolver context, source as the
     * type parameter lookup and target as the bound eraser built here.
     */
    constructor(b: ResolverContext, c: TypeParameterLookup) {
        kind = 27
        delegate = b
        source = c
        target = BoundEraser(CoreSupport(26))
    }

    /**
     * Kind 7: onBundle locks on source and forwards to delegate, while onEvent counts down
     * whatever latch onBundle left in target.
     */
    constructor(b: OriginEventLogger) {
        kind = 7
        source = Any()
        delegate = b
    }

    constructor(b: SessionFileStore) {
        kind = 1
        source = null
        target = null
        delegate = b
    }

    /**
     * Kind 9: the config getters and setters all go through target's canvasState, and the
     * CanvasTransform receives this instance.
     */
    constructor(d: CanvasDrawHolder) {
        kind = 9
        target = d
        delegate = CanvasTransform(this)
    }

    /**
     * Kind 6: delegate is the list updateHierarchy fills, source the MeasureRequest that
     * measureWidget reuses for every widget, target the root solveLayout lays out.
     */
    constructor(d: LayoutRoot) {
        kind = 6
        delegate = ArrayList<Any?>()
        source = MeasureRequest()
        target = d
    }

    /**
     * Kind 8 from bytes: source stays null so exactly one of bytes or uri is set.
     */
    constructor(b: ByteArray, d: LoadOptions) {
        kind = 8
        delegate = b
        source = null
        target = d
    }

    /**
     * Kind 8 from a uri: delegate stays null, mirroring the byte array constructor.
     */
    constructor(c: Uri, d: LoadOptions) {
        kind = 8
        delegate = null
        source = c
        target = d
    }

    /**
     * Kind 13: builds an audio chain of the given stages followed by a silence skipper and a speed
     * and pitch stage reset to neutral 1.0 values and empty buffers.
     */
    constructor(processors: Array<AudioStage>) {
        kind = 13
        val silenceSkipper = SilenceSkipProcessor()
        val speedPitch = SpeedPitchProcessor()
        speedPitch.speed = 1.0f
        speedPitch.pitch = 1.0f
        val notSet = StreamFormat.NOT_SET
        speedPitch.pendingInputFormat = notSet
        speedPitch.pendingOutputFormat = notSet
        speedPitch.inputFormat = notSet
        speedPitch.outputFormat = notSet
        val emptyBuffer = AudioStage.EMPTY_BUFFER
        speedPitch.buffer = emptyBuffer
        speedPitch.shortBuffer = emptyBuffer.asShortBuffer()
        speedPitch.outputBuffer = emptyBuffer
        speedPitch.pendingOutputSampleRate = -1
        // Two extra slots at the end, e.g. two stages give [p0, p1, skipper, speedPitch]; source
        // and target keep direct references to the two appended stages.
        val chain = arrayOfNulls<AudioStage>(processors.size + 2)
        delegate = chain
        System.arraycopy(processors, 0, chain, 0, processors.size)
        source = silenceSkipper
        target = speedPitch
        chain[processors.size] = silenceSkipper
        chain[processors.size + 1] = speedPitch
    }

    /**
     * Kind 25: both pool and parser list are null-checked before storing; delegate wraps p in a
     * rewinder that decodeBitmap and the header readers reset before each use.
     */
    constructor(p: SourceStream, d: ArrayList<*>, c: BytePool) {
        kind = 25
        ArgumentChecks.checkNotNull(c, "Argument must not be null")
        source = c
        ArgumentChecks.checkNotNull(d, "Argument must not be null")
        target = d
        delegate = StreamRewinder(p, c)
    }

    constructor(d: RequestSource, c: RequestMapper, b: RequestHandler) {
        kind = 22
        target = d
        source = c
        delegate = b
    }

    /**
     * Kind 23: source is a queue of strings that hasNextLine hands out before reading from the
     * reader in delegate; target starts null as the empty lookahead.
     */
    constructor(c: ArrayDeque<String>, b: BufferedReader) {
        kind = 23
        source = c
        delegate = b
    }

    /**
     * Kind 14: the handler is bound to the looper of the constructing thread, and the runnable in
     * source receives this instance.
     */
    constructor(d: ScheduledTask) {
        kind = 14
        target = d
        delegate = Handler(Looper.myLooper())
        source = TaskRunnable(this)
    }

    /**
     * A null name is reported through failNull and delegate keeps its previous value; otherwise
     * the name becomes the backend name build checks for.
     */
    fun setBackendName(name: String?) {
        if (name == null) {
            Failures.failNull("Null backendName")
            return
        }
        delegate = name
    }

    /**
     * This and the other config accessors require an instance built from a CanvasDrawHolder, since
     * they cast target to it.
     */
    fun setConfigCallback(c: DrawTarget?) {
        (target as CanvasDrawHolder).canvasState.callback = c
    }

    fun setConfigTiming(a: DrawTiming?) {
        (target as CanvasDrawHolder).canvasState.timing = a
    }

    fun setConfigListener(b: DrawListener?) {
        (target as CanvasDrawHolder).canvasState.listener = b
    }

    fun setConfigDuration(d: Long) {
        (target as CanvasDrawHolder).canvasState.duration = d
    }

    fun getConfigDuration(): Long =
        (target as CanvasDrawHolder).canvasState.duration

    fun getConfigCallback(): DrawTarget? =
        (target as CanvasDrawHolder).canvasState.callback

    // Lays the root out at the given size while its minimum size is temporarily cleared.
    fun solveLayout(root: LayoutRoot, pass: Int, width: Int, height: Int) {
        // The original minimums are saved so they can be restored after the size is applied with
        // both cleared.
        val minWidth = root.minWidth
        val minHeight = root.minHeight
        root.minWidth = 0
        root.minHeight = 0
        root.setWidth(width)
        root.setHeight(height)
        // A negative saved minimum is restored as 0, e.g. -5 becomes 0 while 120 stays 120; the
        // same rule applies to height.
        if (minWidth < 0) {
            root.minWidth = 0
        } else {
            root.minWidth = minWidth
        }
        if (minHeight < 0) {
            root.minHeight = 0
        } else {
            root.minHeight = minHeight
        }
        // The pass number and layout call go to the root held in target, not necessarily the root
        // passed in.
        val container = target as LayoutRoot
        container.pass = pass
        container.layout()
    }

    /**
     * Translates a Java array type; a primitive component gives the matching primitive array, any
     * other component is translated recursively, and outside annotation parameters the result is
     * flexible between a non-null and a nullable form.
     */
    fun transformArrayType(lia1: JavaArrayTypeRef, s: TypeAttrs, z: Boolean): UnwrappedTypeRef {
        val context = delegate as ResolverContext
        val components = context.components as ResolverComponents
        val forAnnotation = s.forAnnotationParameter
        val componentType = lia1.componentType
        val primitiveRef = componentType as? JavaPrimitiveTypeRef
        // Void is excluded, so a void component falls through to the non-primitive path.
        val primitive = if (primitiveRef != null && primitiveRef.type != Void.TYPE) {
            JvmPrimitive.get(primitiveRef.type.name).primitiveKind()
        } else {
            null
        }
        val annotations = LazyAnnotations(context, lia1, true)
        if (primitive != null) {
            val arrayType = components.module.builtIns().primitiveArrayType(primitive)
            // The array type's own annotations and those read lazily from the Java type are
            // combined into one set.
            val annotated = TypeUtilsRef.replaceAnnotations(
                arrayType,
                CompositeAnnotationsRef(arrayOf<AnnotationsRef>(arrayType.getAnnotations(), annotations))
            ) as SimpleTypeRef
            if (forAnnotation) {
                return annotated
            }
            return TypeFactoryRef.flexibleType(annotated, annotated.withNullability(true))
        }
        // Mutual recursion with transformJavaType translates the element type first.
        val elementType = transformJavaType(componentType, AttrFactory.toAttributes(2, forAnnotation, null, 6))
        if (forAnnotation) {
            // Inside annotation parameters a single array type is returned, with variance 3 when z
            // is true and 1 otherwise.
            val variance = if (z) 3 else 1
            return components.module.builtIns().arrayType(variance, elementType, annotations)
        }
        // Outside annotations the lower bound uses variance 1 and the upper bound variance 3 plus
        // nullability.
        return TypeFactoryRef.flexibleType(
            components.module.builtIns().arrayType(1, elementType, annotations),
            components.module.builtIns().arrayType(3, elementType, annotations).withNullability(true)
        )
    }

    /**
     * Dispatches on the four Java type kinds: primitives, classifiers, arrays and wildcards; null
     * yields the default bound and any other kind is reported through failWithValue, returning
     * null.
     */
    fun transformJavaType(eja1: JavaTypeRef?, s: TypeAttrs): KotlinTypeRef? {
        val components = (delegate as ResolverContext).components as ResolverComponents
        if (eja1 is JavaPrimitiveTypeRef) {
            val type = eja1.type
            // Void has no primitive kind, so it maps to the unit type.
            val primitive = if (type != Void.TYPE) JvmPrimitive.get(type.name).primitiveKind() else null
            if (primitive != null) {
                return components.module.builtIns().primitiveType(primitive)
            }
            return components.module.builtIns().unitType()
        }
        if (eja1 is JavaClassifierTypeRef) {
            val reflectType = eja1.reflectType
            // Types are flexible unless they belong to an annotation parameter or have usage 1.
            val flexible = !s.forAnnotationParameter && s.usage != 1
            val isRaw = eja1.isRaw()
            val errorKind = ErrorKind.UNRESOLVED_JAVA_CLASS
            // A type that is neither raw nor flexible is translated once; an unresolved classifier
            // becomes an error type carrying the reflect type's text.
            if (!isRaw && !flexible) {
                val simple = transformClassifierType(eja1, s, null)
                if (simple != null) {
                    return simple
                }
                return ErrorTypes.create(errorKind, reflectType.toString())
            }
            // The lower bound is translated first with flexibility 3; the upper bound then gets it
            // as the previous type so transformClassifierType can reuse its attributes or return
            // it made nullable.
            val lower = transformClassifierType(eja1, TypeAttrs.copyWith(s, 3, false, null, null, 61), null)
                ?: return ErrorTypes.create(errorKind, reflectType.toString())
            val upper = transformClassifierType(eja1, TypeAttrs.copyWith(s, 2, false, null, null, 61), lower)
                ?: return ErrorTypes.create(errorKind, reflectType.toString())
            // Raw types are wrapped in RawTypeRef instead of a plain flexible type; the subtype
            // check result is not used.
            if (isRaw) {
                val raw = RawTypeRef(lower, upper, 0)
                TypeCheckerRef.DEFAULT.isSubtypeOf(lower, upper)
                return raw
            }
            return TypeFactoryRef.flexibleType(lower, upper)
        }
        if (eja1 is JavaArrayTypeRef) {
            return transformArrayType(eja1, s, false)
        }
        // A wildcard is translated as its bound when it has one, otherwise as the default bound.
        if (eja1 is JavaWildcardTypeRef) {
            val bound = eja1.bound()
            if (bound != null) {
                return transformJavaType(bound, s)
            }
            return components.module.builtIns().defaultBound()
        }
        if (eja1 == null) {
            return components.module.builtIns().defaultBound()
        }
        Failures.failWithValue(eja1, "Unsupported type: ")
        return null
    }

    // Collects the children whose size depends on their constraints.
    fun updateHierarchy(root: LayoutRoot) {
        val matchWidgets = delegate as ArrayList<Any?>
        // Cleared on each call so the list only holds widgets from the current children.
        matchWidgets.clear()
        val size = root.children.size
        for (i1 in 0 until size) {
            val widget = root.children[i1] as LayoutWidget
            val behaviors = widget.behaviors
            // A widget is collected when either its horizontal or vertical behavior is
            // match-constraint.
            if (behaviors[0] == SizeBehavior.MATCH_CONSTRAINT || behaviors[1] == SizeBehavior.MATCH_CONSTRAINT) {
                matchWidgets.add(widget)
            }
        }
        // The graph is marked invalidated after collection so a later solve rebuilds it.
        root.graph.invalidated = true
    }

    /**
     * Only an "_ae" event arriving while onBundle holds a latch in target counts down; all other
     * events, and events outside that wait, are ignored.
     */
    override fun onEvent(name: String?, bundle: Bundle?) {
        val cdl = target as CountDownLatch?
        if (cdl != null && "_ae" == name) {
            cdl.countDown()
        }
    }

    /**
     * Returns the lookahead line and clears it so the next call fetches a new one; at end of input
     * failEndOfInput is called and null is returned if it comes back.
     */
    @Throws(IOException::class)
    fun readLine2(): String? {
        if (hasNextLine()) {
            val line = target as String?
            target = null
            return line
        }
        Failures.failEndOfInput()
        return null
    }

    /**
     * Fills the one-line lookahead when empty, taking queued keys first and then reader lines; an
     * already filled lookahead returns true without reading, so repeated calls are idempotent.
     */
    @Throws(IOException::class)
    fun hasNextLine(): Boolean {
        val pendingKeys = source as ArrayDeque<String>

        if (target as String? == null) {
            if (!pendingKeys.isEmpty()) {
                // Queued keys are returned as they are, without the trimming applied to reader
                // lines.
                val key = pendingKeys.poll()
                target = key
                return true
            }
            var line: String
            // Blank lines are skipped after trimming, e.g. "", "  ", " a " leaves "a" in target;
            // end of the reader leaves target null and returns false.
            do {
                val raw = (delegate as BufferedReader).readLine()
                target = raw
                if (raw == null) {
                    return false
                }
                line = raw.trim()
                target = line
            } while (line.isEmpty())
        }
        return true
    }

    override fun decodeBitmap(options: BitmapFactory.Options?): Bitmap? {
        val buffer = (delegate as StreamRewinder).bufferedStream as RecyclableStream
        // Rewinding to the mark first lets each decode or header read see the stream from its
        // start.
        buffer.reset()
        return BitmapFactory.decodeStream(
            buffer,
            null, options
        )
    }

    override fun stopGrowingBuffers() {
        val buffer = (delegate as StreamRewinder).bufferedStream as RecyclableStream
        synchronized(buffer) {
            // Sets the mark limit to the current buffer length under the buffer's lock, as called
            // from stopGrowingBuffers.
            buffer.markLimit = buffer.bytes.size
        }
    }

    @Throws(IOException::class)
    override fun getImageOrientation(): Int {
        // Header parsers come from target and the byte pool from source, as stored by the stream
        // constructor.
        val parsers = target as List<*>
        val buffer = (delegate as StreamRewinder).bufferedStream as RecyclableStream
        buffer.reset()
        return HeaderParsers.orientation(parsers, buffer, source as BytePool)
    }

    @Throws(IOException::class)
    override fun getImageType(): ImageHeaderParser.ImageType {
        val parsers = target as List<*>
        val buffer = (delegate as StreamRewinder).bufferedStream as RecyclableStream
        buffer.reset()
        return HeaderParsers.imageType(parsers, buffer, source as BytePool)
    }

    override fun toString(): String {
        // Only kind 0 returns its delegate's text; every other kind uses the default object text.
        if (kind != 0) return super.toString()
        return (delegate as TextValue).toString()
    }

    /**
     * Names every missing required property, e.g. with both absent the message ends " backendName
     * priority"; the byte array in source is optional.
     */
    fun build(): TransportTarget? {
        val missing =
            (if (delegate as String? == null) " backendName" else "") +
                (if (target as DeliveryPriority? == null) " priority" else "")
        if (missing.isEmpty()) {
            return TransportTarget(delegate as String, source as ByteArray?, target as DeliveryPriority)
        }
        StateErrors.illegalState("Missing required properties:$missing")
        return null
    }

    /**
     * Translates a Java classifier type into a simple type: resolves its type constructor, chooses
     * its arguments, then applies nullability; wfb1 is a previously built bound whose attributes
     * and constructor may be reused.
     */
    fun transformClassifierType(
        tia1: JavaClassifierTypeRef,
        s: TypeAttrs,
        wfb1: SimpleTypeRef?
    ): SimpleTypeRef? {
        val usage = s.usage
        val flexibility = s.flexibility
        val forAnnotation = s.forAnnotationParameter
        val context = delegate as ResolverContext
        val components = context.components as ResolverComponents
        // Attributes come from the previous bound when given, otherwise from the Java type's
        // annotations.
        val attributes = wfb1?.getAttributes()
            ?: TypeAttributeFactory.fromAnnotations(LazyAnnotations(context, tia1, false))
        val classifier = tia1.classifier
        val reflectType = tia1.reflectType
        if (classifier == null) {
            Failures.failWithValue(reflectType, "Type not found: ")
            return null
        }
        val typeConstructor: TypeConstructorRef?
        if (classifier is JavaClassRef) {
            val fqName = classifier.fqName()
            var descriptor: ClassDescriptorRef?
            if (forAnnotation && fqName == JavaNames.CLASS) {
                val reflectionTypes = components.reflectionTypes
                val property = ReflectionTypeTable.PROPERTIES[0]
                val name = SimpleName.identifier(NameCase.capitalize(property.name))
                val found = (reflectionTypes.scope.value as ClassScope).findClassifier(name, 8)
                descriptor = found as? ClassDescriptorRef
                if (descriptor == null) {
                    val notFoundClasses = reflectionTypes.notFoundClasses
                    val packageName = PackageNames.REFLECT
                    descriptor = notFoundClasses.getOrCreateClass(ClassIdRef(packageName, name), listOf(1))
                }
            } else {
                val builtIns = components.module.builtIns()
                // Other classes are mapped from Java names to built-in classes; unmapped names
                // leave descriptor null for the resolver fallback.
                val classId = JavaToKotlinMap.mapJavaToKotlin(fqName)
                descriptor = if (classId != null) builtIns.classByName(classId.asFqName()) else null
                if (descriptor != null) {
                    val readOnlyToMutable = JavaToKotlinMap.READ_ONLY_TO_MUTABLE
                    if (readOnlyToMutable.containsKey(DescriptorNames.fqNameOf(descriptor))) {
                        // With flexibility 3 or usage 1 a read-only collection is always switched
                        // to mutable; otherwise only a trailing super-bounded wildcard can switch
                        // it.
                        if (flexibility != 3 && usage != 1) {
                            // A trailing "? super" argument only makes sense for the mutable collection.
                            val wildcard = tia1.typeArguments().lastOrNull() as? JavaWildcardTypeRef
                            if (wildcard != null && wildcard.bound() != null) {
                                val upperBounds = wildcard.reflectType.upperBounds
                                // In Java reflection a super wildcard reports Object as its upper
                                // bound, which separates it from an extends wildcard.
                                if (upperBounds.firstOrNull() == Any::class.java) {
                                    val mutableName =
                                        readOnlyToMutable[DescriptorNames.fqNameOf(descriptor)] as FqNameRef?
                                    if (mutableName == null) {
                                        Failures.failWithMessage(
                                            "Given class ", descriptor, " is not a read-only collection"
                                        )
                                        return null
                                    }
                                    val parameters = BuiltInsLookup.builtInsOf(descriptor).classByName(mutableName)
                                        .typeConstructor().getParameters()
                                    val lastParameter = parameters.lastOrNull()
                                    if (lastParameter != null) {
                                        val variance = lastParameter.variance()
                                        // The switch happens only when the mutable class's last
                                        // parameter has a variance other than 0 or 3.
                                        if (variance != 0 && variance != 3) {
                                            descriptor = MutabilityMapper.toMutable(descriptor)
                                        }
                                    }
                                }
                            }
                        } else {
                            descriptor = MutabilityMapper.toMutable(descriptor)
                        }
                    }
                }
            }
            // Classes not found among built-ins are resolved through the Java class resolver.
            if (descriptor == null) {
                val lookup = components.classLookup
                descriptor = (lookup.resolver as JavaClassResolverRef).resolveClass(classifier)
            }
            typeConstructor = descriptor?.typeConstructor()
            if (typeConstructor == null) {
                Failures.failWithValue(reflectType, "Type not found: ")
                return null
            }
        } else {
            if (classifier !is JavaTypeParameterRef) {
                ClassifierErrors.unknownKind(classifier, "Unknown classifier kind: ")
                return null
            }
            // A type parameter is resolved through the lookup in source; an unresolved one returns
            // null below without a failure report.
            val resolved = (source as TypeParameterLookup).resolve(classifier)
            typeConstructor = resolved?.typeConstructor()
        }
        if (typeConstructor == null) {
            return null
        }
        // Nullability is applied unless flexibility is 3, the type is in an annotation, or usage
        // is 1.
        val makeNullable = !(flexibility == 3 || forAnnotation || usage == 1)
        // When the previous bound has the same constructor, the upper bound is just that bound
        // made nullable, skipping argument translation.
        if (wfb1 != null && wfb1.getConstructor() == typeConstructor && !tia1.isRaw() && makeNullable) {
            return wfb1.withNullability(true)
        }
        // Raw handling also applies to a generic class written without arguments, e.g. List with
        // no brackets.
        val useRaw = if (!tia1.isRaw()) {
            tia1.typeArguments().isEmpty() && !typeConstructor.getParameters().isEmpty()
        } else {
            true
        }
        val parameters = typeConstructor.getParameters()
        val arguments = if (useRaw) {
            // Each parameter gets a star projection when its bounds are recursive, otherwise a
            // projection over its lazily erased upper bound.
            parameters.map { parameter ->
                if (TypeUtilsRef.hasRecursiveBounds(parameter, null, s.visitedTypeParameters)) {
                    StarProjections.make(parameter, s)
                } else {
                    val lazyBound = LazyWrappedTypeRef(components.storageManager) {
                        (target as BoundEraser).erasedUpperBound(parameter, s, typeConstructor, tia1)
                    }
                    CoreSupport.computeProjection(
                        parameter,
                        TypeAttrs.copyWith(s, 0, tia1.isRaw(), null, null, 59),
                        target as BoundEraser,
                        lazyBound
                    )
                }
            }
        } else if (parameters.size == tia1.typeArguments().size) {
            // Argument counts match, so each argument is translated against the parameter at the
            // same index.
            tia1.typeArguments().withIndex().map { (index, argument) ->
                val parameter = parameters[index]
                val attrs = AttrFactory.toAttributes(2, false, null, 7)
                if (argument is JavaWildcardTypeRef) {
                    val bound = argument.bound()
                    val upperBounds = argument.reflectType.upperBounds
                    // For "? extends Number" the upper bound is Number, giving 3; for "? super
                    // Integer" it is Object, giving 2.
                    val variance = if (upperBounds.firstOrNull() != Any::class.java) 3 else 2
                    // A bounded wildcard is projected when the parameter has variance 1 or the
                    // same variance; otherwise it becomes a star projection.
                    if (bound != null && (parameter.variance() == 1 || variance == parameter.variance())) {
                        if (argument.bound() == null) {
                            StateErrors.unsupported("Nullability annotations on unbounded wildcards aren't supported")
                            return null
                        }
                        // The first nullability annotation on the wildcard is merged into the
                        // translated bound's annotations.
                        val nullability = LazyAnnotations(context, argument, false).firstOrNull { annotation ->
                            NullabilityAnnotations.NAMES.any { annotation.annotationFqName() == it }
                        }
                        var type = transformJavaType(bound, AttrFactory.toAttributes(2, false, null, 7))
                        if (nullability != null) {
                            val merged = type!!.getAnnotations().plus(nullability)
                            type = TypeUtilsRef.replaceAnnotations(
                                type,
                                if (merged.isEmpty()) EmptyAnnotations.INSTANCE else CompositeAnnotationsRef(merged, 0)
                            )
                        }
                        TypeUtilsRef.createProjection(type, variance, parameter)
                    } else {
                        StarProjections.make(parameter, attrs)
                    }
                } else {
                    // A plain argument is translated and projected with variance 1.
                    TypeProjectionImplRef(1, transformJavaType(argument, attrs))
                }
            }.toList()
        } else {
            // Mismatched argument counts produce one error type per parameter, named after that
            // parameter.
            parameters.map { parameter ->
                TypeProjectionImplRef(
                    1,
                    ErrorTypes.create(
                        ErrorKind.MISSED_TYPE_ARGUMENT_FOR_TYPE_PARAMETER,
                        parameter.getName().asString()
                    )
                )
            }.toList()
        }
        return TypeFactoryRef.simpleType(attributes, typeConstructor, arguments, makeNullable)
    }

    /**
     * Holds the lock in source so concurrent calls cannot replace each other's latch; the latch is
     * created before forwarding so an "_ae" callback that arrives during forwarding is still
     * counted.
     */
    override fun onBundle(bundle: Bundle) {
        synchronized(source!!) {
            val logger = CoreSupport.LOGGER
            logger.debug("Logging event _ae to Firebase Analytics with params $bundle")
            target = CountDownLatch(1)
            (delegate as OriginEventLogger).onBundle(bundle)
            logger.debug("Awaiting app exception callback from Analytics...")
            try {
                // Waits at most 500 ms for onEvent; a timeout only logs a warning and the method
                // continues.
                if ((target as CountDownLatch).await(500L, TimeUnit.MILLISECONDS)) {
                    logger.debug("App exception callback received from Analytics listener.")
                } else {
                    logger.warn(
                        "Timeout exceeded while awaiting app exception callback from Analytics listener.",
                        null
                    )
                }
            } catch (e: InterruptedException) {
                Log.e(
                    "FirebaseCrashlytics",
                    "Interrupted while awaiting app exception callback from Analytics listener.",
                    null
                )
            }
            // Clearing the latch makes later "_ae" events no-ops in onEvent.
            target = null
        }
    }

    /**
     * Runs the send on the context in source and wraps any thrown error into the returned Result.
     */
    suspend fun sendEvent(i: Int, s: String, l: Long): Result<Any?> =
        withContext(source as CoroutineContext) {
            runCatching { (target as AppConfig).send(delegate as Context, s, i, l) }
        }

    /**
     * The number is encrypted as its decimal text, e.g. 3600 becomes "3600" before encryption.
     */
    fun encryptNumber(l: Long): String =
        (target as TokenCipher).encrypt(delegate as Context, l.toString())

    fun encryptText(s: String): String =
        (target as TokenCipher).encrypt(delegate as Context, s)

    /**
     * No DRM config gives DrmManager.NONE; otherwise a new manager is built only when the config
     * differs from the last one seen, and the previous manager is reused for an equal config.
     */
    fun getDrmManager(entry: MediaEntry): DrmManager {
        val drmConfig = entry.playback!!.drmConfig
        if (drmConfig == null) {
            return DrmManager.NONE
        }
        val manager: SessionDrmManager
        // Config and manager are swapped together under the lock in source so a caller never pairs
        // a new config with an old manager.
        synchronized(source!!) {
            if (drmConfig != delegate as DrmConfig?) {
                delegate = drmConfig
                target = createDrmManager(drmConfig)
            }
            manager = target as SessionDrmManager
        }
        return manager
    }

    /**
     * Decrypts each stored value; a missing or unparsable number becomes -1, and any cipher
     * failure clears the whole preferences file before rethrowing.
     */
    fun loadAccessToken(): AccessTokenData? {
        val cipher = target as TokenCipher
        val context = delegate as Context
        val prefsName = source as String
        val sharedPreferences = context.getSharedPreferences(prefsName, 0)
        var refreshToken: String? = null
        val accessToken: String?
        val expiresIn: Long
        val issuedClientTime: Long
        try {
            val encryptedAccessToken = sharedPreferences.getString("accessToken", null)
            accessToken = if (encryptedAccessToken == null) null else cipher.decrypt(context, encryptedAccessToken)
            val encryptedExpiresIn = sharedPreferences.getString("expiresIn", null)
            expiresIn = if (encryptedExpiresIn != null) {
                val decrypted = cipher.decrypt(context, encryptedExpiresIn)
                try {
                    java.lang.Long.valueOf(decrypted)
                } catch (e: NumberFormatException) {
                    -1L
                }
            } else {
                -1L
            }
            val encryptedIssuedTime = sharedPreferences.getString("issuedClientTime", null)
            issuedClientTime = if (encryptedIssuedTime != null) {
                val decrypted = cipher.decrypt(context, encryptedIssuedTime)
                try {
                    java.lang.Long.valueOf(decrypted)
                } catch (e: NumberFormatException) {
                    -1L
                }
            } else {
                -1L
            }
        } catch (e: CipherException) {
            context.getSharedPreferences(prefsName, 0).edit().clear().apply()
            throw e
        }
        // Data is returned only with a non-empty token and both times present, e.g. an expiresIn
        // that decrypts to "abc" becomes -1 and yields null.
        if (!TextUtils.isEmpty(accessToken) && expiresIn != -1L && issuedClientTime != -1L) {
            val encryptedRefreshToken = sharedPreferences.getString("refreshToken", null)
            if (encryptedRefreshToken != null) {
                try {
                    refreshToken = cipher.decrypt(context, encryptedRefreshToken)
                } catch (e: CipherException) {
                    context.getSharedPreferences(prefsName, 0).edit().clear().apply()
                    throw e
                }
            }
            // A missing refresh token is returned as an empty string.
            return AccessTokenData(expiresIn, accessToken, issuedClientTime, refreshToken ?: "")
        }
        return null
    }

    /**
     * Runs the request on the context in target and wraps any thrown error into the returned
     * Result.
     */
    suspend fun requestByIds(l: Long, l1: Long, l2: Long): Result<Any?> =
        withContext(target as CoroutineContext) {
            runCatching { (delegate as ApiClient).request(l, l1, l2) }
        }

    /**
     * Walks every reward rule, skipping condition types already completed, recording progress, and
     * firing an Adjust event with the user id when the rule's history satisfies it; the set
     * rewarded in this call is saved at the end.
     */
    suspend fun processRewards(
        info: AdjustRewardedAdsTargetUserInfo,
        list: List<Any?>?,
        item: LiveViewingDurationCountItem?,
        list1: List<Any?>?,
        item1: BroadcastingDurationCountItem?
    ) {
        val store = delegate as ServiceHolder
        val ioContext = store.context as CoroutineContext
        val rewarded = LinkedHashSet<AdjustRewardedAdsRewardConditionType>()
        for (rule in RewardRule.all) {
            // The completed set is reread from the store for each rule on its IO context.
            val completed = withContext(ioContext) { store.completedConditions() } as Set<*>
            if (!completed.contains(rule.conditionType())) {
                (target as RewardRecorder).record(rule, info, list, item, list1, item1)
                val repository = source as RewardHistoryRepository
                val userId = info.userId
                val type: AdjustRewardedAdsRewardConditionType = rule.conditionType()
                val history = withContext(repository.context as CoroutineContext) {
                    repository.history(userId, type)
                } as List<*>
                var reward = rule.reward()
                // A rule gives no reward when its history is empty or fails the rule's check.
                if (history.isEmpty() || !rule.isSatisfied(history)) {
                    reward = null
                }
                if (reward != null) {
                    rewarded.add(rule.conditionType())
                    val eventUserId = info.userId
                    val adjustEvent = AdjustEvent(reward.eventToken)
                    adjustEvent.addCallbackParameter("user_id", eventUserId.toString())
                    Adjust.trackEvent(adjustEvent)
                }
            }
        }
        withContext(ioContext) { store.saveCompletedConditions(rewarded) }
    }

    suspend fun loadSettings(): Result<Settings> {
        // Fetches settings on the context in target and collects failures into the Result.
        val result = runCatching {
            withContext(target as CoroutineContext) { (delegate as ApiClient).getSettings() } as Settings
        }
        val error = result.exceptionOrNull()
        // Cancellation is rethrown so a cancelled coroutine is not reported as a failed Result.
        if (error is CancellationException) {
            throw error
        }
        return result
    }

    suspend fun requestWithText(l: Long, s: String, l1: Long, l2: Long): Result<Any?> =
        withContext(target as CoroutineContext) {
            runCatching { (delegate as ApiClient).request(l, s, l1, l2) }
        }

    /**
     * Bitmap drawables are wrapped in a pooled resource and transcoded by source; GIF drawables go
     * to target; any other drawable returns null.
     */
    override fun transcode(resource: ResourceHandle, options: TranscodeOptions): ResourceHandle? {
        val drawable = resource.get() as Drawable?
        if (drawable is BitmapDrawable) {
            val bitmapTranscoder = source as BitmapBytesTranscoder
            val bitmap = drawable.bitmap
            return bitmapTranscoder.transcode(BitmapResourceRef.obtain(delegate as BitmapPoolRef, bitmap), options)
        }
        if (drawable is GifImageDrawable) {
            return (target as GifBytesTranscoder).transcode(resource, options)
        }
        return null
    }

    /**
     * Copies the widget's behaviors and size into the shared request, lets the measurer fill it,
     * then copies measured size and baseline back to the widget.
     */
    fun measureWidget(strategy: Int, measurer: WidgetMeasurer, widget: LayoutWidget): Boolean {
        val request = source as MeasureRequest
        val behaviors = widget.behaviors
        val matchDefaults = widget.matchDefaults
        request.horizontal = behaviors[0]
        request.vertical = behaviors[1]
        request.width = widget.getWidth()
        request.height = widget.getHeight()
        request.needsSolverPass = false
        request.strategy = strategy
        val horizontalMatch = request.horizontal == SizeBehavior.MATCH_CONSTRAINT
        val verticalMatch = request.vertical == SizeBehavior.MATCH_CONSTRAINT
        val horizontalUsesRatio = horizontalMatch && widget.ratio > 0.0f
        val verticalUsesRatio = verticalMatch && widget.ratio > 0.0f
        // Ratio-driven dimensions are measured as fixed.
        if (horizontalUsesRatio && matchDefaults[0] == 4) {
            // Only when the matching default is 4 as well as ratio-driven; the vertical check
            // mirrors it.
            request.horizontal = SizeBehavior.FIXED
        }
        if (verticalUsesRatio && matchDefaults[1] == 4) {
            request.vertical = SizeBehavior.FIXED
        }
        measurer.measure(widget, request)
        widget.setWidth(request.measuredWidth)
        widget.setHeight(request.measuredHeight)
        widget.hasBaseline = request.measuredHasBaseline
        widget.setBaseline(request.measuredBaseline)
        // The strategy is reset afterwards so the reused request does not carry it into unrelated
        // measurements.
        request.strategy = 0
        // Reports whether the measurer asked for a solver pass, which starts false each call.
        return request.needsSolverPass
    }

    /**
     * Allocates through the allocator picked at construction; any failure is rethrown with the
     * target type named in the message.
     */
    override fun createInstance(): Any? {
        try {
            return (delegate as InstanceAllocator).newInstance(source as Class<*>)
        } catch (e: Exception) {
            throw RuntimeException(
                "Unable to invoke no-args constructor for " + (target as Type) + ". Registering an InstanceCreator with Gson for this type may fix this problem.", e
            )
        }
    }

    companion object {

        @JvmField
        val KEY = ServiceKey(0)

        @JvmField
        val FACTORY = SimpleFactory(6)

        @JvmField
        val LOCK = Any()

        // Extracts the archive into dir, rejecting entries outside it and oversized content.
        @JvmStatic
        @Throws(IOException::class)
        fun unzipSafely(file: File, dir: File) {
            // The trailing separator stops a sibling such as "out2" from matching base "out", e.g.
            // "/data/out/" rejects entry "../x" which resolves to "/data/x".
            val canonicalBase = dir.getCanonicalPath() + File.separator
            ZipInputStream(FileInputStream(file)).use { zis ->
                var entry = zis.getNextEntry()
                var entryCount = 0
                var totalSize = 0L
                // One 1 MiB buffer is reused for every entry.
                val buffer = ByteArray(1024 * 1024)

                while (entry != null) {
                    // Counting happens before any checks, so the 101st entry fails even if it is a
                    // directory.
                    if (++entryCount > 100) throw IOException("Too many entries in zip file")

                    val newFile = File(dir, entry.getName())

                    if (!newFile.getCanonicalPath().startsWith(canonicalBase))
                        throw IOException("Invalid zip entry: " + entry.getName())

                    if (entry!!.isDirectory()) {
                        newFile.mkdirs()
                    } else {
                        newFile.getParentFile()?.mkdirs()

                        var entrySize = 0L
                        FileOutputStream(newFile).use { fos ->
                            var read: Int
                            while ((zis.read(buffer).also { read = it }) != -1) {
                                entrySize += read
                                totalSize += read
                                // Limits are checked after each read and before writing that
                                // chunk: 100 MiB per entry and 500 MiB summed across all entries.
                                if (entrySize > 100L * 1024 * 1024)
                                    throw IOException("File size exceeds limit: " + entry.getName())
                                if (totalSize > 500L * 1024 * 1024)
                                    throw IOException("Total size exceeds limit")
                                fos.write(buffer, 0, read)
                            }
                        }
                    }
                    entry = zis.getNextEntry()
                }
            }
        }

        /**
         * Suspends until the loader's callback delivers a result; cancelling the coroutine
         * forwards to the loader's cancel.
         */
        @JvmStatic
        suspend fun fetchAvatar(helper: CompositeHelper, url: String): Result<Any?> =
            suspendCancellableCoroutine { continuation ->
                (helper.delegate as AvatarLoader).load(url) { result -> continuation.resume(result) }
                continuation.invokeOnCancellation { (helper.delegate as AvatarLoader).cancel() }
            }

        @JvmStatic
        fun createDrmManager(g: DrmConfig): SessionDrmManager {
            val dataSourceFactory = HttpDataSourceFactory()
            dataSourceFactory.userAgent = null
            val callback = LicenseRequestCallback(g.licenseUri?.toString(), g.forceDefaultLicenseUri, dataSourceFactory)
            val headers = g.licenseHeaders
            // The headers' entry set is created once and cached on the headers object for later
            // calls.
            var entries = headers.entrySetCache
            if (entries == null) {
                entries = headers.createEntrySet()
                headers.entrySetCache = entries
            }
            val iterator = entries.entryIterator()
            while (iterator.hasNext()) {
                val entry = iterator.next() as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as String
                val properties = callback.requestProperties as HashMap<String, String>
                // Each header is written under the properties map's own lock.
                synchronized(properties) {
                    properties.put(key, value)
                }
            }
            val requestParameters = HashMap<String, String>()
            val retryPolicy = RetryPolicy(-1)
            val scheme = g.scheme
            val multiSession = g.multiSession
            val playClearWithoutKey = g.playClearWithoutKey
            val trackTypes = IntArrays.toArray(g.forcedTrackTypes)
            for (type in trackTypes) {
                Checks.checkArgument(type == 2 || type == 1)
            }
            // The manager gets a copy of the track type array.
            val manager = SessionDrmManager(
                scheme, callback, requestParameters, multiSession, trackTypes.clone(), playClearWithoutKey, retryPolicy
            )
            val keySetId = g.keySetId
            val offlineKeySetId = keySetId?.copyOf()
            // The offline key set id is assigned only while the manager has no sessions, enforced
            // by checkState.
            Checks.checkState(manager.sessions.isEmpty())
            manager.offlineKeySetId = offlineKeySetId
            return manager
        }

        @JvmStatic
        fun deleteRecursively(file: File) {
            try {
                // Deepest paths first so directories are empty when they are deleted.
                val stream = Files.walk(file.toPath()).sorted(Comparator.reverseOrder())
                stream.use { it.forEach { path -> path.toFile().delete() } }
            } catch (e: IOException) {
            }
        }

        @JvmStatic
        fun persistSessionId(store: SessionFileStore, s: String?, s1: String?) {
            if (s == null || s1 == null) return
            try {
                store.getSessionFile(s, "aqs.$s1").createNewFile()
            } catch (ioe: IOException) {
                Log.w(
                    "FirebaseCrashlytics",
                    "Failed to persist App Quality Sessions session id.",
                    ioe
                )
            }
        }
    }
}
