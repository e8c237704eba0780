/*
 * Models which live app content is on screen and the comment area each state places comments in.
 */
package tv.quasalia.service.data.liveapp

/**
 * LiveApp の状態
 */
sealed interface LiveappState {
    /**
     * Standby and Browser fix this value, and only Livegame takes it from its constructor.
     */
    val commentPosition: LiveAppCommentPosition

    /**
     * 待機画像表示中
     */
    data object Standby : LiveappState {
        override val commentPosition: LiveAppCommentPosition = LiveAppCommentPosition.BOTTOM
    }

    /**
     * ライブゲーム表示中
     */
    data class Livegame(
        override val commentPosition: LiveAppCommentPosition
    ) : LiveappState

    /**
     * ブラウザを表示中
     */
    data object Browser : LiveappState {
        override val commentPosition: LiveAppCommentPosition = LiveAppCommentPosition.TOP
    }
}
