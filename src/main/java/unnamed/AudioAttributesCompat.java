/*
 * Wraps a platform AudioAttributes, and its equality, hash and text form all delegate to that one
 * field.
 */
package unnamed;

import android.media.AudioAttributes;

import java.util.Objects;

public final class AudioAttributesCompat {
   public AudioAttributes audioAttributes;

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof AudioAttributesCompat)) {
         return false;
      } else {
         return Objects.equals(this.audioAttributes, ((AudioAttributesCompat) other).audioAttributes);
      }
   }

   @Override
   public final int hashCode() {
      AudioAttributes attributes = this.audioAttributes;
      // Throws NullPointerException when the field is null, so hashing needs a set value, even
      // though equals treats two null fields as equal.
      attributes.getClass();
      return attributes.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("AudioAttributesCompat: audioattributes=");
      builder.append(this.audioAttributes);
      return builder.toString();
   }
}
