package tv.quasalia.viewmodel.fullscreenmovie;

import android.content.Context;

import tv.quasalia.media.fullscreenmovie.ServerMediaObject;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import unnamed.ServerMediaSettingLoaderKt;
import unnamed.uuc;

public final class ServerMediaViewModel extends RenewMoviePublishViewModel {
   public final ServerMediaObject serverMediaObject;

   public ServerMediaViewModel(RenewMoviePublishViewModel.Mode mode, ServerMediaObject serverMediaObject) {
      super(mode);
      this.serverMediaObject = serverMediaObject;
      // The media already exists on the server, so movieId is known from its secret before any
      // publish.
      this.movieId = serverMediaObject.getSecret();
   }

   @Override
   public final Object awaitUploadReset(Context context, Continuation continuation) {
      Object result = ServerMediaSettingLoaderKt.loadServerMediaSetting(context, this, continuation);
      // The suspension marker is passed back unchanged so the caller suspends. Otherwise the work
      // is complete.
      if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         return result;
      }
      return uuc.a;
   }

   @Override
   public final void publish(Context context) {
      // Nothing is uploaded here. It only signals showError.
      this.showError.setValue(uuc.a);
   }
}
