package tv.quasalia.viewmodel.fullscreenmovie;

import tv.quasalia.media.fullscreenmovie.LocalMediaObject;
import tv.quasalia.media.fullscreenmovie.ServerMediaObject;
import tv.quasalia.service.MediaStoreService;

import unnamed.add;
import unnamed.os7;
import unnamed.vcd;
import unnamed.wd2;
import unnamed.xvb;

public final class RenewMoviePublishViewModelFactory implements add {
   public final RenewMoviePublishViewModel.Mode mode;
   public final MediaStoreService.MediaObject mediaObject;
   public final String mediaId;

   public RenewMoviePublishViewModelFactory(RenewMoviePublishViewModel.Mode mode, MediaStoreService.MediaObject mediaObject, String mediaId) {
      this.mode = mode;
      this.mediaObject = mediaObject;
      this.mediaId = mediaId;
   }

   @Override
   public final vcd b(Class modelClass) {
      modelClass.getClass();
      RenewMoviePublishViewModel.Mode mode = this.mode;
      // Ordinal 0 and 1 are the first two Mode constants. Any other ordinal calls os7.c() and
      // returns null.
      int ordinal = mode.ordinal();
      String mediaId = this.mediaId;
      RenewMoviePublishViewModel model = null;
      if (ordinal != 0) {
         if (ordinal != 1) {
            os7.c();
            return null;
         }
         if (mediaId != null) {
            // Without a mediaId, no model is built.
            model = new ServerMediaViewModel(mode, new ServerMediaObject(mediaId, null, 2, null));
         }
      } else {
         // A media store object takes precedence. Otherwise mediaId must parse as a number to be
         // used as the local file id.
         MediaStoreService.MediaObject mediaObject = this.mediaObject;
         if (mediaObject != null) {
            model = new RenewMoviePublishViewModel(0);
            model.selectedMedia = mediaObject;
         } else if (mediaId != null) {
            Number number = xvb.p0(mediaId);
            if (number != null) {
               long fileId = number.longValue();
               model = new LocalMediaViewModel(mode, new LocalMediaObject(fileId));
            }
         }
      }

      // If no branch built a model, this throws NullPointerException instead of returning null.
      model.getClass();
      return model;
   }

   @Override
   public final vcd c(Class modelClass, wd2 extras) {
      extras.getClass();
      // extras is only null-checked, and creation is delegated to b.
      return this.b(modelClass);
   }
}
