/*
 * Publish view model for a movie already on the server, identified by the secret of its
 * ServerMediaObject, which the constructor stores as movieId. Because movieId is set from the
 * start, publish only raises showError, and awaitUploadReset runs UiEventCollector kind 23 on the
 * IO dispatcher.
 */
package tv.quasalia.viewmodel.fullscreenmovie;

import android.content.Context;
import kotlin.Unit;

import tv.quasalia.media.fullscreenmovie.ServerMediaObject;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;

import unnamed.UiEventCollector;
import unnamed.jb2;
import unnamed.pt7;

public final class ServerMediaViewModel extends RenewMoviePublishViewModel {
   public final ServerMediaObject serverMediaObject;
   /** The movie's thumbnail on the server, as its setting load (UiEventCollector kind 23) posts it. */
   public final androidx.lifecycle.MutableLiveData<String> thumbnailUrl = new androidx.lifecycle.MutableLiveData<>();

   public ServerMediaViewModel(RenewMoviePublishViewModel.Mode mode, ServerMediaObject serverMediaObject) {
      super(mode);
      this.serverMediaObject = serverMediaObject;
      this.movieId = serverMediaObject.getSecret();
   }

   @Override
   public final Object awaitUploadReset(Context context, Continuation continuation) {
      Object result = pt7.l0(Dispatchers.getIO(), new UiEventCollector(context, this, null, 23), continuation);
      // If the coroutine suspends, the suspension marker must be returned unchanged; otherwise the
      // work has finished and Unit is returned.
      if (result == jb2.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   @Override
   public final void publish(Context context) {
      this.showError.setValue(Unit.INSTANCE);
   }
}
