package unnamed;

import android.opengl.GLES20;

public interface TextureReleasable {

   // Deletes the texture unless it is already unset (-1); always returns -1.
   default int deleteTexture(int texture) {
      Integer var1 = texture;
      // var1 stays non-null only for -1, which returns at once with no GL call.
      if (var1.intValue() != -1) {
         var1 = null;
      }

      if (var1 != null) {
         return var1;
      } else {
         GLES20.glDeleteTextures(1, new int[]{texture}, 0);
         return -1;
      }
   }

   void release();
}
