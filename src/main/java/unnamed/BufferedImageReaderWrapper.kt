/*
 * Reuses one set of untyped fields for four separate jobs, and the constructor that built an
 * instance decides which job it can do. The jobs are a builder that collects keys, surfaces and
 * tags into a kb1; a locked wrapper around another wq5 that counts the images it hands out; one
 * step of a chain that runs fp3 interceptors in order; and a one-shot sender of a result bundle
 * over a g78 connection. Each method casts the fields to the types its own constructor stored, so
 * calling it on an instance built another way throws ClassCastException.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Messenger
import android.os.RemoteException
import android.util.ArrayMap
import android.util.Log
import android.view.Surface
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.Executor

class BufferedImageReaderWrapper : wq5 {

    /**
     * Holds the key set for the builder, a private monitor for the reader wrapper, the first br5
     * for a chain step, and the monitor passed in for the sender.
     */
    val lock: Any?
    var delegate: Any? = null
    /**
     * Raised for each image wrapped by a() or l() and tested against zero in markClosed(); for a
     * chain step it is the index of the interceptor to run; for the builder it is copied from and
     * to kb1, with -1 when unset.
     */
    var refCount = 0
    val surfaceList: Any?
    var closed = false
    var options: Any? = null
    var listener: Any? = null

    /**
     * The fields get empty defaults first and are then filled from config; the tags are copied
     * entry by entry into a new ArrayMap, so the builder does not share config.f's map.
     */
    constructor(config: kb1) {
        lock = HashSet<Any?>()
        delegate = tr8.g()
        refCount = -1
        surfaceList = ArrayList<Any?>()
        closed = false
        options = js8.a()
        (lock as MutableSet<Any?>).addAll(config.a)
        delegate = tr8.m(config.b)
        refCount = config.c
        (surfaceList as ArrayList<Any?>).addAll(config.d)
        closed = config.e
        val tagBundle: j5c = config.f
        val map = ArrayMap<String, Any?>()
        for (key in tagBundle.a.keys as Set<String>) {
            map.put(key, tagBundle.a.get(key))
        }
        options = js8(map)
    }

    /**
     * The lock is a fresh Object, so these methods wait only on each other. The surface is fetched
     * once here and is released in close().
     */
    constructor(reader: wq5) {
        lock = Any()
        refCount = 0
        closed = false
        // Built with this instance and attached to each image that a() or l() returns.
        listener = qp5(this, 1)
        delegate = reader
        surfaceList = reader.getSurface()
    }

    /**
     * Empty builder with no keys, surfaces or tags and a count of -1.
     */
    constructor() {
        lock = HashSet<Any?>()
        delegate = tr8.g()
        refCount = -1
        surfaceList = ArrayList<Any?>()
        closed = false
        options = js8.a()
    }

    /**
     * Chain step: delegate is the interceptor list, refCount the index to run, lock the first
     * request kept for checkRequestIntegrity(), and surfaceList the current request.
     */
    constructor(lock: br5?, delegate: List<*>?, refCount: Int, surfaceList: br5?, options: hhb?, listener: ou3?, closed: Boolean) {
        this.lock = lock
        this.delegate = delegate
        this.refCount = refCount
        this.surfaceList = surfaceList
        this.options = options
        this.listener = listener
        this.closed = closed
    }

    constructor(service: g78?, lock: Any?, connection: fz7?, id: String?, bundle: Bundle?) {
        listener = service
        delegate = connection
        surfaceList = id
        options = bundle
        this.lock = lock
    }

    /**
     * Under the lock, a non-null result from the delegate's a() raises refCount and is returned
     * wrapped in rp5 with listener attached. A null result returns null and leaves the count
     * alone.
     */
    override fun a(): tq5? = synchronized(lock!!) {
        val acquireNextImage = (delegate as wq5).a()
        val d: dr4?
        if (acquireNextImage != null) {
            refCount++
            d = rp5(acquireNextImage)
            d.a(listener as qp5?)
        } else {
            d = null
        }
        d
    }

    override fun b(): Int = synchronized(lock!!) {
        (delegate as wq5).b()
    }

    fun addSurfaces(configOptions: Collection<*>) {
        for (option in configOptions as Collection<j81>) {
            addSurface(option)
        }
    }

    /**
     * Releases the surface fetched at construction, then closes the delegate, both under the lock.
     */
    override fun close()  {
        synchronized(lock!!) {
            val surface = surfaceList as Surface?
            surface?.release()
            (delegate as wq5).close()
        }
    }

    override fun d() {
        synchronized(lock!!) {
            (delegate as wq5).d()
        }
    }

    /**
     * Keeps the first-seen order and skips an element that is already present, so passing the same
     * j81 twice adds it once.
     */
    fun addSurface(surface: j81?) {
        val callbacks = surfaceList as ArrayList<Any?>
        if (callbacks.contains(surface)) {
            return
        }
        callbacks.add(surface)
    }

    fun applyConfig(options: v22) {
        for (key in options.b() as Set<ia0>) {
            val optionsHolder: wg9 = delegate as tr8
            // An IllegalArgumentException from h(key) is swallowed, so the key still reaches p()
            // below.
            try {
                optionsHolder.h(key)
            } catch (e: IllegalArgumentException) {
                // an option that is not set yet is not an error here
            }
            val optionValueInternal = options.h(key)
            (delegate as tr8).p(key, options.f(key), optionValueInternal)
        }
    }

    /**
     * The key list, the surface list and the tag map are new copies, so later edits to this
     * builder do not change the returned kb1.
     */
    fun buildSessionConfig(): kb1 {
        kb1.h
        val surfaces = ArrayList<Any?>(lock as HashSet<*>)
        val optionsBundle = wg9.e(delegate as tr8)
        val count = refCount
        val surfacesCopy = ArrayList<Any?>(surfaceList as ArrayList<*>)
        val isClosed = closed
        val tagBundle: j5c = options as js8
        j5c.b
        val map = ArrayMap<String, Any?>()
        for (key in tagBundle.a.keys as Set<String>) {
            map.put(key, tagBundle.a.get(key))
        }
        val tags = j5c(map)
        val result = listener as p81?
        return kb1(surfaces, optionsBundle, count, surfacesCopy, isClosed, tags, result)
    }

    override fun getHeight(): Int = synchronized(lock!!) {
        (delegate as wq5).getHeight()
    }

    override fun getSurface(): Surface? = synchronized(lock!!) {
        (delegate as wq5).getSurface()
    }

    override fun getWidth(): Int = synchronized(lock!!) {
        (delegate as wq5).getWidth()
    }

    override fun h(): Int = synchronized(lock!!) {
        (delegate as wq5).h()
    }

    /**
     * Compares request with the first one field by field, by reference and in a fixed order. At
     * the first mismatch it passes a message naming interceptor to mb1.e and returns. Field b is
     * only tested against lr1.i, not against the first request. For example, a request with the
     * same context but a different c gives the 'target' message.
     */
    fun checkRequestIntegrity(request: br5, interceptor: fp3) {
        val context: Context? = request.a
        val initialRequest = lock as br5
        if (context === initialRequest.a) {
            if (request.b !== lr1.i) {
                if (request.c === initialRequest.c) {
                    if (request.q === initialRequest.q) {
                        if (request.r === initialRequest.r) {
                            return
                        }
                        mb1.e("Interceptor '", interceptor,
                            "' cannot modify the request's size resolver. Use `Interceptor.Chain.withSize` instead.")
                        return
                    }
                    mb1.e("Interceptor '", interceptor, "' cannot modify the request's lifecycle.")
                    return
                }
                mb1.e("Interceptor '", interceptor, "' cannot modify the request's target.")
                return
            }
            mb1.e("Interceptor '", interceptor, "' cannot set the request's data to null.")
            return
        }
        mb1.e("Interceptor '", interceptor, "' cannot modify the request's context.")
    }

    /**
     * The delegate receives a v18 built from this wrapper and imageListener, not imageListener
     * itself.
     */
    override fun j(imageListener: vq5?, executor: Executor?) {
        synchronized(lock!!) {
            (delegate as wq5).j(v18(this, imageListener, 22), executor)
        }
    }

    /**
     * Runs the interceptor at refCount and hands it a new step at index + 1 that carries request.
     * The step at index 0 calls the first interceptor with the step at 1, and so on. When index is
     * greater than zero, request is checked for the previous interceptor, and the returned request
     * is checked for this one. An index equal to the list size throws from get().
     */
    suspend fun proceed(request: br5): cr5 {
        val interceptors = delegate as List<*>
        val index = refCount
        if (index > 0) {
            checkRequestIntegrity(request, interceptors.get(index - 1) as fp3)
        }
        val interceptor = interceptors.get(index) as fp3
        val size = options as hhb?
        val next = BufferedImageReaderWrapper(lock as br5?, delegate as List<*>?, index + 1, request, size, listener as ou3?, closed)
        val result = interceptor.d(next) as cr5
        checkRequestIntegrity(result.b(), interceptor)
        return result
    }

    /**
     * Same as a() but uses the delegate's l(). markClosed() closes only at a zero refCount, so
     * both paths must raise it.
     */
    override fun l(): tq5? = synchronized(lock!!) {
        val acquireLatestImage = (delegate as wq5).l()
        val d: dr4?
        if (acquireLatestImage != null) {
            refCount++
            d = rp5(acquireLatestImage)
            d.a(listener as qp5?)
        } else {
            d = null
        }
        d
    }

    fun markClosed() {
        synchronized(lock!!) {
            closed = true
            (delegate as wq5).d()
            // close() takes the same lock again, which works because JVM monitors are reentrant.
            if (refCount == 0) {
                close()
            }
        }
    }

    fun sendResult2() {
        if (closed) {
            ne9.y(
                lock,
                "sendResult() called when either sendResult() or sendError() had already been called for: "
            )
        } else {
            // The flag is set before the send, so a dropped or failed send still counts as the
            // single call.
            closed = true
            val extras = options as Bundle?
            val mediaId = surfaceList as String?
            val connections = (listener as g78).e
            val connection = delegate as fz7
            val callbacks = connection.e
            val packageName = connection.a
            // Sends only while the service's map still links the callbacks' binder to this very
            // connection. Otherwise it logs when g78.l is set and drops the result.
            if (connections.get((callbacks.b as Messenger).getBinder()) !== connection) {
                if (g78.l) {
                    Log.d("MBServiceCompat",
                        "Not sending onLoadChildren result for connection that has been disconnected. pkg=" + packageName
                                + " id=" + mediaId)
                }
            } else {
                if ((refCount and 1) != 0) {
                    g78.l
                }
                try {
                    // The bundle carries the item id, the extras and a null notify bundle and goes
                    // to k() with 3. A RemoteException is logged and not rethrown.
                    val bundle = Bundle()
                    bundle.putString("data_media_item_id", mediaId)
                    bundle.putBundle("data_options", extras)
                    bundle.putBundle("data_notify_children_changed_options", null)
                    callbacks.k(3, bundle)
                } catch (e: RemoteException) {
                    Log.w("MBServiceCompat", "Calling onLoadChildren() failed for id=" + mediaId + " package=" + packageName)
                }
            }
        }
    }

}
