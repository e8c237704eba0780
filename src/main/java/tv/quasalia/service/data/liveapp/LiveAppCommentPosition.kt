/*
 * Maps a comment area to an integer code and converts codes back, with TOP as the fallback.
 */
package tv.quasalia.service.data.liveapp

enum class LiveAppCommentPosition(val value: Int) {
    /**
     * 上のコメントエリアに移動
     */
    TOP(0),

    /**
     * 下のコメントエリアに移動
     */
    BOTTOM(1),
    ;

    companion object {
        /**
         * 一致する値がなければ TOP を返す
         */
        fun fromValue(value: Int): LiveAppCommentPosition {
            // A linear search over entries, so fromValue(1) gives BOTTOM and fromValue(0) gives
            // TOP.
            return LiveAppCommentPosition.entries.find { it.value == value } ?: TOP
        }
    }
}
