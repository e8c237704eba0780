package unnamed

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.lifecycle.Lifecycle
import coil.ImageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.size.Precision
import coil.size.Scale
import coil.size.Size
import coil.size.SizeResolver
import coil.target.Target

/*
 * The names SuspendTaskLambda kind 13 loads a Compose image painter's picture with (Coil's AsyncImagePainter
 * request): the painter, its request and the request's builder, the load, and its results (Coil's own).
 */

typealias PictureLoader = ImageLoader
typealias PictureResult = ImageResult
typealias PictureSuccess = SuccessResult
typealias PictureError = ErrorResult

/** How a painter fits its picture into its bounds. */
object ContentFits {
    @JvmField val fit: ContentScale = ContentScale.Fit
    @JvmField val inside: ContentScale = ContentScale.Inside
}

/** A Compose painter that loads its picture through Coil (its loader and request are made on first use). */
interface AsyncPicturePainter {
    val loaderLazy: Lazy<Any?>
    val requestLazy: Lazy<Any?>
    val contentFit: ContentScale

    /** The painter that draws [drawable]. */
    fun createPainter(drawable: Drawable): Painter

    /** A load started: the painter shows [placeholder] (or nothing) meanwhile. */
    fun onLoadStart(placeholder: Drawable?)

    /** Waits until the painter has a size to draw into. */
    suspend fun awaitSize(): Size
}

/** The request's target: the painter shows the placeholder while the load runs. */
class PainterTarget(private val painter: AsyncPicturePainter) : Target {
    override fun onStart(placeholder: Drawable?) = painter.onLoadStart(placeholder)
}

/** The request's size: the painter's own, once it is laid out. */
class PainterSizeSource(private val painter: AsyncPicturePainter) : SizeResolver {
    override suspend fun size(): Size = painter.awaitSize()
}

/**
 * A Coil request with its options as numbers, as the painter sets them: scaling 0 unset, 1 fill, 2 fit;
 * precision 0 unset, 1 exact, 2 inexact, 3 automatic.
 */
class PictureRequest(@JvmField val request: ImageRequest) {
    /** What the request's own caller set (unset options are 0 or null). */
    val defined: Defined get() = Defined(request)

    class Defined(request: ImageRequest) {
        @JvmField val sizeSource: SizeResolver? = request.defined.sizeResolver
        @JvmField val scaling: Int = request.defined.scale?.let { it.ordinal + 1 } ?: 0
        @JvmField val precision: Int = request.defined.precision?.let { it.ordinal + 1 } ?: 0
    }

    /**
     * A copy of a request under change. The cached values stand for what Coil resolved for the request
     * before; Coil resolves them again for the built request, so they only need clearing.
     */
    class Builder(private val base: ImageRequest) {
        @JvmField var target: Target? = null
        @JvmField var cachedLifecycle: Lifecycle? = null
        @JvmField var cachedSizeSource: SizeResolver? = null
        @JvmField var cachedScaling: Int = 0
        @JvmField var sizeSource: SizeResolver? = null
        @JvmField var scaling: Int = 0
        @JvmField var precision: Int = 0

        fun build(): PictureRequest {
            val builder = base.newBuilder()
            target?.let { builder.target(it) }
            sizeSource?.let { builder.size(it) }
            if (scaling != 0) builder.scale(Scale.values()[scaling - 1])
            if (precision != 0) builder.precision(Precision.values()[precision - 1])
            return PictureRequest(builder.build())
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(request: PictureRequest): Builder = Builder(request.request)
    }
}

/** Runs a picture request (kind 1): Coil loads it and answers a success or an error result. */
class PictureLoadTaskLambda(
    private val request: PictureRequest,
    private val loader: PictureLoader,
    @Suppress("unused") private val kind: Int,
) {
    suspend fun run(@Suppress("UNUSED_PARAMETER") scope: Any?): Any? = loader.execute(request.request)
}
