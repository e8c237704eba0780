/*
 * Provides file helpers for the app: it copies content Uris into a private cacheDir/temp folder,
 * hashes and copies files, writes bytes or bitmaps, and registers screenshots with the media
 * store. Temporary copies are named from the provider's display name, a timestamp, or a hash of
 * the source path. Temporary paths are recognised later by their prefix, so deleteTemporaryFile
 * only touches files under that folder. Screenshot saving branches on Android 10 (Q). From Q on,
 * it inserts a pending media row and writes through that row's descriptor. Earlier versions write
 * into the public Pictures folder and then insert a row that points at the file.
 */
package tv.quasalia.util

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import tv.quasalia.App

class FileUtils {
    companion object {
        /**
         * 当前日期时间，格式：yyyy-MM-dd-HH-mm-ss
         */
        private fun getFileNameFromDate(context: Context, uri: Uri): String {
            // The name comes from the current clock, not from the file's modification time, and
            // Locale.ENGLISH keeps the digits ASCII.
            val fileNameFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.ENGLISH)
            val lastModifiedTime = fileNameFormat.format(Calendar.getInstance().time)
            var extension = ""
            // The extension follows the resolver's MIME type, so image/png gives .png, while a
            // null or unknown type leaves only the timestamp.
            val mimeType = context.contentResolver.getType(uri)
            mimeType?.let {
                MimeTypeMap.getSingleton().getExtensionFromMimeType(it)?.let { ext ->
                    extension = ".$ext" // ex) .png
                }
            }
            return lastModifiedTime + extension // 2021-11-30-21-35-50.jpg
        }

        /**
         * context.cacheDir/temp
         */
        private fun getInternalCacheTempDir(context: Context): File {
            val tempDir = File(context.cacheDir, "temp")
            // mkdirs runs on every lookup so callers can write straight into the folder; its
            // result is ignored and an existing folder is left as it is.
            tempDir.mkdirs()
            return tempDir
        }

        /**
         * getInternalCacheTempDir以下のUriに対応するファイルを取得する
         */
        private fun getInternalCacheTempFile(context: Context, uri: Uri): File? {
            val contentResolver = context.contentResolver
            var cursor: Cursor? = null
            val displayName = try {
                // Only the display name is requested; a null cursor makes the !! throw, and the
                // catch turns that into a null name, the same as an empty or null column.
                cursor = contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                if (cursor!!.moveToFirst() && !cursor.isNull(0)) {
                    cursor.getString(0)
                } else {
                    null
                }
            } catch (e: Exception) {
                Log.w("DocumentFile", "Failed query: $e")
                null
            } finally {
                // Errors from close are swallowed unless they are RuntimeExceptions, which are
                // rethrown out of the finally block.
                if (cursor != null) {
                    try {
                        cursor.close()
                    } catch (rethrown: RuntimeException) {
                        throw rethrown
                    } catch (ignored: Exception) {
                    }
                }
            }
            // File(it).name drops any directory part in the provider's name, so ../x.jpg becomes
            // x.jpg and stays inside the temp folder; an empty name, . or .. falls back to the
            // timestamp name.
            val tempFileName = displayName
                ?.let { File(it).name }
                ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
                ?: getFileNameFromDate(context, uri)
            // Only a File object is built here; copyToTemporaryFile then overwrites any file of
            // that name already in the folder.
            return File(
                getInternalCacheTempDir(
                    context
                ), tempFileName
            )
        }

        /**
         * 出力先のファイルへbitmapデータを書き込む
         */
        @Throws(IOException::class)
        private fun save(file: File, data: Bitmap, format: Bitmap.CompressFormat, quality: Int) {
            // If compressing or flushing throws, the partly written file is deleted before the
            // error is rethrown, so no truncated image remains.
            try {
                FileOutputStream(file).use { fileOutputStream ->
                    data.compress(format, quality, fileOutputStream)
                    fileOutputStream.flush()
                }
            } catch (ioe: IOException) {
                file.delete() // clean up
                throw ioe
            }
        }

        /**
         * スクリーンショットとしてギャラリーアプリに表示される形式で保存(for Android10+)
         */
        private fun saveScreenshot(
            ctx: Context,
            bmp: Bitmap,
            format: Bitmap.CompressFormat
        ) {
            val contentResolver = ctx.contentResolver
            // From Q on, the primary external volume is addressed by name; earlier versions use
            // the legacy external images table.
            val contentUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
            val values = ContentValues()
            val dateFormat: DateFormat = SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US)

