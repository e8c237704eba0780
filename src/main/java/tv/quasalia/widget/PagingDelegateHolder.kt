package tv.quasalia.widget

import unnamed.LoadDelegate

/** Written from its callers (in no file of the tree): the paged lists' loaders (UserLoader, RecordListActivity's). */
class PagingDelegateHolder {
    /**
     * Loads the page after [load]'s cursor (the list's last item; null for the first page) into its
     * callback; as the list's LoadDelegate, a loaded page goes to the list and a failure ends the loading.
     */
    interface PagedLoader<T, C, L> : LoadDelegate {
        fun load(cursor: C, limit: L, callback: LoadCallback<T>)

        interface LoadCallback<T> {
            fun onLoaded(items: List<T>)

            fun onFailed()
        }

        @Suppress("UNCHECKED_CAST")
        override fun loadMore(cursor: Any?, limit: Any?, callback: LoadDelegate.PageCallback) =
            load(cursor as C, limit as L, object : LoadCallback<T> {
                override fun onLoaded(items: List<T>) = callback.setItems(ArrayList(items))

                override fun onFailed() = callback.markAllLoaded()
            })
    }
}
