/*
 * Decodes a ByteBuffer into Metadata in one of two ways, chosen by kind. Kind 0 walks a bit-packed
 * section; for each entry it takes a text prefix from tag-2 descriptors and a suffix from tag-21
 * descriptors. It returns null when no entry has both parts. Any other kind reads two strings, two
 * longs and the remaining bytes into a single RawEntry.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import kotlin.Metadata;

public final class ParserHolder extends MathUtils {
   public final int kind;

   public ParserHolder(int kind) {
      this.kind = kind;
   }

   /**
    * Fields are read in a fixed order, and the payload is copied from the reader's current
    * position to its limit, so every byte after the two longs becomes the payload.
    */
   public static RawEntry readEntry(ExtractorInputReader reader) {
      String first = reader.readString();
      first.getClass();
      String second = reader.readString();
      second.getClass();
      long firstValue = reader.readLong();
      long secondValue = reader.readLong();
      byte[] array = reader.data;
      int start = reader.position;
      byte[] payload = Arrays.copyOfRange(array, start, reader.limit);
      return new RawEntry(first, second, firstValue, secondValue, payload);
   }

   @Override
   public final Metadata decode(ParseContext context, ByteBuffer byteBuffer) {
      switch(this.kind) {
         case 0:
            // only sections whose first byte is 116 are parsed
            if (byteBuffer.get() != 116) {
               return null;
            } else {
               byte[] data = byteBuffer.array();
               int limit = byteBuffer.limit();
               BitStreamReader reader = new BitStreamReader(data, limit);
               reader.skipBits(12);
               // The end excludes the last 4 bytes of the section. For example, with byte position
               // 3 and length 50, entries are read until byte 49.
               int sectionLength = reader.readBits(12);
               int sectionEnd = reader.getBytePosition() + sectionLength - 4;
               reader.skipBits(44);
               int skipLength = reader.readBits(12);
               // A length-prefixed block is skipped whole before the entry loop starts.
               reader.skipBytes(skipLength);
               reader.skipBits(16);
               ArrayList list = new ArrayList();

               while(reader.getBytePosition() < sectionEnd) {
                  reader.skipBits(48);
                  int entryType = reader.readBits(8);
                  reader.skipBits(4);
                  // The descriptor-loop length is in bytes and bounds the inner loop that follows.
                  int descriptorsLength = reader.readBits(12);
                  int descriptorsEnd = reader.getBytePosition() + descriptorsLength;
                  String base = null;
                  String tail = null;

                  while(reader.getBytePosition() < descriptorsEnd) {
                     int tag = reader.readBits(8);
                     int length = reader.readBits(8);
                     int end = reader.getBytePosition() + length;
                     if (tag == 2) {
                        int subType = reader.readBits(16);
                        reader.skipBits(8);
                        // Within subtype 3, each pass reads a length-prefixed ASCII string into
                        // base, then skips a counted list of length-prefixed byte runs. Later
                        // strings overwrite earlier ones, so only the last one is kept.
                        if (subType == 3) {
                           while(reader.getBytePosition() < end) {
                              int textLength = reader.readBits(8);
                              Charset charset = StandardCharsets.US_ASCII;
                              byte[] bytes = new byte[textLength];
                              reader.readBytes(textLength, bytes);
                              base = new String(bytes, charset);
                              int count = reader.readBits(8);

                              for(int k = 0; k < count; ++k) {
                                 int skip = reader.readBits(8);
                                 reader.skipBytes(skip);
                              }
                           }
                        }
                     } else if (tag == 21) {
                        Charset charset = StandardCharsets.US_ASCII;
                        byte[] bytes = new byte[length];
                        reader.readBytes(length, bytes);
                        tail = new String(bytes, charset);
                     }

                     // setPosition takes a bit offset, hence the multiply by 8. Jumping to the
                     // descriptor end keeps the next descriptor aligned whatever this one read,
                     // including for unknown tags.
                     reader.setPosition(end * 8);
                  }

                  reader.setPosition(descriptorsEnd * 8);
                  // An entry is kept only when both parts were found. For example, base "a/" and
                  // tail "b" give a TrackInfo with "a/b".
                  if (base != null && tail != null) {
                     String joined = base.concat(tail);
                     list.add(new TrackInfo(entryType, joined));
                  }
               }

               // Returns null rather than an empty Metadata when no entry qualified.
               if (list.isEmpty()) {
                  return null;
               } else {
                  return new Metadata(list);
               }
            }
         default:
            // The buffer's backing array and limit are handed over, not its current position.
            MetadataEntry[] entries = new MetadataEntry[]{readEntry(new ExtractorInputReader(byteBuffer.array(), byteBuffer.limit()))};
            return new Metadata(entries);
      }
   }
}
