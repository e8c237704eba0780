package unnamed

import android.content.Context

/** A raw resource of the app (LruBucket kind 20's role): the context that opens it and its resource id. */
class RawResourceRef(@JvmField val context: Context, @JvmField val resourceId: Int)
