/*
 * Backs the event result screen. `fetchEvents` loads the genre list from the repository.
 * `loadKind` fetches one genre kind's result pages from the API, or serves them from
 * `responseCache`, and `EventResultCallback` appends each page to that kind's cache entry and
 * pushes it to the controller. `loadState` is LOADING between request and callback, which keeps
 * `next` from starting a second page. The LiveData fields report loading, refreshing, empty and
 * errors to the view.
 */
package tv.quasalia.viewmodel

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.parcelize.parcelableCreator
import tv.quasalia.App
import tv.quasalia.controller.EventResultListController
import tv.quasalia.service.ApiError
import tv.quasalia.service.data.EventGenre
import tv.quasalia.service.data.EventResult
import unnamed.ApiClient2
import unnamed.addParam
import unnamed.EventResultRepository
import unnamed.ListState as LoadState
import unnamed.ResultPageCallback
import unnamed.SortOrder
import unnamed.remoteConfigHolder

class EventResultListViewModel(application: Application) : AndroidViewModel(application) {

    val controller = EventResultListController().apply {
        onItemClickListener = (
            object : EventResultListController.OnItemClickListener {
                override fun onClickEpisodeMore(moreType: String) {
                }
            }
        )
    }

    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    val refreshing = MutableLiveData(false)
    val empty: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Set to LOADING by `loadKind` before a request and back to HAS_NEXT in every callback,
     * including failed ones.
     */
    private var loadState = LoadState.HAS_NEXT
    var hasNext: Boolean = false

    val events = MutableLiveData<ApiError?>()
    val errors = MutableLiveData<ApiError?>()

    var eventList = emptyList<EventGenre>()
    /**
     * One entry per kind, holding all pages fetched so far; an entry is created the first time a
     * callback for that kind arrives.
     */
    private val responseCache = linkedMapOf<String, ResponseData>()

    private val repository = EventResultRepository(App.container.remoteConfigHolder.value)

    var sortOrder = SortOrder.DEFAULT