            // Formats other than these three fall back to jpeg for the MIME type and the
            // extension.
            val imageType = when(format) {
                Bitmap.CompressFormat.PNG -> "png"
                Bitmap.CompressFormat.JPEG -> "jpeg"
                Bitmap.CompressFormat.WEBP -> "webp"
                else -> "jpeg"
            }
            val mimeType = "image/$imageType"
            // MimeTypeMap maps the type back to an extension, so a JPEG shot is named
            // Screenshot_<yyyyMMdd-HHmmss>.jpg.
            val fileName = "Screenshot_${dateFormat.format(Date(System.currentTimeMillis()))}.${MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)}"
            val now = System.currentTimeMillis()

            values.apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // RELATIVE_PATH exists only from Q on; it files the row under
                    // Pictures/ScreenShots on shared storage.
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/ScreenShots")
                }
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.TITLE, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // DATE_TAKEN is in milliseconds, while DATE_ADDED and DATE_MODIFIED are in
                    // seconds, hence the divisions by 1000.
                    put(MediaStore.Images.Media.DATE_TAKEN, now)
                } else {
                    put(MediaStore.Images.Media.DATE_ADDED, now / 1000)
                }
                put(MediaStore.Images.Media.DATE_MODIFIED, now / 1000)
                put(MediaStore.Images.Media.WIDTH, bmp.width)
                put(MediaStore.Images.Media.HEIGHT, bmp.height)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The flag is cleared again in the finally block below.
                    put(MediaStore.Images.Media.IS_PENDING, 1) // 他のプロセスがすぐにarchiveファイルへアクセス出来ないようにする
                }
            }

            var uri: Uri? = null
            // insert and openFileDescriptor may each return null, and then nothing is written and
            // no error is raised.
            try {
                // データベースに情報を挿入
                uri = contentResolver.insert(contentUri, values)
                if (uri != null) {
                    val pfd = contentResolver.openFileDescriptor(uri, "w")
                    if (pfd != null) {
                        ParcelFileDescriptor.AutoCloseOutputStream(pfd).use { fos ->
                            bmp.compress(format, 92, fos)
                            fos.flush()
                        }
                    }
                }
            } finally {
                // This runs even when writing throws, so the row is not left pending; the
                // exception still reaches the caller afterwards.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && uri != null) {
                    values.clear()
                    values.put(MediaStore.Images.Media.IS_PENDING, 0)
                    contentResolver.update(uri, values, null, null)
                }
            }
        }

        // =================================================================================================================
        // public stuff
        // =================================================================================================================

        /**
         * MD5 hash値
         */
        @JvmStatic
        fun fileToMD5(file: File): String? {
            return try {
                // The file is read in 1 KiB chunks until read returns -1, and only positive counts
                // are fed to the digest. Any failure, including a missing file, yields null
                // instead of throwing.
                FileInputStream(file).use { inputStream ->
                    val buffer = ByteArray(1024)
                    var read: Int
                    val digest: MessageDigest = MessageDigest.getInstance("MD5")
                    do {
                        read = inputStream.read(buffer)
                        if (read > 0) digest.update(buffer, 0, read)
                    } while (read != -1)
                    toHexString(digest.digest())
                }
            } catch (e: Exception) {
                null
            }
        }

        /**
         * コピーに失敗した場合は`false`を返す
         */
        fun copy(src: File, dst: File): Boolean {
            try {
                // The source is opened before the destination, so a missing src returns false
                // without creating or truncating dst.
                FileInputStream(src).use { inStream -> FileOutputStream(dst).use { outStream ->
                    val inChannel = inStream.channel
                    val outChannel = outStream.channel
                    // The whole file is handed to transferTo in one call, from position 0 for the
                    // channel's size.
                    inChannel.transferTo(0, inChannel.size(), outChannel)
                } }
            } catch (e: Exception) {
                return false
            }
            return true
        }

        /**
         * Copies the content behind uri into the temp folder under the name chosen by
         * getInternalCacheTempFile(context, uri) and returns that file. A null descriptor or an
         * IOException gives null, and the descriptor is opened first, so an unreadable uri creates
         * no file.
         */
        fun copyToTemporaryFile(uri: Uri, context: Context): File? {
            var parcelFileDescriptor: ParcelFileDescriptor? = null
            var fileInputStream: FileInputStream? = null
            var fileOutputStream: FileOutputStream? = null
            try {
                parcelFileDescriptor = context.contentResolver.openFileDescriptor(uri, "r")
                if (parcelFileDescriptor == null || parcelFileDescriptor.fileDescriptor == null) {
                    return null
                }
                fileInputStream = FileInputStream(parcelFileDescriptor.fileDescriptor)
                val copyFile = getInternalCacheTempFile(
                    context,
                    uri
                )
                copyFile ?: return null // 予期しない動作
                fileOutputStream = FileOutputStream(copyFile)
                // Copies the whole source by reading until end of stream.
                fileInputStream.copyTo(fileOutputStream)
                return copyFile
            } catch (e: IOException) {
                // Only IOExceptions, which include FileNotFoundException, are caught; others, such
                // as a provider's SecurityException, reach the caller after the finally block.
                e.printStackTrace()
            } finally {
                // Errors from close are ignored so that they cannot replace the result.
                try {
                    parcelFileDescriptor?.close()
                    fileOutputStream?.close()
                } catch (e: Exception) {
                }
            }
            return null
        }

        /** Written from its caller (the voice-over's take): a new empty file with [extension] (".m4a") in the temporary folder. */
        fun getTemporaryFile(extension: String): File = File.createTempFile("temp", extension, getInternalCacheTempDir(App.instance))

        /** Written from its caller (the movie importer's export): a new empty movie file in [dir]. */
        fun getTemporaryFile(dir: File): File = File.createTempFile("temp", ".mp4", dir)

        /** Written from its caller (the music menu's import): a copy of [file] in the temporary folder (getInternalCacheTempFile's name), for the importer to work on. */
        fun copyToTemporaryFile(file: File): File =
            getInternalCacheTempFile(App.instance, file)!!.also { file.copyTo(it, true) }

        /** Written from its caller (the music menu's metadata read): the media store's row of [uri] with [projection], null without one. */
        fun getContentResolverCursor(context: Context, uri: Uri?, projection: Array<String>): Cursor? =
            uri?.let { context.contentResolver.query(it, projection, null, null, null) }

        /** Written from its caller (the music menu's picked file): a file Uri's own file, else a temporary copy of the content (null when it can't be read). */
        @Throws(IOException::class)
        fun getFileFromUri(context: Context, uri: Uri): File? =
            if (uri.scheme == "file") uri.path?.let { File(it) } else copyToTemporaryFile(uri, context)

        /**
         * カメラ撮影画像の保存先Uriを作成する
         */
        fun getCameraCaptureFilePath(context: Context): Uri? {
            // The volume is chosen the same way as in saveScreenshot.
            val contentUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
            val dateFormat = SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US)
            // The display name is the bare timestamp (yyyyMMdd-HHmmss) with no extension, and the
            // row is declared as image/png.
            val fileName = dateFormat.format(Date(System.currentTimeMillis()))
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            }
            // insert may also return null; an unknown external volume raises
            // IllegalArgumentException, which is mapped to null as well.
            return try {
                context.contentResolver.insert(contentUri, values)
            } catch (iae: IllegalArgumentException) {
                // could not get storage info for path content://media/external_primary/...: unknown external volume external_primary
                null
            }
        }

        /**
         * ユーザが指定したファイルなのか、一時的にとってきたファイルなのか
         */
        fun isTemporaryFile(context: Context, path: String): Boolean {
            // This is a plain string-prefix test against the absolute temp path, so a relative
            // path never matches.
            return path.startsWith(getInternalCacheTempDir(context).absolutePath)
        }

        /** deleteTemporaryFile in the app's context, for the callers that have no context at hand. */
        @JvmStatic
        fun deleteTemporaryFile(path: String) = deleteTemporaryFile(App.instance, path)

        @Synchronized
        fun deleteTemporaryFile(context: Context, path: String) {
            // Paths outside the temp folder, such as files the user picked directly, are left
            // untouched.
            if (isTemporaryFile(context, path)) {
                val temp = File(path)
                if (temp.exists()) {
                    temp.delete()
                }
            }
        }

        fun clearTemporaryFiles(context: Context) {
            val tempDir = getInternalCacheTempDir(context)
            if (tempDir.exists() && tempDir.isDirectory) {
                // Only direct children are deleted; File.delete removes a subfolder only if it is
                // empty, and listFiles gives null on an I/O error.
                val files = tempDir.listFiles()
                files?.forEach { file -> file.delete() }
            }
        }

        @Throws(IOException::class)
        private fun save(out: FileOutputStream, data: ByteArray) {
            // use closes the stream after the write, even when the write fails.
            out.use({ os -> os.write(data) })
        }

        @Throws(IOException::class)
        fun save(file: File, data: ByteArray) {
            try {
                // A failed write deletes the partial file and rethrows, the same as the bitmap
                // save.
                save(FileOutputStream(file), data)
            } catch (ioe: IOException) {
                file.delete() // clean up
                throw ioe
            }
        }

        fun saveAsScreenshot(
            ctx: Context,
            bmp: Bitmap,
            format: Bitmap.CompressFormat
        ) {
            // Q and later use the pending media-store row; older versions write the file directly
            // and register it afterwards.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveScreenshot(ctx, bmp, format)
            } else {
                saveScreenshotWithAbsolutePath(ctx, bmp, format)
            }
        }

        fun getInternalCacheTempFile(context: Context, file: File): File? {
            // The hex hashCode of the absolute path plus the current millis forms the name, and
            // the source's extension is kept. For example, /a/song.mp3 becomes <hex>.mp3, x.tar.gz
            // keeps only .gz, and a name without a dot gets no extension. Only the File object is
            // created.
            val name = file.absolutePath + System.currentTimeMillis()
            var ext = ""
            val lastIndexOf = file.name.lastIndexOf(".")
            if (lastIndexOf != -1) {
                ext = file.name.substring(lastIndexOf)
            }
            val tempFileName = Integer.toHexString(name.hashCode()) + ext
            return File(getInternalCacheTempDir(context), tempFileName)
        }

        /**
         * 全キャッシュの削除
         * @return 内部キャッシュの削除に問題があれば`false`
         */
        fun deleteAllCaches(ctx: Context): Boolean {
            // walkBottomUp also deletes cacheDir itself, which wipes the temp folder too; the next
            // getInternalCacheTempDir call recreates the folder with mkdirs.
            val internalResult = deleteRecursivelyIfExists(ctx.cacheDir)
            val externalCacheDir = ctx.externalCacheDir
            if (externalCacheDir != null) {
                // The external result is ignored, so only the internal deletion decides the return
                // value; externalCacheDir is null when shared storage is unavailable.
                deleteRecursivelyIfExists(externalCacheDir)
            }
            return internalResult
        }

        /**
         * スクリーンショットとしてギャラリーアプリに表示される形式で保存（for Android9-）
         */
        @Throws(Exception::class)
        private fun saveScreenshotWithAbsolutePath(ctx: Context, bmp: Bitmap, format: Bitmap.CompressFormat) {
            // This guard keeps the legacy path from running on Q and later, even when it is called
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return
            }
            val tempDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val albumDir = File(tempDir, "Screenshots")
            if (!albumDir.exists()) {
                // If the album folder can't be created, the screenshot is dropped without an
                // error.
                if (!albumDir.mkdirs()) {
                    return
                }
            }
            val dateFormat = SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US)
            // The extension is the enum name in lower case, so PNG gives png and JPEG gives jpeg.
            val fileName = "Screenshot_${dateFormat.format(Date(System.currentTimeMillis()))}.${format.toString().lowercase(Locale.getDefault())}"
            val archiveFile = File(albumDir, fileName)
            // The file is written first so that its length is known for SIZE; a write error
            // propagates and no row is inserted.
            save(archiveFile, bmp, format, 92)
            // The extension is read back from the path, so a .jpeg file yields image/jpeg.
            val mimeType = "image/" + MimeTypeMap.getFileExtensionFromUrl(archiveFile.absolutePath)
            val displayName = archiveFile.name
            val now = System.currentTimeMillis()
            val values = ContentValues().apply {
                // DATA stores the absolute path, which ties the new row to the file just written.
                put(MediaStore.Images.Media.DATA, archiveFile.absolutePath)
                put(MediaStore.Images.Media.TITLE, displayName)
                put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.DATE_TAKEN, now)
                } else {
                    put(MediaStore.Images.Media.DATE_ADDED, now / 1000)
                }
                put(MediaStore.Images.Media.DATE_MODIFIED, now / 1000)
                put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                put(MediaStore.Images.Media.WIDTH, bmp.width)
                put(MediaStore.Images.Media.HEIGHT, bmp.height)
                put(MediaStore.Images.Media.SIZE, archiveFile.length())
            }
            ctx.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        }

        // =================================================================================================================
        // helper
        // =================================================================================================================

        /**
         * 存在する場合は配下も含めて削除する
         */
        private fun deleteRecursivelyIfExists(file: File): Boolean {
            if (file.exists()) {
                var isSucceeded = true
                // walkBottomUp visits children before their folder, so each folder is already
                // empty when its turn comes.
                file.walkBottomUp().forEach {
                    // delete comes first in the expression, so it is still attempted after an
                    // earlier failure. A file that is already gone counts as success, and any
                    // single failure makes the result false.
                    isSucceeded = (it.delete() || !it.exists()) && isSucceeded
                }
                return isSucceeded
            }
            // A file that does not exist counts as deleted.
            return true
        }
    }
}
