/*
 * Holds one "APIC" picture frame: a MIME type, an optional description, a picture type code and
 * the raw image bytes. Only the type code and the bytes are copied into a MetadataBuilder as
 * artwork. Equality and hashing use all four fields and compare the bytes by content.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class AttachedPictureFrame extends NamedValue4 {
   public final String mimeType;
   public final String description;
   public final int pictureType;
   public final byte[] pictureData;

   public AttachedPictureFrame(String mimeType, String description, int pictureType, byte[] pictureData) {
      super("APIC");
      this.mimeType = mimeType;
      this.description = description;
      this.pictureType = pictureType;
      this.pictureData = pictureData;
   }

   @Override
   public final void writeTo(MetadataBuilder builder) {
      // The MIME type and description are not passed on; the builder gets only the type code and
      // the bytes.
      builder.setArtwork(this.pictureType, this.pictureData);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && AttachedPictureFrame.class == other.getClass()) {
         AttachedPictureFrame frame = (AttachedPictureFrame)other;
         // The classes must match exactly, so a subclass never compares equal. mimeType must be
         // non-null here, while description may be null.
         return this.pictureType == frame.pictureType && this.mimeType.equals(frame.mimeType) && Objects.equals(this.description, frame.description) && Arrays.equals(this.pictureData, frame.pictureData);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // The seed is 17*31 = 527. For example, pictureType 3 gives (527+3)*31 = 16430 before the
      // other fields are folded in.
      int typeHash = (527 + this.pictureType) * 31;
      String text = this.mimeType;
      int mimeTypeHash = text.hashCode();
      text = this.description;
      int descriptionHash;
      if (text != null) {
         descriptionHash = text.hashCode();
      } else {
         descriptionHash = 0;
      }

      // Arrays.hashCode hashes by content, which matches the Arrays.equals comparison in equals.
      return ((typeHash + mimeTypeHash) * 31 + descriptionHash) * 31 + Arrays.hashCode(this.pictureData);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.name);
      builder.append(": mimeType=");
      builder.append(this.mimeType);
      builder.append(", description=");
      builder.append(this.description);
      return builder.toString();
   }
}
