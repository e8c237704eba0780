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

    /** A new movie id (MovieEditor2Activity's exports): the time in ms, one past the last id given. */
    @JvmStatic
    @Synchronized
    fun createMovieId(): Long {
        lastMovieId = maxOf(System.currentTimeMillis(), lastMovieId + 1)
        return lastMovieId
    }

    private var lastMovieId = 0L

    @JvmStatic
    fun getEncodedFile(id: Long): File = File(getMoviesDir(), "$id.mp4")

    /** Written from its caller (the recorder's save): the end of a temporary file's name for [name] (FileUtils.getTemporaryFile puts it after its own unique start). */
    @JvmStatic
    fun resolveFileName(name: String): String = "_$name"

    @JvmStatic
    fun getThumbFile(id: Long): File = File(getMoviesDir(), "$id.jpg")

    /** The folder for files a movie is built in before it gets its id (Encoders' encoded movies). */
    @JvmStatic
    fun getWorkDirectory(): File {
        val dir = File(App.instance.filesDir, "work")
        dir.mkdirs()
        return dir
    }

    /** A new empty file of its own in [dir] (an .mp4: the muxer writes a movie into it). */
    @JvmStatic
    fun createFile(dir: File): File = File.createTempFile("movie", ".mp4", dir)

    /** Written from its caller (the voice-over's take): the format a recorded take is saved in, the encoder's AAC. */
    @JvmStatic
    fun audioFormat(): String = "aac"

    /** Written from its caller: the file name extension, with its dot, for [format] (AAC goes in an .m4a). */
    @JvmStatic
    fun fileExtension(format: String): String = if (format == "aac") ".m4a" else ".$format"

    /** Written from its caller (the movie importer): the app's own files folder. */
    @JvmStatic
    fun getRootDirectory(): File = App.instance.filesDir

    /** Written from its caller (the movie importer): the temporary folder under [root], made if missing. */
    @JvmStatic
    fun getTempDirectory(root: File): File = File(root, "temp").apply { mkdirs() }
}
