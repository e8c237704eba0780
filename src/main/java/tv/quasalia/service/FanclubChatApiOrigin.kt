/*
 * Loads a fanclub room's chat messages page by page, driven by the view model's lastMessageId.
 * Each id emitted there is switch-mapped through loadMessages, which starts an API request unless
 * a load is running, the id is negative, or the id is not below limit. Responses go through error
 * reporting and parsing, and only non-empty message lists come out as MessageBatch values tagged
 * with lastId. The owner's ON_START resets all state, and ON_STOP pushes -999 to drop the active
 * source.
 */
package tv.quasalia.service

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Handler
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.json.JSONObject
import tv.quasalia.android.R
import tv.quasalia.model.FanclubChatViewModel
import tv.quasalia.service.data.fanclub.FanclubMessage
import tv.quasalia.util.SettableLiveData
import tv.quasalia.util.delayedBy
import tv.quasalia.util.filter
import tv.quasalia.util.getLifecycleContext
import tv.quasalia.util.ifNotNull
import tv.quasalia.util.map
import tv.quasalia.util.ms
import tv.quasalia.util.sideEffect
import tv.quasalia.util.switchMap
import tv.quasalia.service.ApiResult as ApiResponse
import tv.quasalia.service.KtApiError as ApiError2
import tv.quasalia.service.KtApiSuccess as ApiSuccess

class FanclubChatApiOrigin(val roomId: Long, val owner: LifecycleOwner) : LifecycleObserver {

  companion object

  private var loading = false
  /**
   * Id of the page whose request started most recently, stamped onto each emitted batch.
   */
  private var lastId = 0L
  private var lastSource: LiveData<ApiResponse>? = null

  private val delayedRunner = Handler().delayedBy(3000.ms)
  private var viewModel: FanclubChatViewModel = when (owner) {
    is Fragment -> ViewModelProviders.of(owner)[FanclubChatViewModel::class.java]
    is FragmentActivity -> ViewModelProviders.of(owner)[FanclubChatViewModel::class.java]
    else -> TODO("Implement other creator")
  }
  /**
   * Upper bound on requestable ids: after a batch for id 500, ids of 500 or more are no longer
   * requested, while 499 still is.
   */
  private var limit = Long.MAX_VALUE

  // -999 stops loading: no source is created and the last one is dropped
  private fun loadMessages(id: Long) : LiveData<ApiResponse>? {
    // Each takeIf turns a blocked case into null, and then the previous source is kept so the
    // switchMap does not swap to nothing.
    lastSource = if (id != -999L) {
      ifNotNull(getLifecycleContext(owner),
        id.takeIf { it >= 0L && it < limit },
        loading.takeIf { !it },
        SourceFactory(id)) ?: lastSource
    } else null
    return lastSource
  }

  inner class SourceFactory(private val sourceId: Long)
   : (Context, Long, Boolean) -> MutableLiveData<ApiResponse> {

    override operator fun invoke(context: Context, id: Long, idle: Boolean): MutableLiveData<ApiResponse> {
      // Set true here; every response maps loadingState back to false.
      loadingState.postValue(true)
      lastId = sourceId
      loading = true
      val api = LiveDataApi<JSONObject>(owner)
      api.startWithLoad(context, ResultHandler(api, context))
      return api.resultSource
    }

    inner class ResultHandler(private val api: LiveDataApi<JSONObject>, private val context: Context)
     : (ApiRequest) -> Unit {
      override operator fun invoke(request: ApiRequest) {
        request.getFanclubChatMessages(roomId, sourceId, api.callback)
      }
    }
  }

  object ResponseToMessages : (ApiResponse?) -> List<FanclubMessage> {
    override operator fun invoke(response: ApiResponse?) : List<FanclubMessage> {
      // Non-success responses or a missing messages array give an empty list, and null entries are
      // skipped.
      val array = ((response as? ApiSuccess<*>)?.data as JSONObject?)?.optJSONArray("messages")
      val objects = ArrayList<JSONObject>()
      if (array != null) {
        for (i in 0 until array.length()) {
          array.optJSONObject(i)?.let { objects.add(it) }
        }
      }
      return objects.map { FanclubMessage(it) }
    }
  }

  object HasMessagesFilter : (List<FanclubMessage>?) -> Boolean {
    /**
     * Both null and empty lists count as having no messages.
     */
    override operator fun invoke(messages: List<FanclubMessage>?) = messages?.isEmpty() == false
  }

  object AlwaysFalseFilter : (ApiResponse) -> Boolean {
    override operator fun invoke(response: ApiResponse) = false
  }

  /**
   * Declared after viewModel so it can read lastMessageId during construction.
   */
  private val responseSource = viewModel.lastMessageId switchMap { loadMessages(it) }
  val loadingState = SettableLiveData(responseSource map AlwaysFalseFilter)

  init {
    owner.lifecycle.addObserver(this)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  private fun enable() {
    viewModel.apply {
      // Starts with loading stopped until a real id is set.
      lastMessageId.value = -999L
      loading.value = false
    }
    limit = Long.MAX_VALUE
    loadingState.value = false
    loading = false
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  private fun cancel() {
    viewModel.lastMessageId.value = -999L
  }

  val messages = (responseSource sideEffect { response ->
    if (response is ApiError2) {
      // loading clears only after the 3000 ms delay, so no request can start during that time.
      delayedRunner { loading = false }
      getLifecycleContext(owner)?.let {
        viewModel.postApiError(response.error, it.getString(R.string.network_failed))
      }
    }
  } map ResponseToMessages sideEffect {
    if (it.isNotEmpty()) {
      // The check skips id 0, which would otherwise set limit to 0 and block every later id.
      if (lastId > 0L) limit = lastId
      loading = false
    } else viewModel.loading.value = true
  } filter HasMessagesFilter) map {
    MessageBatch(lastId, it)
  }
}
