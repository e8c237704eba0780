package unnamed

/**
 * The ad offerwall dialog's state (MessageViewModel.uiState, AdDialogFragment), written from its users: the page's url,
 * whether it is loading and whether its load failed. copyWith is the copy that ReferenceDispatcher kind 19 calls: a set
 * mask bit keeps that field (1 url, 2 loading, 4 error).
 */
data class MessageUiState(val url: String, val loading: Boolean, val error: Boolean) {
    companion object {
        @JvmStatic
        fun copyWith(state: MessageUiState, url: String?, loading: Boolean, error: Boolean, mask: Int) = MessageUiState(
            if (mask and 1 != 0 || url == null) state.url else url,
            if (mask and 2 != 0) state.loading else loading,
            if (mask and 4 != 0) state.error else error,
        )
    }
}
