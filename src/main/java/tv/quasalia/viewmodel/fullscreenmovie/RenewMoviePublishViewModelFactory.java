/*
 * Creates the publish view model that matches the mode and the media source passed in. Mode
 * ordinal 0 gives a base view model holding a picked MediaStore object, or, when there is none, a
 * LocalMediaViewModel for a numeric media id. Ordinal 1 gives a ServerMediaViewModel for the media
 * id.
 */
package tv.quasalia.viewmodel.fullscreenmovie;

import tv.quasalia.media.fullscreenmovie.LocalMediaObject;
import tv.quasalia.media.fullscreenmovie.ServerMediaObject;
import tv.quasalia.service.MediaStoreService;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.text.StringsKt;

import unnamed.os7;

public final class RenewMoviePublishViewModelFactory implements ViewModelProvider.Factory {
   public final RenewMoviePublishViewModel.Mode mode;
   public final MediaStoreService.MediaObject mediaObject;
   public final String mediaId;

   public RenewMoviePublishViewModelFactory(RenewMoviePublishViewModel.Mode mode, MediaStoreService.MediaObject mediaObject, String mediaId) {
      this.mode = mode;
      this.mediaObject = mediaObject;
      this.mediaId = mediaId;
   }

   @Override
   public final ViewModel create(Class modelClass) {
      modelClass.getClass();
      RenewMoviePublishViewModel.Mode mode = this.mode;
      int ordinal = mode.ordinal();
      String mediaId = this.mediaId;
      RenewMoviePublishViewModel model = null;
      // Ordinals other than 0 and 1 call os7.c and return null.
      if (ordinal != 0) {
         if (ordinal != 1) {
            os7.c();
            return null;
         }
         if (mediaId != null) {
            model = new ServerMediaViewModel(mode, new ServerMediaObject(mediaId, null));
         }
      } else {
         MediaStoreService.MediaObject mediaObject = this.mediaObject;
         // The picked media object wins over the media id when both are given.
         if (mediaObject != null) {
            model = new RenewMoviePublishViewModel(mode);
            model.selectedMedia = mediaObject;
         } else if (mediaId != null) {
            // An id that is not a whole number, such as "abc", leaves model null.
            Number number = StringsKt.toLongOrNull(mediaId);
            if (number != null) {
               long fileId = number.longValue();
               model = new LocalMediaViewModel(mode, new LocalMediaObject(fileId));
            }
         }
      }

      // When no branch built a model, this call on null throws rather than handing null to the
      // provider.
      model.getClass();
      return model;
   }

   @Override
   public final ViewModel create(Class modelClass, CreationExtras extras) {
      extras.getClass();
      return this.create(modelClass);
   }
}