    /**
     * The cursor is -1 when no next page position is known, and then `loadKind` sends no cursor
     * parameter.
     */
    data class ResponseData(
        val events: ArrayList<EventResult>,
        var hasNext: Boolean,
        var nextCursor: Long
    ): Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ResponseData> = object : Parcelable.Creator<ResponseData> {
                override fun createFromParcel(parcel: Parcel): ResponseData {
                    // Reads in the same order `writeToParcel` writes: count, each event, hasNext
                    // as int, then the cursor.
                    val size = parcel.readInt()
                    val events = ArrayList<EventResult>(size)
                    repeat(size) {
                        events.add(parcelableCreator<EventResult>().createFromParcel(parcel))
                    }
                    return ResponseData(events, parcel.readInt() != 0, parcel.readLong())
                }

                override fun newArray(size: Int): Array<ResponseData?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(events.size)
            events.forEach { it.writeToParcel(dest, flags) }
            dest.writeInt(if (hasNext) 1 else 0)
            dest.writeLong(nextCursor)
        }
    }

    /**
     * The result list is given empty here; per-kind results are filled in later through
     * `loadKind`.
     */
    fun fetchEvents() {
        viewModelScope.launch {
            val contents = repository.fetchEventResults()
            eventList = contents
            controller.setData(contents, emptyList<EventResult>(), LoadState.HAS_NEXT)
        }
    }

    companion object {
        /**
         * `postValue` lets the callback update LiveData from any thread. `err` is posted even when
         * null, which clears a previous error.
         */
        fun EventResultCallback(isManualLoad: Boolean, model: EventResultListViewModel, kind: String, isRequestedForce: Boolean): ResultPageCallback {
            return ResultPageCallback { err, data ->
                model.loadState = LoadState.HAS_NEXT

                model.errors.postValue(err)

                // Created with cursor -1 so a kind's first response has an entry to append to.
                val responseData = model.responseCache[kind] ?: let {
                    model.responseCache[kind] = ResponseData(arrayListOf(), false, -1L)
                    model.responseCache[kind]!!
                }

                if (data != null) {
                    // onEachでキャッシュに保存
                    data.events?.onEach {
                        responseData.events.add(it)
                    }
                    model.hasNext = data.hasNext
                    responseData.hasNext = data.hasNext
                    responseData.nextCursor = data.nextCursor
                }

                model.empty.postValue((responseData.events.isEmpty()))

                // The controller is refreshed only when the load showed its indicator, since
                // `loadKind` passes `showLoading` as `isManualLoad`. With mask bit 4 set, the
                // cache is still updated, but the list is not pushed.
                if (isManualLoad && data != null) {
                    model.controller.setData(model.eventList, responseData.events, model.loadState)
                } else if (isManualLoad) {
                    model.controller.setData(model.eventList, responseData.events, model.loadState)
                }

                // Runs on error too, so the loading indicator and a pull to refresh's spinner are always cleared.
                model.loading.postValue(false)
                model.refreshing.postValue(false)
            }
        }

        // mask のビット 2 が立つとキャッシュを使い、ビット 4 が立つとローディング表示をしない
        fun loadKind(model: EventResultListViewModel, kind: String, mask: Int) {
            // Example: `next` passes 0, so both flags are true: the cache is skipped, the
            // indicator is shown, and a page is appended. `reload` passes 2, so forceReload is
            // false and showLoading is true.
            val forceReload = (mask and 2) == 0
            val showLoading = (mask and 4) == 0
            val cache = model.responseCache
            val controller = model.controller
            controller.selectedKind = kind

            if (!forceReload) {
                val cached = cache[kind]
                // Only a non-empty entry is served from cache; an empty one falls through to a
                // network request.
                if (cached != null && cached.events.isNotEmpty()) {
                    if (cache[kind] != null) {
                        val cachedEvents = cache[kind]!!.events
                        model.loadState = LoadState.HAS_NEXT
                        model.hasNext = cache[kind]!!.hasNext
                        model.empty.postValue((cachedEvents.isEmpty()))
                        controller.setData(model.eventList, cachedEvents, model.loadState)
                        return
                    }
                }
            }

            model.loadState = LoadState.LOADING
            if (showLoading) {
                model.loading.postValue(true)
            }
            val data = cache[kind]
            // Example: a cached nextCursor of 120 adds cursor=120, while a missing entry or -1
            // requests the first page.
            val cursor = data?.nextCursor ?: -1L

            val callback = EventResultCallback(showLoading, model, kind, forceReload)

            val client =
                ApiClient2(model.getApplication())
            val builder =
                ApiClient2.newApiUrlBuilder("/v4/live/events/result")
            if (cursor != -1L) {
                builder.addParam("cursor", cursor.toString())
            }
            builder.addParam("genre_kind", kind)
            client.execute(
                builder.build(),
                callback
            )
        }
    }

    /**
     * Written from its caller (EventResultListFragment's scroll listener): the selected kind's next page,
     * unless a page is loading or the last one said there is no next.
     */
    fun next() {
        val cached = responseCache[controller.selectedKind]
        // A kind never loaded (no entry) counts as having a next page.
        if (loadState != LoadState.LOADING && (cached == null || cached.hasNext)) {
            loadKind(this, controller.selectedKind, 0)
        }
    }

    /**
     * The entry is emptied in place rather than removed, so the callback appends fresh pages into
     * the same object. Because its events are now empty, `loadKind` with mask 2 skips the cache
     * and requests from cursor -1.
     */
    fun reload() {
        val kind = controller.selectedKind
        responseCache[kind]?.let {
            it.events.clear()
            it.hasNext = false
            it.nextCursor = -1L
        }

        // During a pull to refresh, the genre list is refetched first so the controller receives
        // both together.
        if (refreshing.value == true) {
             viewModelScope.launch {
                 eventList = repository.fetchEventResults()
                 loadKind(this@EventResultListViewModel, kind, 2)
             }
        } else {
             loadKind(this, kind, 2)
        }
    }
}
