/*
 * Handles the result of one page request for an event-result list and feeds it into
 * EventResultListViewModel. Pages are accumulated per listKey in the view model's responseCache,
 * so a later response with the same key appends to the events already cached instead of replacing
 * them. On success the merged list, hasNext and cursor are stored and pushed to the controller. On
 * failure with hasNext false a message is posted, while with hasNext true only the load state
 * becomes ERROR and the cached events are redrawn.
 */
package tv.quasalia.viewmodel;

import androidx.lifecycle.MutableLiveData;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

import tv.quasalia.App;
import tv.quasalia.service.data.EventResultResponse;
import tv.quasalia.util.JsonUtils;

import unnamed.ApiError;
import unnamed.LoadMoreState;
import unnamed.ResultCallback6;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import unnamed.pqa;
import unnamed.vt1;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class EventResultCallback implements ResultCallback6 {
   /**
    * When true, both callbacks clear the view model's loading flag before anything else.
    */
   public final boolean showProgress;
   public final EventResultListViewModel viewModel;
   public final String listKey;
   /**
    * Selects the onError branch: false ends refreshing and posts a message, true marks load-more
    * as failed and keeps the list.
    */
   public final boolean hasNext;

   public EventResultCallback(boolean showProgress, EventResultListViewModel viewModel, String listKey, boolean hasNext) {
      this.showProgress = showProgress;
      this.viewModel = viewModel;
      this.listKey = listKey;
      this.hasNext = hasNext;
   }

   @Override
   public final void onError(ApiError apiError) {
      apiError.getClass();
      boolean showProgress = this.showProgress;
      EventResultListViewModel vm = this.viewModel;
      if (showProgress) {
         vm.loading.postValue(false);
      }

      // With no cache entry for this key an empty list is drawn, so a failed request never shows
      // stale events from another key.
      EventResultListViewModel.ResponseData data = (EventResultListViewModel.ResponseData)vm.responseCache.get(this.listKey);
      List events = data != null ? data.events : CollectionsKt.emptyList();
      if (!this.hasNext) {
         vm.refreshing.setValue(false);
         String responseBody = apiError.getResponseBody();
         // The message taken from the response body is preferred, and string resource 2131953286
         // is passed as the fallback.
         String message = JsonUtils.extractErrorMessageIfExist(responseBody, ((App)vm.application).getString(2131953286));
         vm.events.setValue(message);
      } else {
         vm.loadState = LoadMoreState.ERROR;
         vm.controller.setData(vm.eventList, events, vm.loadState);
      }
   }

   @Override
   public final void onSuccess(Object result) {
      JSONObject jsonObject = (JSONObject)result;
      jsonObject.getClass();
      boolean showProgress = this.showProgress;
      EventResultListViewModel vm = this.viewModel;
      if (showProgress) {
         vm.loading.postValue(false);
      }

      Object parsed;
      // A new Moshi with the Kotlin reflection adapter parses the JSON text on each call; any
      // throwable is wrapped in pqa so it falls through to the null-response path below.
      try {
         Moshi.Builder builder = new Moshi.Builder();
         builder.addLast(new KotlinJsonAdapterFactory());
         parsed = (EventResultResponse)builder.build().adapter(EventResultResponse.class).fromJson(jsonObject.toString());
      } catch (Throwable e) {
         parsed = new pqa(e);
      }

      // A failed parse is handled like a missing response
      EventResultResponse response = (EventResultResponse)(parsed instanceof pqa ? null : parsed);
      LoadMoreState hasNextState = LoadMoreState.HAS_NEXT;
      List events = CollectionsKt.emptyList();
      String cacheKey = this.listKey;
      Unit handled = null;
      if (response != null) {
         MutableLiveData live = vm.refreshing;
         LinkedHashMap cacheMap = vm.responseCache;
         live.postValue(false);
         EventResultListViewModel.ResponseData cached = (EventResultListViewModel.ResponseData)cacheMap.get(cacheKey);
         EventResultListViewModel.ResponseData updated;
         // Appending keeps earlier pages: 20 cached events plus a page of 10 shows 30, while
         // hasNext and the cursor are overwritten by the newest page.
         if (cached != null) {
            cached.events.addAll(response.getEvents());
            cached.hasNext = response.getHasNext();
            cached.nextCursor = response.getNextCursor();
            updated = cached;
         } else {
            updated = new EventResultListViewModel.ResponseData(vt1.n1(response.getEvents()), response.getHasNext(), response.getNextCursor());
         }

         cacheMap.put(cacheKey, updated);
         vm.hasNext = response.getHasNext();
         vm.loadState = hasNextState;
         updated = (EventResultListViewModel.ResponseData)cacheMap.get(cacheKey);
         if (updated != null) {
            events = updated.events;
         }

         vm.empty.postValue(events.isEmpty());
         vm.controller.setData(vm.eventList, events, vm.loadState);
         handled = Unit.INSTANCE;
      }

      // Reached only when parsing failed or returned null; cached events stay visible, the message
      // resource is posted only when there is nothing to show, and the load state is still set to
      // HAS_NEXT.
      if (handled == null) {
         EventResultListViewModel.ResponseData cached = (EventResultListViewModel.ResponseData)vm.responseCache.get(cacheKey);
         if (cached != null) {
            events = cached.events;
         }

         if (events.isEmpty()) {
            vm.events.setValue(((App)vm.application).getString(2131953286));
         }

         vm.loadState = hasNextState;
         vm.empty.postValue(events.isEmpty());
         vm.controller.setData(vm.eventList, events, vm.loadState);
      }
   }
}
