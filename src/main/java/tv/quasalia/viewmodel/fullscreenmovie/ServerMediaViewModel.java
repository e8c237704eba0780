package tv.quasalia.viewmodel.fullscreenmovie;

import android.content.Context;

import tv.quasalia.media.fullscreenmovie.ServerMediaObject;

import unnamed.UiEventCollector;
import unnamed.hs2;
import unnamed.jb2;
import unnamed.kx2;
import unnamed.pt7;
import unnamed.uuc;
import unnamed.xc3;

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
   public final Object awaitUploadReset(Context context, LoadAvailableSettingCoroutine continuation) {
      kx2 dispatcher = xc3.a;
      Object result = pt7.l0(hs2.c, new UiEventCollector(context, this, null, 23), continuation);
      // The suspension marker is passed back unchanged so the caller suspends. Otherwise the work
      // is complete.
      if (result == jb2.COROUTINE_SUSPENDED) {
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
