/*
 * Keeps a private app directory of gift files up to date from the server and serves JSON and
 * bitmaps read from it. updateResource asks the server for versions newer than the stored one.
 * checkStorageAndDownload then checks free space and downloadResources fetches each patch in
 * version order. Each patch is verified by MD5, unzipped and pruned by applyPatch before the next
 * one starts. After the last patch, the JSON and bitmap caches are cleared and the id map is
 * rebuilt. Progress and outcome are posted to LiveData, and every outcome drains the waiting
 * listeners from the single-flight operation.
 */
package tv.quasalia.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.LruCache
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dalvik.system.ZipPathValidator
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.ZipInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import unnamed.ApiClient2
import unnamed.ApiError
import unnamed.AppContainer
import unnamed.AppPreferences
import unnamed.ErrorLogger
import unnamed.ImageLoader
import unnamed.ImageRequest
import unnamed.ResultCallback6

/**
 * Downloads gift resources and loads their JSON and image files.
 */
class GiftResourceManager {
    /**
     * Created on first use, so the HTTP client is built with the application from AppContainer
     * only when an update, download or size query first needs it.
     */
    private val apiRequest: ApiClient2 by lazy { createApiRequest() }

    /**
     * Holds the listeners of the update in progress; startOrJoin gates updateResource and every
     * outcome path calls completeAndDrainListeners, so exactly one drain should end each started
     * update.
     */
    private val resourceUpdate = SingleFlightOperation<Listener?>()

    // ExecutorService for image file reading
    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()

