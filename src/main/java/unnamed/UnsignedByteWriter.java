/*
 * Writes bytes, shorts, ints and longs as unsigned decimal text, routing it through the inherited
 * writeString when hex is set and straight to the target bucket otherwise.
 */
package unnamed;

public final class UnsignedByteWriter extends ConfigHolder5 {
   public final boolean hex;

   public UnsignedByteWriter(LruBucket bucket, boolean hex) {
      super(bucket, 3);
      this.hex = hex;
   }

   @Override
   public final void writeByte(byte value) {
      // Masking with 255 maps negative bytes to 128 through 255, so byte -1 is written as "255".
      if (this.hex) {
         this.writeString(String.valueOf(value & 255));
      } else {
         String text = String.valueOf(value & 255);
         text.getClass();
         ((LruBucket)this.target).write(text);
      }
   }

   @Override
   public final void writeInt(int value) {
      boolean hex = this.hex;
      // Integer.toUnsignedString reads the bits as unsigned, so -1 becomes "4294967295"; writeLong
      // does the same over the 64-bit range.
      String text = Integer.toUnsignedString(value);
      if (hex) {
         this.writeString(text);
      } else {
         ((LruBucket)this.target).write(text);
      }
   }

   @Override
   public final void writeLong(long value) {
      boolean hex = this.hex;
      String text = Long.toUnsignedString(value);
      if (hex) {
         this.writeString(text);
      } else {
         ((LruBucket)this.target).write(text);
      }
   }

   @Override
   public final void writeShort(short value) {
      if (this.hex) {
         // Masking with 0xffff turns short -1 into 65535.
         this.writeString(String.valueOf(value & '\uffff'));
      } else {
         String text = String.valueOf(value & '\uffff');
         text.getClass();
         ((LruBucket)this.target).write(text);
      }
   }
}
