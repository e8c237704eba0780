package unnamed

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import java.io.Closeable

/*
 * Small library and platform statics that R8 merged or outlined; each does what the library or
 * platform call it stands for does.
 */

/** kotlin.jvm.internal.Intrinsics' equality and int comparison. */
object IntrinsicOps {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    @JvmStatic
    fun compare(first: Int, second: Int): Int = first.compareTo(second)
}

/** Context.getOpPackageName (API 29). */
object ContextApis {
    @JvmStatic
    @RequiresApi(29)
    fun opPackageName(context: Context): String = context.opPackageName
}

/** A context's virtual device (API 34). */
object DeviceContexts {
    @JvmStatic
    @RequiresApi(34)
    fun deviceId(context: Context): Int = context.deviceId

    @JvmStatic
    @RequiresApi(34)
    fun create(context: Context, deviceId: Int): Context = context.createDeviceContext(deviceId)
}

/** A context's attribution tag (API 30). */
object AttributionContexts {
    @JvmStatic
    @RequiresApi(30)
    fun attributionTag(context: Context): String? = context.attributionTag

    @JvmStatic
    @RequiresApi(30)
    fun create(context: Context, tag: String?): Context = context.createAttributionContext(tag)
}

/** kotlin.io's closeFinally: closes, and a failure to close is added to the first failure. */
object CloseableOps {
    @JvmStatic
    fun closeFinally(closeable: Closeable?, cause: Throwable?) {
        when {
            closeable == null -> Unit
            cause == null -> closeable.close()
            else -> try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }
}

/** kotlin.collections' collectionSizeOrDefault: a collection's size, else the default. */
object CollectionSizes {
    @JvmStatic
    fun collectionSizeOrDefault(iterable: Iterable<*>, default: Int): Int =
        if (iterable is Collection<*>) iterable.size else default

    @JvmStatic
    fun sizeOrDefault(iterable: Iterable<*>, default: Int): Int = collectionSizeOrDefault(iterable, default)
}

/** Outlined string building: a builder started with its first parts. */
object TextBuilders {
    @JvmStatic
    fun startWith(first: String?, second: String?): StringBuilder = StringBuilder().append(first).append(second)

    @JvmStatic
    fun builderOf(first: String?, second: String?): StringBuilder = StringBuilder().append(first).append(second)

    @JvmStatic
    fun build(value: Long, first: String?, second: String?): StringBuilder = StringBuilder().append(first).append(value).append(second)

    @JvmStatic
    fun of(vararg parts: Any?): StringBuilder {
        val builder = StringBuilder()
        for (part in parts) builder.append(part)
        return builder
    }
}
