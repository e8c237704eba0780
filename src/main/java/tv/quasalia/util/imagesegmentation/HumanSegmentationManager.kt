/*
 * Runs a TensorFlow Lite segmentation model from the virtualtheme assets on caller-supplied input
 * buffers. Construction memory-maps the model and builds an interpreter, trying a GPU delegate
 * first and falling back to CPU. execute writes each result into one reusable output buffer. It
 * may replace the interpreter once, and close frees whichever interpreter and delegate are
 * current.
 */
package tv.quasalia.util.imagesegmentation

import android.content.Context
import android.content.res.AssetFileDescriptor
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.FileInputStream
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import org.tensorflow.lite.Interpreter
import org.tensorflow.lite.gpu.GpuDelegate

class HumanSegmentationManager(private val context: Context) {
    companion object {
        private const val IMAGE_SEGMENTATION_MODEL = "deeplabv3_257_mv_gpu.tflite"
        private const val ASSETS_PREFIX = "virtualtheme"
        const val IMAGE_SIZE = 257
        private const val NUMBER_THREADS = 4
        private const val NONFATAL_SEND_COUNT_MAX = 5
        private const val NUM_CLASSES = 21
    }

    private var interpreter: Interpreter
    private var gpuDelegate: GpuDelegate? = null

    // セグメンテーション結果の出力バッファ (1 x IMAGE_SIZE x IMAGE_SIZE x NUM_CLASSES のfloat)
    private val segmentationMasks = ByteBuffer.allocateDirect(1 * IMAGE_SIZE * IMAGE_SIZE * NUM_CLASSES * 1 * 4).apply {
        // Native order lets the interpreter fill the floats directly; capacity is 257×257×21×4 =
        // 5,548,116 bytes.
        order(ByteOrder.nativeOrder())
    }

    /**
     * Caps Crashlytics reports from execute per instance.
     */
    private var nonFatalSendCount = 0

    private var interpreterRecreated = false

    init {
        // GPUでの作成に失敗した場合はCPUで作成する
        interpreter = try {
            getInterpreter(context, IMAGE_SEGMENTATION_MODEL, true)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            // Frees any delegate left by the failed GPU attempt before retrying on CPU. A CPU
            // failure is rethrown, so construction fails.
            gpuDelegate?.close()
            try {
                getInterpreter(context, IMAGE_SEGMENTATION_MODEL, false)
            } catch (e2: Exception) {
                // 失敗の場合
                FirebaseCrashlytics.getInstance().recordException(e2)
                throw e2
            }
        }
    }

    private fun getInterpreter(
        context: Context,
        modelName: String,
        useGpu: Boolean = false
    ): Interpreter {
        val options = Interpreter.Options().apply {
            setNumThreads(NUMBER_THREADS)
        }
        // Cleared first so gpuDelegate only refers to this call's delegate, which close later
        // frees.
        gpuDelegate = null
        if (useGpu) {
            GpuDelegate().also { gpuDelegate = it }.let { delegate ->
                options.addDelegate(delegate)
            }
        }
        return Interpreter(loadModelFile(context, modelName), options)
    }

    /**
     * インタプリタクラスで用いられるモデルファイルを読み込みます。
     *
     * @param  modelName assets/virtualtheme 配下のモデルファイル名
     */
    @Throws(IOException::class)
    private fun loadModelFile(context: Context, modelName: String): MappedByteBuffer {
        // Maps just the asset's offset and length inside the package, yielding the model bytes
        // without a copy.
        val fileDescriptor: AssetFileDescriptor = context.assets.openFd("$ASSETS_PREFIX/$modelName")
        val inputStream = FileInputStream(fileDescriptor.fileDescriptor)
        val fileChannel = inputStream.channel
        val startOffset = fileDescriptor.startOffset
        val declaredLength = fileDescriptor.declaredLength
        val mappedByteBuffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength)
        fileDescriptor.close()
        return mappedByteBuffer
    }

    fun close() {
        interpreter.close()
        gpuDelegate?.close()
    }

    fun execute(data: ByteBuffer): ByteBuffer {
        try {
            (data as Buffer).rewind()
            // The input was rewound so inference reads from position zero.
            interpreter.run(data, segmentationMasks)
        } catch (e: Exception) {
            // IllegalArgumentExceptionの場合は一度だけGPUを使わずにインタプリタを作り直す
            if (!interpreterRecreated && e is IllegalArgumentException) {
                // Recreation defaults to useGpu false, so the instance then stays on CPU. Other
                // exceptions are only reported.
                interpreterRecreated = true
                close()
                interpreter = getInterpreter(context, IMAGE_SEGMENTATION_MODEL)
            }
            if (nonFatalSendCount < NONFATAL_SEND_COUNT_MAX) {
                FirebaseCrashlytics.getInstance().recordException(e)
                nonFatalSendCount++
            }
        } finally {
            (segmentationMasks as Buffer).rewind()
        }
        // The same buffer is returned each call and overwritten by the next, so callers must
        // finish reading first. After a failed run it holds earlier contents.
        return segmentationMasks
    }
}
