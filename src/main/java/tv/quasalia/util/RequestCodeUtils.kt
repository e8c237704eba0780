/*
 * Holds fixed request codes for activity results. Each value must stay distinct so result handlers
 * can tell which launched activity is replying.
 */
package tv.quasalia.util

/**
 * 各アクティビティ遷移等で使用するリクエストコードのユーティリティクラス
 */
class RequestCodeUtils {
    companion object {
        const val PROFILE_EDIT_PROFILE_IMAGE_EDIT = 24000 //プロフィール画像編集
        const val PROFILE_EDIT_WALLPAPER_IMAGE_EDIT = 24001 //壁紙画像編集
        const val PROFILE_EDIT_LIVE_THUMBNAIL_IMAGE_EDIT = 24002 //ライブ中サムネイル画像編集
        const val FANCLUB_CHAT_PROFILE_EDIT = 51000 //ファンクラブチャットコミュニティプロフィール画像編集
        const val FANCLUB_ENTER = 50000 //ファンクラブ登録
    }
}
