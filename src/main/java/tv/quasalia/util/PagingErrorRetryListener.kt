package tv.quasalia.util

/**
 * Paging失敗時にRetryを行う Listener 定義
 */
fun interface PagingErrorRetryListener {
    /**
     * リトライボタンを押下時に呼ばれる
     */
    fun onClickPagingRetryButton()
}
