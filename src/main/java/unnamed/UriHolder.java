/*
 * Holds a Uri taken from a builder's target, with equality and hashing based on that Uri alone.
 */
package unnamed;

import android.net.Uri;

public final class UriHolder {

   public static final String URI_FIELD_ID;

   /** The URI. */
   public final Uri uri;

   static {
      int sdkInt = MediaUtil.SDK_INT;
      // Integer.toString(0, 36) yields "0".
      URI_FIELD_ID = Integer.toString(0, 36);
   }

   /** Creates the item holder */
   public UriHolder(MultiTypeDelegate builder) {
      this.uri = (Uri) builder.target;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof UriHolder)) {
         return false;
      }
      UriHolder that = (UriHolder) other;
      return uri.equals(that.uri);
   }

   @Override
   public int hashCode() {
      // Multiplying the Uri hash by 31 keeps equal holders hashing alike, matching equals.
      return uri.hashCode() * 31;
   }

}
