package tv.quasalia.media.fullscreenmovie

/**
 * サーバーにあるメディアオブジェクトを指定
 */
data class ServerMediaObject(
    val secret: String,
    var title: String? = null,
)
