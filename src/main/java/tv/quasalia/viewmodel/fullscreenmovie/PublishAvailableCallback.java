/*
 * Receives the publish-availability setting and fills RenewMoviePublishViewModel's event choices.
 * The setting's events, plus the view model's current event when there is one, become
 * selectedEventLive, and eventSource gets a default only while it is empty. isSubmitting then
 * mirrors whether the setting has a fan club. descriptionFlag ends false after a parse that does
 * not throw, and true after a request or parse failure.
 */
package tv.quasalia.viewmodel.fullscreenmovie;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import tv.quasalia.service.data.movie.PublishAvailableSetting;
import tv.quasalia.service.data.movie.SimpleEvent;

import unnamed.ApiError;
import unnamed.ResultCallback6;
import androidx.lifecycle.MediatorLiveData;
import com.squareup.moshi.Moshi;
import androidx.lifecycle.MutableLiveData;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import unnamed.vt1;

public final class PublishAvailableCallback implements ResultCallback6 {
   public final RenewMoviePublishViewModel viewModel;

   public PublishAvailableCallback(RenewMoviePublishViewModel vm) {
      this.viewModel = vm;
   }

   @Override
   public final void onError(ApiError apiError) {
      RenewMoviePublishViewModel vm = this.viewModel;
      vm.isSubmitting.setValue(false);
      vm.descriptionFlag.setValue(true);
   }

   @Override
   public final void onSuccess(Object jsonObject) {
      JSONObject json = (JSONObject)jsonObject;
      // A null result leaves both flags and the event lists untouched.
      if (json != null) {
         RenewMoviePublishViewModel vm = this.viewModel;
         MutableLiveData descriptionFlag = vm.descriptionFlag;
         MutableLiveData isSubmitting = vm.isSubmitting;

         List events;
         SimpleEvent event;
         MediatorLiveData select;
         try {
            Moshi.Builder builder = new Moshi.Builder();
            builder.addLast(new KotlinJsonAdapterFactory());
            PublishAvailableSetting setting = (PublishAvailableSetting)builder.build().adapter(PublishAvailableSetting.class).fromJson(json.toString());
            if (setting != null) {
               events = vt1.n1(setting.getEvents());
               event = vm.event;
               select = vm.eventSource;
               if (event != null) {
                  // The current event is added after the server's events, so it comes last in the
                  // list.
                  events.add(event);
               }

               vm.selectedEventLive.setValue(events);
               // A default is picked only when nothing is selected yet. In Edit mode with
               // publishable false it takes the current event, otherwise vt1.O0 of the list.
               if (select.getValue() == null) {
                  if (Intrinsics.areEqual(vm.publishable.getValue(), Boolean.FALSE) && vm.mode == RenewMoviePublishViewModel.Mode.Edit) {
                     select.setValue(event);
                  } else {
                     select.setValue(vt1.O0(events));
                  }
               }

               isSubmitting.setValue(setting.getHasFanclub());
            }

            // Also reached when the parser returns null, so descriptionFlag is cleared without
            // touching the events or isSubmitting.
            descriptionFlag.setValue(false);
            return;
         } catch (Exception e) {
            isSubmitting.setValue(false);
            descriptionFlag.setValue(true);
         }
      }

   }
}
