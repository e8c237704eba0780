package tv.quasalia.service.data.liveapp

/**
 * ミクチャ提供ライブアプリ関連の状態
 */
data class LiveappUiState(
    val liveappState: LiveappState = LiveappState.Standby,
    val isShowingLiveapp: Boolean = false
) {
    /**
     * ライブゲーム表示中なら、true
     */
    val isShowingLivegame: Boolean =
        this.isShowingLiveapp && this.liveappState is LiveappState.Livegame

    /**
     * ブラウザが表示中なら、true
     */
    val isShowingLiveBrowser: Boolean =
        this.isShowingLiveapp && this.liveappState is LiveappState.Browser
}
