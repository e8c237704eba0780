/*
 * Wraps a local file id and builds a file Uri for it on demand, returning null when the file
 * resolved from that id does not exist.
 */
package tv.quasalia.media.fullscreenmovie

import android.content.Context
import android.net.Uri
import unnamed.AttemptRunner

/**
 * ユーザーのローカルフォルダにあるメディアオブジェクトを指定
 * 視聴時にメディアURIを自動生成する点で、サーバーのメディアオブジェクトと違う
 */
data class LocalMediaObject(
    val fileId: Long,
) {
    fun getContentUri(context: Context): Uri? {
        val file = AttemptRunner.resolveLocalFile(context, fileId)
        return if (file.exists()) {
            Uri.fromFile(file)
        } else {
            null
        }
    }
}
