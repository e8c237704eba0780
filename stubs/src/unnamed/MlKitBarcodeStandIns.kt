// Stand-ins for ML Kit barcode scanning's classes under the shrunk names ImageUtils calls (the image,
// the scanner options, the component registry and scanner factory, the scanner engine and client,
// the bundled-module check). ImageUtils reaches the scanner through these internals, which no
// served ML Kit release holds under these names. There is no on-device barcode model here: the
// engine finds no code, so ImageUtils' ZXing check decides.
package unnamed

import android.graphics.Bitmap
import com.google.android.gms.internal.mlkit_vision_barcode.zzwp
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.Closeable
import java.util.concurrent.Executor

/** ML Kit's InputImage, from a bitmap. */
class VisionImage(@JvmField val bitmap: Bitmap)

/** ML Kit's BarcodeScannerOptions: the formats looked for (256 is QR code). */
data class ScannerOptions(@JvmField val formats: Int)

/** ML Kit's bundled-model check: no model is bundled here. */
object BarcodeModule {
    @JvmStatic
    fun isBundled(): Boolean = false
}

/** ML Kit's scanner engine (the detector behind a client): it finds no code. */
class ScannerEngine(@JvmField val options: ScannerOptions) {
    fun detect(image: VisionImage): List<Any> = emptyList()
}

/** ML Kit's scanner factory: one engine per options, and the executor the clients run on. */
class ScannerFactory {
    @JvmField
    val scanners = Scanners()

    @JvmField
    val executors = Executors()

    class Scanners {
        private val engines = HashMap<ScannerOptions, ScannerEngine>()

        @Synchronized
        fun get(options: ScannerOptions): ScannerEngine = engines.getOrPut(options) { ScannerEngine(options) }
    }

    class Executors {
        @JvmField
        val provider = Provider()
    }

    class Provider {
        private val executor: Executor by lazy { java.util.concurrent.Executors.newSingleThreadExecutor() }

        fun get(): Executor = executor
    }
}

/** ML Kit's component registry: the scanner factory, made once. */
class ComponentRegistry private constructor() {
    private val factory = ScannerFactory()

    fun get(type: Class<*>): Any? = if (type == ScannerFactory::class.java) factory else null

    companion object {
        private val instance = ComponentRegistry()

        @JvmStatic
        fun getInstance(): ComponentRegistry = instance
    }
}

/** ML Kit's barcode scanner client: runs its engine on the executor. */
class ScannerClient(
    private val options: ScannerOptions,
    private val engine: ScannerEngine,
    private val executor: Executor,
    private val logger: zzwp,
) : Closeable {
    @Volatile
    private var closed = false

    fun process(image: VisionImage): Task<List<Any>> {
        if (closed) return Tasks.forException(IllegalStateException("This detector is already closed!"))
        return Tasks.call(executor) { engine.detect(image) }
    }

    override fun close() {
        closed = true
    }
}
