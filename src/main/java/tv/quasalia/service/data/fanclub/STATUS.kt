/*
 * Send state of a locally created, unsaved message; SENT by default.
 */
package tv.quasalia.service.data.fanclub

/**
 * サーバーサイドに保存しない暫定データ用のステータス
 */
enum class STATUS {
    LOADING,
    FAILED,
    SENT
}
