package tv.quasalia.util

import java.io.File

/** Free-space checks before downloads. */
object StorageUtils {
    /**
     * Whether the volume of [directory] has [requiredBytes] free for this app. A directory not made
     * yet is measured on its nearest existing parent.
     */
    @JvmStatic
    fun checkStorage(directory: File, requiredBytes: Long): Boolean {
        var dir: File? = directory.absoluteFile
        while (dir != null && !dir.exists()) {
            dir = dir.parentFile
        }
        return dir != null && dir.usableSpace >= requiredBytes
    }
}
