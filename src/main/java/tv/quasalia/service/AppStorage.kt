package tv.quasalia.service

import android.os.Environment
import java.io.File
import tv.quasalia.App

/**
 * Where the app keeps the movies it records and edits: each movie id has its encoded file
 * (`<id>.mp4`) and its cover image (`<id>.jpg`) in the app's movies folder.
 */
object AppStorage {
    @JvmStatic
    fun getMoviesDir(): File {
        val app = App.instance
        val dir = app.getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: File(app.filesDir, Environment.DIRECTORY_MOVIES)
        dir.mkdirs()
        return dir
    }

    @JvmStatic
    fun getEncodedFile(id: Long): File = File(getMoviesDir(), "$id.mp4")

    @JvmStatic
    fun getThumbFile(id: Long): File = File(getMoviesDir(), "$id.jpg")
}
