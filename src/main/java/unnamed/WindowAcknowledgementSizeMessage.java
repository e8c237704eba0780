/*
 * Represents an RTMP Window Acknowledgement Size message whose body is a single int, the window
 * size. The two-argument constructor builds an outgoing message and picks its header format from
 * the previous header on the same stream channel. readBody and writeBody read and write that one
 * int through AttemptRunner.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class WindowAcknowledgementSizeMessage extends ViewModelBinder {
   public int windowSize;

   public WindowAcknowledgementSizeMessage(int windowSize, StreamChannelState header) {
      // A relative-timestamp header is enough when the previous message had the same type
      super(new MessageHeader(header.previousHeader != null && (RtmpMessageKind) header.previousHeader.messageType == RtmpMessageKind.WINDOW_ACKNOWLEDGEMENT_SIZE ? HeaderFormat.TYPE_2_RELATIVE_TIMESTAMP_ONLY : HeaderFormat.TYPE_0_FULL, 2, RtmpMessageKind.WINDOW_ACKNOWLEDGEMENT_SIZE), 8);
      // Set after the super call, which builds the header.
      this.windowSize = windowSize;
   }

   @Override
   public final void readBody(InputStream in) throws IOException {
      // Overwrites any window size given to the constructor with the value read from the stream.
      this.windowSize = AttemptRunner.readInt(in);
   }

   @Override
   public final void writeBody(ByteArrayOutputStream out) throws IOException {
      // Writes the same single int that readBody reads, so a message written here can be read
      // back.
      AttemptRunner.writeInt(out, this.windowSize);
   }

   @Override
   public String toString() {
      return "RTMP Window Acknowledgment Size";
   }

   /**
    * Used with a header that already exists; windowSize stays 0 until readBody fills it in.
    */
   public WindowAcknowledgementSizeMessage(Object header, int channel) {
      super(header, channel);
   }
}