    // Bitmap cache
    private val cachedBitmap = HashSet<String>()
    /**
     * Sized in bytes, because sizeOf returns byteCount; a 1000x1000 ARGB_8888 bitmap takes
     * 4,000,000 bytes, so only two such images fit under the 10,485,760-byte limit before the
     * least recently used is evicted.
     */
    private val bitmapCache = object : LruCache<String, Bitmap>(BITMAP_CACHE_MAX_SIZE) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
    }

    /**
     * Guards cachedBitmap, the set of absolute paths handed to the image loader, so
     * clearBitmapCache can invalidate each of them in the loader after an update.
     */
    private val syncObject = Any()

    // Json cache
    private val jsonCache = ConcurrentHashMap<String, JSONObject>()

    // Mapping of resource IDs to paths
    @Volatile
    private var mapper: ResourceIdMapper? = null

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the scope, so later updates can
     * still launch after an error.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Starts at FAILED until the first update posts a state; postValue is used throughout because
     * the callers run on background threads.
     */
    private val _state = MutableLiveData(STATE.FAILED)
    val stateLiveData: LiveData<STATE> = _state

    /** resource states */
    enum class STATE {
        /** updating */
        UPDATING,

        /** updated */
        UPDATED,

        /** not enough storage */
        NOT_ENOUGH_STORAGE,

        /** update failed */
        FAILED
    }

    /**
     * Percentage of patches finished before the current one starts; the final 100 is never posted,
     * and completion is signalled by isItemDownloadCompleted instead.
     */
    val itemDownloadProgress = MutableLiveData<Int>().apply { value = 0 }
    val isItemDownloadCompleted = MutableLiveData<Unit>()

    // mapping index.json
    class ResourceIdMapper {
        // Replaced as a whole by initializeMap rather than mutated, so readers on other threads
        // see either the old map or the complete new one.
        @Volatile
        var idMap: MutableMap<Int, String> = HashMap()

        // Reads index.json at construction, so an instance made before any download holds an empty
        // map until initializeMap runs again.
        init {
            initializeMap()
        }

        // Builds the map from the "resources" array of index.json; entries without a positive id
        // are dropped, and a later entry with the same id overwrites an earlier one. A missing or
        // unreadable index gives an empty map.
        @Synchronized
        fun initializeMap() {
            val newMap = HashMap<Int, String>()
            val jsonObject = readJsonFromFile(File(getSaveDirectory(), INDEX_FILE).absolutePath)
            val gifts = jsonObject?.optJSONArray("resources")
            if (gifts != null) {
                val len = gifts.length()
                for (i in 0 until len) {
                    val resourceJson = gifts.optJSONObject(i)
                    if (resourceJson != null) {
                        val resource = Resource(resourceJson)
                        if (resource.id > 0) {
                            newMap[resource.id] = resource.path
                        }
                    }
                }
            }
            idMap = newMap
        }

        fun getResourcePath(resourceId: Int): String? = idMap[resourceId]
    }

    interface Listener {
        fun onUpdateSuccess()
        fun onUpdateError(error: ApiError?)
        fun onNotEnoughStorage()
    }

    /**
     * Download gift resources from the server
     */
    fun updateResource(listener: Listener?) {
        // When startOrJoin returns false, no second request is sent; this call's listener is then
        // left to the drain of the update already running.
        if (!resourceUpdate.startOrJoin(listener)) {
            // update already in progress
            return
        }

        _state.postValue(STATE.UPDATING)

        // The stored version is the one written by applyPatch after the last applied patch, and it
        // is 0 before any patch, so the server is asked for everything newer.
        val currentVersion = AppPreferences.getInstance(AppContainer.getApp()).prefs.getInt("gift_resources_version", 0)
        val client = apiRequest
        val requestBuilder = ApiClient2.newRequestBuilder("/v2/resource/versions")
        requestBuilder.addQueryParameter("version", currentVersion.toString())
        client.enqueue(requestBuilder.build(), object : ResultCallback6<JSONObject> {
            override fun onSuccess(response: JSONObject) {
                val versions = response.optJSONArray("versions")

                if (versions != null && versions.length() > 0) {
                    val patches = mutableListOf<Patch>()
                    val versionsCount = versions.length()
                    for (i in 0 until versionsCount) {
                        val versionJson = versions.optJSONObject(i)
                        if (versionJson != null) {
                            patches.add(Patch(versionJson))
                        }
                    }
                    val resources = patches.toMutableList()
                    // Patches are applied oldest first, for example versions 3, 1, 2 become 1, 2,
                    // 3, so each patch's unzip and obsolete deletions land on the state its
                    // predecessor left.
                    resources.sortWith { patch1, patch2 -> patch1.version - patch2.version }
                    checkStorageAndDownload(resources)
                    return
                }
                // An absent or empty versions array means nothing is newer, so the update counts
                // as successful without downloading.
                _state.postValue(STATE.UPDATED)
                notifyUpdateSuccess()
            }

            override fun onError(error: ApiError) {
                _state.postValue(STATE.FAILED)
                notifyUpdateError(error)
            }
        })
    }

    /**
     * Runs on the IO scope; all exits either notify listeners through a notify method, hand over
     * to downloadResources, or drain silently on cancellation.
     */
    private fun checkStorageAndDownload(resources: List<Patch>) {
        _state.postValue(STATE.UPDATING)
        if (resources.isEmpty()) {
            _state.postValue(STATE.UPDATED)
            notifyUpdateSuccess()
            return
        }

        scope.launch {
            try {
                // First a fixed check of 100 MB (104,857,600 bytes), which fails fast before any
                // network size queries are spent.
                var hasEnoughStorage = StorageUtils.checkStorage(getSaveDirectory(), PRECHECK_MIN_FREE_BYTES)
                if (!hasEnoughStorage) {
                    notifyNotEnoughStorage()
                    return@launch
                }

                // All remote sizes are requested in parallel; awaitAll waits for every one and
                // keeps the order of resources.
                val sizeResults = resources
                    .map { resource ->
                        async { resource.urlPath to RemoteFileUtils.getFileSize(apiRequest, resource.urlPath) }
                    }
                    .awaitAll()

                // Failed size queries count as 0 bytes, so sizes of 5 MB, 3 MB and one failure
                // require 8 MB; the download still proceeds, and failures are only logged below.
                val totalSize = sizeResults.sumOf { (_, result) ->
                    (result as? RemoteFileUtils.FileSizeResult.Success)?.bytes ?: 0L
                }

                sizeResults.forEach { (urlPath, result) ->
                    if (result is RemoteFileUtils.FileSizeResult.Failure) {
                        val msg = "getRemoteFileSize failed (url=$urlPath)"
                        val exception = result.error ?: IllegalStateException(msg)
                        ErrorLogger.logError(exception, msg)
                        FirebaseCrashlytics.getInstance().recordException(exception)
                    }
                }

                hasEnoughStorage = StorageUtils.checkStorage(getSaveDirectory(), totalSize)
                if (!hasEnoughStorage) {
                    notifyNotEnoughStorage()
                    return@launch
                }

                // Starts the chain at the first patch; success and failure of the whole update are
                // reported from inside downloadResources.
                downloadResources(0, resources)
            } catch (cancellationException: CancellationException) {
                // Cancellation ends the operation without calling any listener and is rethrown so
                // coroutine cancellation still propagates.
                resourceUpdate.completeAndDrainListeners()
                throw cancellationException
            } catch (e: Exception) {
                if (isNoSpaceLeftError(e)) {
                    notifyNotEnoughStorage()
                } else {
                    _state.postValue(STATE.FAILED)
                    notifyUpdateError(ApiError(null, null, e))
                }
            }
        }
    }

    /**
     * Downloads one patch and, after it is applied, recurses with index + 1 from the callback's
     * coroutine, so patches never overlap; an index past the end returns without doing anything.
     */
    private fun downloadResources(index: Int, resources: List<Patch>) {
        val resource = resources.getOrNull(index) ?: return
        // Share of patches already finished, integer-divided: index 2 of 5 gives 40, and index 0
        // gives 0.
        val itemProgress = (index * 100) / resources.size

        _state.postValue(STATE.UPDATING)
        itemDownloadProgress.postValue(itemProgress)

        apiRequest.redownloadMovie(resource.urlPath, object : ResultCallback6<File> {
            override fun onSuccess(file: File) {
                scope.launch {
                    var updateSucceeded = false
                    try {
                        // check hash
                        val hash = FileUtils.fileToMD5(file)
                        // A mismatch fails the whole update through the generic exception branch;
                        // patches applied before this one stay applied and their version stays
                        // stored.
                        if (hash != resource.hash) {
                            throw IOException("Gift resource checksum mismatch")
                        }

                        // apply patch
                        applyPatch(file, resource)
                        if (index < resources.size - 1) {
                            // download next resource
                            downloadResources(index + 1, resources)
                        } else {
                            // Erase cache and recreate the mapping of resources
                            clearBitmapCache()
                            // Cleared only after the last patch, so earlier patches in the chain
                            // can leave cached JSON stale until then.
                            jsonCache.clear()
                            // Rebuilds the id map only if getJsonObject already created one;
                            // otherwise the next getJsonObject builds it fresh from the new
                            // index.json.
                            mapper?.initializeMap()
                            updateSucceeded = true
                        }
                    } catch (cancellationException: CancellationException) {
                        resourceUpdate.completeAndDrainListeners()
                        throw cancellationException
                    } catch (e: Exception) {
                        if (isNoSpaceLeftError(e)) {
                            notifyNotEnoughStorage()
                        } else {
                            _state.postValue(STATE.FAILED)
                            notifyUpdateError(ApiError(null, null, e))
                        }
                    } finally {
                        // The downloaded archive is removed on every path, success or failure,
                        // once the patch has been handled.
                        runCatching { file.delete() }
                    }

                    // Reported after the finally block, so listeners hear of success only once the
                    // last archive has been deleted; for any earlier patch this flag stays false
                    // and nothing is reported here.
                    if (updateSucceeded) {
                        // update state to be success
                        _state.postValue(STATE.UPDATED)
                        notifyUpdateSuccess()
                        isItemDownloadCompleted.postValue(Unit)
                    }
                }
            }

            override fun onError(error: ApiError?) {
                // Storage errors from the download get their own outcome instead of FAILED;
                // notifyNotEnoughStorage posts the state itself.
                if (isNoSpaceLeftError(error)) {
                    notifyNotEnoughStorage()
                    return
                }

                _state.postValue(STATE.FAILED)
                notifyUpdateError(error ?: ApiError(null, null, IOException("Gift resource download failed")))
            }
        })
    }

    /**
     * Each notify method drains the single-flight operation first, so a listener is called at most
     * once and a new update can start afterwards.
     */
    private fun notifyUpdateSuccess() {
        resourceUpdate.completeAndDrainListeners().forEach { listener ->
            listener?.onUpdateSuccess()
        }
    }

    private fun notifyUpdateError(error: ApiError?) {
        resourceUpdate.completeAndDrainListeners().forEach { listener ->
            listener?.onUpdateError(error)
        }
    }

    private fun notifyNotEnoughStorage() {
        FirebaseCrashlytics.getInstance().recordException(Exception("Insufficient storage for gift download."))
        _state.postValue(STATE.NOT_ENOUGH_STORAGE)
        resourceUpdate.completeAndDrainListeners().forEach { listener ->
            listener?.onNotEnoughStorage()
        }
    }

    /**
     * Extracts the archive over the save directory, then deletes the files named in its
     * obsolete.json, and only then stores the patch version, so a failure before the last step
     * leaves the old version to be requested again.
     */
    private fun applyPatch(file: File, resource: Patch) {
        val saveDirectory = getSaveDirectory()
        unzip(file, saveDirectory)
        val obsoletePatchFile = File(saveDirectory, OBSOLETE_FILE)
        if (obsoletePatchFile.exists() && obsoletePatchFile.isFile) {
            // delete the files listed in the obsolete file
            readJsonFromFile(obsoletePatchFile.absolutePath)?.let {
                val obsoletes = it.optJSONArray("delete")
                if (obsoletes != null) {
                    // Canonical paths resolve ".." and links, so a listed name such as "../x"
                    // falls outside the directory's prefix and is skipped.
                    val savePath = saveDirectory.canonicalPath
                    val obsoleteFilesCount = obsoletes.length()
                    for (i in 0 until obsoleteFilesCount) {
                        val obsoleteFileName = obsoletes.optString(i)
                        if (!obsoleteFileName.isNullOrEmpty()) {
                            val obsoleteFile = File(getSaveDirectory(), obsoleteFileName)
                            // only files inside the save directory are removed
                            if (!obsoleteFile.canonicalPath.startsWith(savePath + File.separator)) {
                                continue
                            }
                            if (obsoleteFile.exists() && obsoleteFile.isFile) {
                                val parentFile = obsoleteFile.parentFile
                                obsoleteFile.delete()
                                // Only the immediate parent is removed when it becomes empty;
                                // emptied directories higher up remain.
                                if (parentFile.isDirectory && parentFile.list().isEmpty()) {
                                    // the parent is an empty directory --> delete directory
                                    parentFile.delete()
                                }
                            }
                        }
                    }
                }
            }
            // Removed after processing so the next patch's archive brings its own list and this
            // one is not applied again.
            obsoletePatchFile.delete()
        }

        // update current version
        AppPreferences.getInstance(AppContainer.getApp()).prefs.edit().putInt("gift_resources_version", resource.version).apply()
    }

    /**
     * Walks the cause chain, so an exception wrapping one whose message contains "ENOSPC" or "No
     * space left on device", in any letter case, counts as a full disk.
     */
    private fun isNoSpaceLeftError(error: Throwable?): Boolean {
        var current = error
        while (current != null) {
            val message = current.message.orEmpty()
            if (message.contains("ENOSPC", ignoreCase = true) || message.contains("No space left on device", ignoreCase = true)) {
                return true
            }
            current = current.cause
        }
        return false
    }

    /**
     * Remove bitmap cache
     */
    private fun clearBitmapCache() {
        // Invalidates the image loader's entries as well as this class's LruCache, since
        // setImageBitmap loads through the loader without touching bitmapCache.
        synchronized(syncObject) {
            cachedBitmap.forEach { filepath ->
                ImageLoader.getInstance().invalidate(File(filepath))
            }
            cachedBitmap.clear()
            bitmapCache.evictAll()
        }
    }

    /**
     * Get bitmap from local cache or load it
     * @param filepath path of loading image
     * @return if loaded successfully, bitmap, otherwise null
     */
    fun getBitmap(filepath: String?): Bitmap? {
        // Relative paths are resolved against the save directory, and a path already starting with
        // its absolute path is used as is; "a/b.png" becomes a file under the save directory.
        if (filepath.isNullOrEmpty()) {
            return null
        }

        val saveDirectory = getSaveDirectory()
        val file = if (!filepath.startsWith(saveDirectory.absolutePath)) {
            File(saveDirectory, filepath)
        } else {
            File(filepath)
        }

        var bitmap = bitmapCache[file.absolutePath]
        if (bitmap != null) {
            return bitmap
        }

        synchronized(syncObject) {
            // Recorded before loading, so even a failed load is invalidated on the next cache
            // clear.
            cachedBitmap.add(file.absolutePath)
        }

        // The single-thread executor serializes all loads, and future.get makes this call
        // synchronous, so it should not be called on the main thread; a failed or interrupted load
        // returns null and is not cached.
        val future = executorService.submit<Bitmap?> { loadBitmap(file) }
        bitmap = try {
            future.get() // blocks the calling thread
        } catch (e: InterruptedException) {
            e.printStackTrace()
            null
        } catch (e: ExecutionException) {
            e.printStackTrace()
            null
        }
        if (bitmap != null) {
            bitmapCache.put(file.absolutePath, bitmap)
        }
        return bitmap
    }

    /**
     * Loads the image into the given ImageView
     * @param filepath image path
     * @param target Imageview, to be set
     */
    fun setImageBitmap(filepath: String?, target: ImageView) {
        // Same path resolution as getBitmap, but the image goes to the view through the image
        // loader, which keeps its own cache instead of bitmapCache.
        if (filepath.isNullOrEmpty()) {
            return
        }

        val saveDirectory = getSaveDirectory()
        val file = if (!filepath.startsWith(saveDirectory.absolutePath)) {
            File(saveDirectory, filepath)
        } else {
            File(filepath)
        }

        synchronized(syncObject) {
            cachedBitmap.add(file.absolutePath)
        }
        ImageRequest(ImageLoader.getInstance(), Uri.fromFile(file)).into(target, null)
    }

    /**
     * Get mapping of ids and path [ResourceIdMapper]
     * @return mapping
     */
    fun getIdMap(): Map<Int, String>? {
        // Null until the first getJsonObject call creates the mapper.
        return mapper?.idMap
    }

    /**
     * Json cache
     * @param path path of json file
     * @return jsonObject loaded json file
     */
    fun getJsonObject(path: String): JSONObject? {
        // Creating the mapper here reads index.json on the calling thread the first time any JSON
        // is requested.
        if (mapper == null) {
            mapper = ResourceIdMapper()
        }

        if (path.isEmpty()) {
            return null
        }

        val saveDirectory = getSaveDirectory()
        val file = if (!path.startsWith(saveDirectory.absolutePath)) {
            File(saveDirectory, path)
        } else {
            File(path)
        }

        // Misses are read from disk and cached by absolute path until an update finishes;
        // unreadable files are not cached, so they are read again on the next call.
        return jsonCache[file.absolutePath] ?: readJsonFromFile(file.absolutePath)?.also {
            jsonCache[file.absolutePath] = it
        }
    }

    /**
     * Json cache
     * @param resourceId fix id of json
     * @return jsonObject loaded json or empty json
     */
    fun getJsonObject(resourceId: Int): JSONObject {
        // Unlike the path overload, unknown ids, missing files and bad JSON all give a new empty
        // JSONObject instead of null.
        if (mapper == null) {
            mapper = ResourceIdMapper()
        }

        val path = mapper?.getResourcePath(resourceId)
        if (path == null || path.isEmpty()) {
            return JSONObject()
        }
        val file = File(getSaveDirectory(), path)

        return jsonCache[file.absolutePath] ?: readJsonFromFile(file.absolutePath)?.also {
            jsonCache[file.absolutePath] = it
        } ?: JSONObject()
    }

    /**
     * One entry of index.json; an absent id defaults to 0, which initializeMap discards.
     */
    class Resource(jsonObject: JSONObject) {
        val id = jsonObject.optInt("id", 0)
        val path: String = jsonObject.optString("file", null)
    }

    /** A downloadable resource patch with its version and checksum. */
    class Patch(jsonObject: JSONObject) {

        /**
         * Defaults to -1 when absent, which sorts such a patch before all real versions.
         */
        val version = jsonObject.optInt("version", -1)
        val urlPath: String = jsonObject.optString("url", null)
        val hash: String = jsonObject.optString("hash", null)
    }

    companion object {
        private const val SAVE_DIR = "MixChannelGiftResourcesDirectory"
        private const val INDEX_FILE = "index.json"
        private const val OBSOLETE_FILE = "obsolete.json"
        /**
         * 100 * 1024 * 1024 = 104,857,600 bytes.
         */
        private const val PRECHECK_MIN_FREE_BYTES = 100L * 1024L * 1024L // 100MB
        private const val BITMAP_CACHE_MAX_SIZE = 10 * 1024 * 1024 // 10MB

        // singleton
        private var giftResourceManager: GiftResourceManager? = null

        /**
         * Creates the single instance on first call and returns it afterwards.
         */
        @JvmStatic // Java callers use both GiftResourceManager.getInstance() and .Companion.getInstance()
        fun getInstance(): GiftResourceManager {
            return giftResourceManager ?: GiftResourceManager().also { giftResourceManager = it }
        }

        /** The gift views' form: the manager reads the application context itself. */
        fun getInstance(context: Context): GiftResourceManager = getInstance()

        /**
         * Null for a null or empty path; otherwise the path joined to the save directory, with no
         * check that the file exists.
         */
        fun getAbsolutePath(relativePath: String?): String? {
            return if (relativePath.isNullOrEmpty()) {
                null
            } else {
                File(getSaveDirectory(), relativePath).absolutePath
            }
        }

        /**
         * getDir creates the directory if needed and returns the same private directory on every
         * call.
         */
        fun getSaveDirectory(): File {
            val context = AppContainer.getApp()
            return context.getDir(SAVE_DIR, Context.MODE_PRIVATE)
        }

        /**
         * Joins lines without separators, which keeps valid JSON valid; a missing file, an empty
         * file or malformed JSON all give null.
         */
        private fun readJsonFromFile(path: String): JSONObject? {
            try {
                val fileInputStream = FileInputStream(path)
                val inputStreamReader = InputStreamReader(fileInputStream)
                val bufferedReader = BufferedReader(inputStreamReader)
                val stringBuilder = StringBuilder()
                while (true) {
                    val line = bufferedReader.readLine() ?: break
                    stringBuilder.append(line)
                }
                fileInputStream.close()
                val json = stringBuilder.toString()
                return if (json.isEmpty()) {
                    null
                } else {
                    JSONObject(json)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return null
        }

        private fun createApiRequest(): ApiClient2 {
            return ApiClient2(AppContainer.getApp())
        }

        private fun unzip(zipFile: File, targetDirectory: File) {
            // From API 34 the platform rejects unsafe zip entry names itself; clearing its
            // callback leaves the canonical-path check below as the only check on entry names.
            if (Build.VERSION.SDK_INT >= 34) {
                ZipPathValidator.clearCallback()
            }
            ZipInputStream(zipFile.inputStream().buffered()).use { zis ->
                val buffer = ByteArray(8192)
                val targetPath = targetDirectory.canonicalPath
                generateSequence { zis.nextEntry }.forEach { entry ->
                    val outputFile = File(targetDirectory, entry.name)
                    // reject entries that would be written outside the target directory
                    val outputPath = outputFile.canonicalPath
                    // An entry such as "../evil" resolves outside the target and aborts the whole
                    // unzip with an IOException before anything is written for it.
                    if (outputPath != targetPath && !outputPath.startsWith(targetPath + File.separator)) {
                        throw IOException("Invalid zip entry: ${entry.name}")
                    }
                    // Directory entries create themselves; file entries create their parent,
                    // because archives may omit directory entries.
                    val parentDirectory = if (entry.isDirectory) outputFile else outputFile.parentFile
                    if (!parentDirectory.isDirectory && !parentDirectory.mkdirs()) {
                        throw FileNotFoundException("Failed to ensure directory: ${parentDirectory.absolutePath}")
                    }
                    // Existing files are overwritten, and read returns -1 at the end of the
                    // current entry, not of the archive.
                    if (!entry.isDirectory) {
                        FileOutputStream(outputFile).use { fos ->
                            var len: Int
                            while (zis.read(buffer).also { len = it } != -1) {
                                fos.write(buffer, 0, len)
                            }
                        }
                    }
                }
            }
        }

        /**
         * Runs on the executor thread; an IOException from the image loader gives null, and other
         * exceptions reach getBitmap as an ExecutionException.
         */
        private fun loadBitmap(file: File?): Bitmap? {
            return try {
                val imageLoader = ImageLoader.getInstance()
                if (file == null) {
                    ImageRequest(imageLoader, null).get()
                } else {
                    ImageRequest(imageLoader, Uri.fromFile(file)).get()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        }
    }
}

/** getInstance() under the property name the gift classes read (GiftResourceManager.instance). */
val GiftResourceManager.Companion.instance: GiftResourceManager get() = GiftResourceManager.getInstance()
