/*
 * Routes the outcome of an API call to one of fifteen handlers, chosen by the integer kind fixed
 * at construction, plus a default for every other kind. The target is cast to whatever that kind
 * expects: a bonus, an activity, a view model, a worker, a lifecycle observer or a view. onError
 * and onSuccess switch on the same kind, so a kind's failure and success branches act on the same
 * target. Results move on through the event dispatcher, LiveData posts, toasts, notifications or
 * calls back into the target. An unlisted kind is handled as the account-deletion screen.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.Result;
import kotlin.ResultKt;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import io.repro.android.Repro;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.quasalia.App;
import tv.quasalia.android.EntranceActivity;
import tv.quasalia.android.FanclubChatActivity;
import tv.quasalia.android.MirroringBroadcastActivity;
import tv.quasalia.android.SettingAccountDeleteActivity;
import tv.quasalia.service.KtApiError;
import tv.quasalia.service.KtApiSuccess;
import tv.quasalia.service.bonus.Bonus;
import tv.quasalia.service.bonus.BonusAvailability;
import tv.quasalia.service.bonus.BonusData;
import tv.quasalia.service.data.EventGenre;
import tv.quasalia.service.data.EventResultGenre;
import tv.quasalia.service.data.EventResultGenreResponse;
import tv.quasalia.service.data.Karaoke;
import tv.quasalia.service.data.MovieGiftItem;
import tv.quasalia.service.data.fanclub.FanclubEnterInfo;
import tv.quasalia.service.data.fanclub.FanclubMessage;
import tv.quasalia.service.data.mirroringBroadcast.LiveStartData;
import tv.quasalia.service.worker.FanclubLimitedImageUploadWorker;
import tv.quasalia.util.JsonUtils;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.viewmodel.EventResultListViewModel;
import tv.quasalia.viewmodel.fullscreenmovie.RenewMoviePublishViewModel;
import tv.quasalia.widget.FanclubLimitedContentGridView;
import tv.quasalia.widget.NetworkImageView;
import kotlin.Unit;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import com.squareup.moshi.Moshi;
import kotlin.reflect.KProperty;
import tv.quasalia.android.LiveBroadcastActivity;
import androidx.core.app.NotificationCompat;

public final class ApiResponseCallback implements ApiCallback {
   /**
    * Selects the branch in both callbacks; if the target's type does not match what that kind
    * casts to, the cast throws ClassCastException.
    */
   public final int kind;
   public final Object target;

   public ApiResponseCallback(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onError(ApiError error) {
      // Only kind 3 assigns this, and only from a non-null error, so it stays null everywhere
      // else.
      Integer code = null;
      switch(this.kind) {
      case 0: {
         // A null availability posts the same event type as a successful lookup, but without data,
         // so subscribers learn the lookup ended without figures.
         LivePromoteAvailability availability = new LivePromoteAvailability((Bonus.LivePromote)this.target, null);
         EventDispatcher.getInstance().post(availability);
         return;
      }
      case 1: {
         // Posts a failed result that carries the error, alongside the success branch, which posts
         // true with parsed data.
         BonusResultEvent event = new BonusResultEvent(false, null, (Bonus)this.target, error, 2);
         EventDispatcher.getInstance().post(event);
         return;
      }
      case 2: {
         LiveBroadcastActivity activity = (LiveBroadcastActivity)this.target;
         String message = activity.getResources().getString(2131953286);
         // Going through runOnUiThread keeps the toast on the main thread whichever thread
         // delivers the error.
         activity.runOnUiThread(() -> ViewUtilsKt.showNormalToast(activity, message, 1)); // ReconnectRunnable kind 1's body
         return;
      }
      case 3: {
         EntranceActivity activity = (EntranceActivity)this.target;
         if(activity.getBinding().loadingView.getVisibility() != View.VISIBLE) { // isLoading: the hub's loading indicator shows
            activity.hideProgress();
            if(error != null) {
               code = error.getCode();
            }

            String message;
            // Chooses the toast text by status: 401 gives one fixed string, 403 gives the message
            // taken from the response body, and anything else, including a null error, gives the
            // generic string; for example, a 403 with a JSON body shows that body's message.
            if(code == null || code.intValue() != 401) {
               if(code == null || code.intValue() != 403) {
                  message = activity.getString(2131953286);
               } else {
                  // error is non-null here because code could only be 403 after being read from
                  // it.
                  message = JsonUtils.extractErrorMessage(error.getCode(), error.getBody());
               }
            } else {
               message = activity.getString(2131952884);
            }

            ViewUtilsKt.showErrorToast(activity, message);
         }

         return;
      }
      case 4: {
         EventResultListViewModel viewModel = (EventResultListViewModel)this.target;
         viewModel.getErrors().postValue(error); // its observer shows the body's message, else the generic one
         // Both values go through postValue, which LiveData accepts from any thread.
         viewModel.getRefreshing().postValue(Boolean.TRUE);
         return;
      }
      case 5:
         return;
      case 6: {
         // Shows a failure notification, then wakes the upload worker waiting on its lock.
         Context context = ((FanclubLimitedImageUploadWorker)this.target).getContext();
         NotificationChannelType channel = NotificationChannelType.DefaultChannel;
         NotificationCompat.Builder builder = channel.builder(context);
         builder.setContentText(context.getString(2131953340));
         channel.show(context, builder);
         FanclubLimitedImageUploadWorker worker = (FanclubLimitedImageUploadWorker)this.target;
         // notifyAll has to run inside a synchronized block on the same lock object, or Java
         // throws IllegalMonitorStateException.
         synchronized(worker.getLock()) {
            worker.getLock().notifyAll();
         }

         return;
      }
      case 7:
         Logs.log("error");
         return;
      case 8: {
         MovieUploadViewModel viewModel = (MovieUploadViewModel)this.target;
         viewModel.done.postValue(Unit.INSTANCE);
         // The upload state returns to DEFAULT after the done signal, as the success branch also
         // does.
         viewModel.state = UploadState.DEFAULT;
         return;
      }
      case 9: {
         DelayedLifecycleObserver observer = (DelayedLifecycleObserver)this.target;
         // The flag in KtApiError is true while retries remain; with maxRetries 2 the first
         // failure posts true, drops the count to 1 and reschedules after delayMillis, and at 0 it
         // posts false and stops.
         observer.sourceData.postValue(new KtApiError(error, observer.maxRetries > 0));
         int retries = observer.maxRetries;
         if(retries > 0) {
            observer.maxRetries = retries - 1;
            observer.runAfterDelay(observer.delayMillis);
         }

         return;
      }
      case 10: {
         SnsSignupHelper helper = (SnsSignupHelper)this.target;
         BaseActivity activity = helper.signupActivity;
         // Only a 409 leads on to profile loading. Other non-null errors are reported, then the
         // progress is hidden and an error toast is shown.
         if(error != null) {
            Logs.report(error, null);
            // A conflict response carries the existing profile in its body
            if(error.getCode() == 409) {
               try {
                  SnsSignupHelper.handleLoginResponse(helper, new JSONObject(error.getBody()));
               } catch (JSONException e) {
                  Logs.report(e, null);
                  activity.hideProgress();
                  ViewUtilsKt.showErrorToast(activity, 2131952881);
               }
            } else {
               activity.hideProgress();
               ViewUtilsKt.showErrorToast(activity, 2131952881);
            }
         } else {
            activity.hideProgress();
            ViewUtilsKt.showErrorToast(activity, 2131952881);
         }

         return;
      }
      case 11:
         ((LiveStartCallback2)this.target).onError(error);
         return;
      case 12: {
         // Uses the application context and resources, so the toast does not depend on any
         // activity still being alive.
         Application application = ((LiveRoomViewModel2)this.target).getApplication();
         String message = ((App)application).getResources().getString(2131953083);
         ViewUtilsKt.showErrorToast(application, message);
         return;
      }
      case 13: {
         MovieGiftViewModel viewModel = (MovieGiftViewModel)this.target;
         // The sending flag is cleared first, so the UI leaves its sending state before the
         // message is worked out.
         viewModel.liveSending.postValue(Boolean.FALSE);
         // error is read here without a null check, so this kind expects a non-null error.
         String body = error.getBody();
         Application application = viewModel.application;
         // The body's message is used when one is found, with the generic string resource passed
         // as the fallback.
         String message = JsonUtils.extractErrorMessageIfExist(body, ((App)application).getString(2131953286));
         viewModel.liveCompleted.postValue(message);
         return;
      }
      case 14: {
         androidx.lifecycle.MutableLiveData titleError = ((RenewMoviePublishViewModel)this.target).titleError;
         UploadErrorType errorType = UploadErrorType.NETWORK_FAILED;
         // setValue, unlike postValue, must be called on the main thread; the pair holds the error
         // type and no detail.
         titleError.setValue(new kotlin.Pair(errorType, null));
         return;
      }
      default: {
         SettingAccountDeleteActivity activity = (SettingAccountDeleteActivity)this.target;
         // With a network response: a timeout retries, 400–402 and 404–499 log out and delete
         // locally, 403 shows the server message, and 5xx shows a generic toast; a null error or
         // null response skips all of this and retries after 60 seconds.
         if(error != null) {
            NetworkResponse errorBody = error.networkResponse;
            if(errorBody != null) {
               // The timeout test is reached only when a response object exists; without one,
               // control falls through to the retry at the end.
               if(error.getCause() instanceof SocketTimeoutException) {
                  activity.runDelayed(activity::requestAccountRemoval, 60000L); // RetryAction kind 1: the request again
                  return;
               }

               Object[] args = new Object[1];
               int status = errorBody.statusCode;
               args[0] = status;
               Logs.log("onError: code=%d", args);
               // For example, a 400 or 401 status takes this path and ends the flow as if the
               // deletion had succeeded.
               if(400 <= status && status < 403) {
                  SettingAccountDeleteActivity.Companion.logoutAndDelete(activity);
                  return;
               }

               if(status == 403) {
                  // The fallback string is used when the body holds no message, then progress is
                  // hidden before the toast.
                  String message = JsonUtils.extractErrorMessageIfExist(error.getBody(), activity.getString(2131952128));
                  activity.hideProgress();
                  if(message != null) {
                     ViewUtilsKt.showErrorToast(activity, message);
                  }

                  return;
               }

               // 403 has already returned, so this range covers 404–499.
               if(404 <= status && status < 500) {
                  SettingAccountDeleteActivity.Companion.logoutAndDelete(activity);
                  return;
               }

               if(500 <= status && status < 600) {
                  String message = activity.getString(2131952128);
                  activity.hideProgress();
                  if(message != null) {
                     ViewUtilsKt.showErrorToast(activity, message);
                     return;
                  }
               }

               // Statuses outside 400–599 end here without hiding progress or showing a toast.
               return;
            }
         }

         activity.runDelayed(activity::requestAccountRemoval, 60000L); // RetryAction kind 2: the request again
         return;
      }
      }
   }

   @Override
   public final void onSuccess(Object result) {
      switch(this.kind) {
      case 0: {
         JSONObject json = (JSONObject)result;
         Bonus.LivePromote livePromote = (Bonus.LivePromote)this.target;
         // org.json's optInt gives 0 for a missing key, so {"available":1} yields bonus,
         // daily_count and daily_limit of 0; a null response gives null availability, the same
         // event the error branch posts.
         BonusAvailability availability = json != null
               ? new BonusAvailability(json.optInt("available"), json.optInt("bonus"),
               json.optInt("daily_count"), json.optInt("daily_limit")) : null;
         LivePromoteAvailability event = new LivePromoteAvailability(livePromote, availability);
         EventDispatcher.getInstance().post(event);
         return;
      }
      case 1: {
         JSONObject json = (JSONObject)result;
         Bonus parser = (Bonus)this.target;
         // A null body posts a failed result with no error attached.
         if(json != null) {
            BonusData data = parser.parseBonus(json);
            BonusResultEvent event = new BonusResultEvent(true, data, (Bonus)this.target, null, 8);
            EventDispatcher.getInstance().post(event);
         } else {
            BonusResultEvent event = new BonusResultEvent(false, null, parser, null, 10);
            EventDispatcher.getInstance().post(event);
         }

         return;
      }
      case 2:
         return;
      case 3: {
         Context activity = (EntranceActivity)this.target;
         // The broadcast screen opens first; the first-entry flag is checked only afterwards.
         activity.startActivity(new Intent(activity, MirroringBroadcastActivity.class));
         ContextHolder firstTimeEntered = new AppPreferences(activity).firstTimeLiveBroadcastEntered;
         KProperty[] properties = AppPreferences.delegates;
         // The flag is read and then cleared, so the tracking event below fires on the first entry
         // only and never again for these preferences.
         if(firstTimeEntered.getValue(properties[81])) {
            firstTimeEntered.setValue(properties[81], false);
            Repro.track("\u914d\u4fe1\u6e96\u5099\u753b\u9762\u306b\u5165\u3063\u305f", kotlin.collections.MapsKt.emptyMap());
         }

         return;
      }
      case 4: {
         JSONObject json = (JSONObject)result;
         EventResultListViewModel viewModel = (EventResultListViewModel)this.target;
         androidx.lifecycle.MutableLiveData refreshing = viewModel.getRefreshing();
         Object parsed;
         // Parsing works like Kotlin's runCatching: any Throwable, including a
         // NullPointerException from a null json, becomes a Result.Failure, which leaves response
         // null below.
         try {
            Moshi.Builder builder = new Moshi.Builder();
            builder.add(new KotlinJsonAdapterFactory());
            parsed = (EventResultGenreResponse)builder.build().adapter(EventResultGenreResponse.class)
                  .fromJson(json.toString());
         } catch (Throwable e) {
            parsed = ResultKt.createFailure(e);
         }

         EventResultGenreResponse response = (EventResultGenreResponse)(parsed instanceof Result.Failure ? null : parsed);
         Unit handled;
         if(response != null) {
            Boolean notRefreshing = Boolean.FALSE;
            refreshing.postValue(notRefreshing);
            // The same FALSE value is posted to both refreshing and empty.
            viewModel.getEmpty().postValue(notRefreshing);
            // Touches SectionTabs so that it is initialized before sorting
            List defaultTabs = SectionTabs.defaultTabs;
            List genres = SectionTabs.sortForSection(response.getGenres(), EventSection.FINISHED, EventMode.DEFAULT, new SortKeySelector(17));
            // Sized to the genre count (10 when it is unknown), then filled with one EventGenre
            // per sorted genre, in sorted order.
            ArrayList eventGenres = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(genres, 10));
            for(EventResultGenre genre : (List<EventResultGenre>)genres) {
               eventGenres.add(new EventGenre(genre.getKind(), genre.getName()));
            }

            viewModel.setEventList(eventGenres);
            // Searches the sorted genres for the kind the controller already has selected, so a
            // refresh keeps the user's current choice.
            Iterator iterator = genres.iterator();
            Object found;
            Object candidate;
            do {
               if(!iterator.hasNext()) {
                  found = null;
                  break;
               }

               found = candidate = iterator.next();
            } while(!RuntimeChecks.areEqual(((EventResultGenre)candidate).getKind(), viewModel.getController().getSelectedKind()));

            EventResultGenre selected = (EventResultGenre)found;
            String kind;
            // If the selected kind is absent or null, the first genre is loaded instead; for
            // example, a selection "x" with genres [a, b] loads a.
            if(selected == null || (kind = selected.getKind()) == null) {
               EventResultGenre first = (EventResultGenre)CollectionUtils.firstOrNull(genres);
               if(first == null) {
                  // An empty genre list returns here, so nothing loads and no error is posted,
                  // even though handled was never set.
                  return;
               }

               kind = first.getKind();
            }

            EventResultListViewModel.Companion.loadKind(viewModel, kind, 6);
            handled = Unit.INSTANCE;
         } else {
            handled = null;
         }

         // Reached only when parsing failed: refreshing is set to TRUE and an error with no body
         // is posted.
         if(handled == null) {
            refreshing.postValue(Boolean.TRUE);
            viewModel.getErrors().postValue(new ApiError(null, null, null)); // no body: the generic message
         }

         return;
      }
      case 5: {
         JSONObject json = (JSONObject)result;
         FanclubEnterInfo info = new FanclubEnterInfo(json);
         FanclubChatActivity activity = (FanclubChatActivity)this.target;
         FanclubChatBinding binding = activity.binding;
         // A null binding is treated as access to an uninitialized lateinit property; the throw
         // only ends the branch.
         if(binding == null) {
            RuntimeChecks.throwUninitialized("binding");
            throw null;
         }

         FanclubLimitedContentGridView grid = binding.limitedContentGrid;
         // Resets the grid before filling it: paging is re-enabled, the loading row is removed and
         // the old items are cleared, with the adapter told, so the new contents replace them
         // instead of adding to them.
         grid.noMoreContent = false;
         grid.removeLoadingItem();
         ArrayList items = grid.data;
         if(items != null && grid.adapter != null) {
            items.clear();
            grid.adapter.notifyDataSetChanged();
         }

         FanclubChatBinding currentBinding = activity.binding;
         if(currentBinding == null) {
            RuntimeChecks.throwUninitialized("binding");
            throw null;
         }

         // The binding is read and checked again rather than reusing the earlier local.
         currentBinding.limitedContentGrid.setData((List)info.getContents());
         return;
      }
      case 6: {
         JSONObject json = (JSONObject)result;
         // A null body gets the same failure notification as onError; a parsed message posts its
         // fanclub id and message id as a pair.
         if(json == null) {
            Context context = ((FanclubLimitedImageUploadWorker)this.target).getContext();
            NotificationChannelType channel = NotificationChannelType.DefaultChannel;
            NotificationCompat.Builder builder = channel.builder(context);
            builder.setContentText(context.getString(2131953340));
            channel.show(context, builder);
         } else {
            FanclubMessage message = new FanclubMessage(json);
            EventDispatcher.getInstance().post(new LongPair(message.getFanclubId(), message.getId()));
         }

         // Both outcomes wake the worker, so its wait ends whether or not the upload produced a
         // message.
         FanclubLimitedImageUploadWorker worker = (FanclubLimitedImageUploadWorker)this.target;
         synchronized(worker.getLock()) {
            worker.getLock().notifyAll();
         }

         return;
      }
      case 7: {
         Object[] args = new Object[1];
         JSONObject json = (JSONObject)result;
         args[0] = json.toString();
         Logs.log("karaoke response, %s", args);
         LoadingFrameLayout karaokeHome = (LoadingFrameLayout)this.target;
         ArrayList items = karaokeHome.items;
         JSONArray lists = json.optJSONArray("lists");
         // A missing or empty "lists" array leaves the existing rows, items and progress state
         // untouched.
         if(lists != null) {
            if(lists.length() <= 0) {
               lists = null;
            }

            if(lists != null) {
               TwoViewBinding binding = karaokeHome.binding;
               if(binding == null) {
                  RuntimeChecks.throwUninitialized("viewKaraokeHomeBinding");
                  throw null;
               }

               ((LinearLayout)binding.first).removeAllViews();
               items.clear();
               karaokeHome.mode = 0;
               TwoViewBinding progressBinding = karaokeHome.binding;
               if(progressBinding == null) {
                  RuntimeChecks.throwUninitialized("viewKaraokeHomeBinding");
                  throw null;
               }

               ((ProgressBar)progressBinding.second).setVisibility(0);
               int length = lists.length();
               for(int i = 0; i < length; i++) {
                  JSONObject listJson = lists.optJSONObject(i);
                  if(listJson != null) {
                     KaraokeListEntry entry = new KaraokeListEntry();
                     String imageUrl = listJson.optString("image_url");
                     entry.imageUrl = imageUrl;
                     // list_id defaults to -1 when the key is absent.
                     entry.listId = listJson.optInt("list_id", -1);
                     entry.title = listJson.optString("title");
                     Context context = karaokeHome.getContext();
                     View itemView;
                     // An entry without an image URL gets no view and is never added to items, so
                     // items and the LinearLayout's children stay in the same order and count.
                     if(imageUrl != null && imageUrl.length() != 0) {
                        View inflated = LayoutInflater.from(context).inflate(2131559039, null, false);
                        NetworkImageView imageView = (NetworkImageView)ViewLookup.findChildViewById(2131361999, inflated);
                        // If that call returns, this method returns too and the remaining entries
                        // are skipped.
                        if(imageView == null) {
                           NullErrors.fail("Missing required view with ID: "
                                 .concat(inflated.getResources().getResourceName(2131361999)));
                           return;
                        }

                        RowBinding itemBinding = new RowBinding(itemView = (FrameLayout)inflated, imageView, 9);
                        // The image view's callback receives the karaoke home and this row's
                        // binding.
                        imageView.setCallback(new ImageLoadCallback(karaokeHome, itemBinding, 11));
                        // Prefetch the image, answering from the memory cache when it is already there
                        ImageFetchCallback callback = new ImageFetchCallback(itemBinding, entry, 10);
                        ImageLoader.getInstance().load(imageUrl).fetch(callback);
                     } else {
                        itemView = null;
                     }

                     if(itemView != null) {
                        items.add(entry);
                        TwoViewBinding contentBinding = karaokeHome.binding;
                        if(contentBinding == null) {
                           RuntimeChecks.throwUninitialized("viewKaraokeHomeBinding");
                           throw null;
                        }

                        ((LinearLayout)contentBinding.first).addView(itemView);
                        // Clicks are throttled under the Karaoke class key; the key set is created
                        // on first use.
                        ThrottledClickListener listener = new KaraokeListClickListener(karaokeHome, entry);
                        listener.throttleKey = Karaoke.class;
                        if(listener.throttleKeys == null) {
                           listener.throttleKeys = new HashSet<>();
                        }

                        HashSet dataClasses = listener.throttleKeys;
                        if(dataClasses != null) {
                           dataClasses.add(Karaoke.class);
                        }

                        // 500,000,000 ns is 0.5 seconds as the minimum gap between clicks.
                        listener.minIntervalNanos = 500000000L;
                        itemView.setOnClickListener(listener);
                     }
                  }
               }
            }
         }

         return;
      }
      case 8: {
         File file = (File)result;
         Intent intent = new Intent();
         // The resulting file is handed back as a file Uri in the intent's data.
         intent.setData(Uri.fromFile(file));
         MovieUploadViewModel viewModel = (MovieUploadViewModel)this.target;
         viewModel.result.postValue(intent);
         // The upload state is reset after the result is posted, as in the error branch.
         viewModel.state = UploadState.DEFAULT;
         return;
      }
      case 9:
         ((DelayedLifecycleObserver)this.target).sourceData.postValue(new KtApiSuccess(result));
         return;
      case 10: {
         JSONObject json = (JSONObject)result;
         // Handled the same way as the 409 body in onError.
         SnsSignupHelper.handleLoginResponse((SnsSignupHelper)this.target, json);
         return;
      }
      case 11: {
         JSONObject json = (JSONObject)result;
         try {
            ((LiveStartCallback2)this.target).onSuccess(new LiveStartData(json));
         } catch (java.io.IOException e) { // the mission part did not parse: it goes up, as the bytecode lets it
            throw new java.io.UncheckedIOException(e);
         }
         return;
      }
      case 12:
         return;
      case 13: {
         JSONObject json = (JSONObject)result;
         MovieGiftViewModel viewModel = (MovieGiftViewModel)this.target;
         // Cleared before parsing, so the sending state ends whether the item parses or not.
         viewModel.liveSending.postValue(Boolean.FALSE);
         Object parsed;
         try {
            Moshi.Builder builder = new Moshi.Builder();
            builder.add(new KotlinJsonAdapterFactory());
            parsed = (MovieGiftItem)builder.build().adapter(MovieGiftItem.class).fromJson(json.toString());
         } catch (Throwable e) {
            parsed = ResultKt.createFailure(e);
         }

         if(!(parsed instanceof Result.Failure)) {
            MovieGiftItem item = (MovieGiftItem)parsed;
            viewModel.liveGifts.postValue(item);
         }

         // A parse failure posts the generic message to liveCompleted, the same LiveData that
         // onError uses for the server's message.
         if(ResultUtils.exceptionOrNull(parsed) != null) {
            androidx.lifecycle.MutableLiveData completed = viewModel.liveCompleted;
            Application application = viewModel.application;
            completed.postValue(((App)application).getString(2131953286));
         }

         return;
      }
      case 14:
         ((RenewMoviePublishViewModel)this.target).getLiveDeletedEvent().setValue(kotlin.Unit.INSTANCE);
         return;
      default:
         // Success for the deletion request ends in the same logout-and-delete path as the 4xx
         // error statuses.
         SettingAccountDeleteActivity.Companion.logoutAndDelete((SettingAccountDeleteActivity)this.target);
         return;
      }
   }
}
