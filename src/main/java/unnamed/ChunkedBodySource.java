/*
 * Streams the body of an HTTP response sent with chunked transfer coding, reading from the codec's
 * source. When no chunk is in progress, each read first parses a chunk-size line, then copies at
 * most the rest of that chunk through the parent class's read. A zero-size chunk ends the body.
 * Its trailer lines are then built into headers, stored on the codec and handed to the cookie jar
 * with the request, and the source is closed. close tries to skip unread chunks, and if that fails
 * it stops the connection from carrying new exchanges.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class ChunkedBodySource extends ClosingSource {
   public final HttpStreamCodec exchange;
   public final RequestUrl request;
   /**
    * Bytes left in the current chunk: -1 means no size line has been read yet, and 0 means the
    * chunk's data is used up but its line ending is still unread.
    */
   public long bytesRemaining;
   /**
    * Cleared once the zero-size chunk has been seen, after which every read returns -1.
    */
   public boolean hasMoreChunks;

   public ChunkedBodySource(HttpStreamCodec exchange, RequestUrl request) {
      super(exchange);
      this.exchange = exchange;
      this.request = request;
      this.bytesRemaining = -1L;
      this.hasMoreChunks = true;
   }

   @Override
   public final void close() {
      if (this.closed) {
         return;
      }
      // Unread chunks would leave body bytes in the stream, so they are skipped first. If the skip
      // fails or throws, the connection takes no new exchanges and the source is closed.
      if (this.hasMoreChunks) {
         byte[] empty = TimeZoneHolder.EMPTY_BYTES;
         boolean discarded = false;
         try {
            // Keeps the IOException handler valid for the compiler.
            if (false) {
               throw (IOException) null;
            }
            discarded = TimeZoneHolder.discard(this, 100);
         } catch (IOException ignored) {
         }
         if (!discarded) {
            ((HttpConnection) this.exchange.connection).noNewExchanges();
            this.closeSource();
         }
      }
      this.closed = true;
   }

   @Override
   public final long read(Buffer2 sink, long byteCount) {
      try {
         HttpStreamCodec codec = this.exchange;
         DiskCache2 source = (DiskCache2) codec.source;
         if (byteCount >= 0L) {
            if (!this.closed) {
               if (this.hasMoreChunks) {
                  long remaining = this.bytesRemaining;
                  if (remaining == 0L || remaining == -1L) {
                     // After a finished chunk, the line ending its data must be consumed before
                     // the next size line; before the first chunk (-1) there is none to consume.
                     if (remaining != -1L) {
                        source.readLine();
                     }
                     try {
                        this.bytesRemaining = source.readHexLong();
                        String extensions = StringSearchKt.trim(source.readLine()).toString();
                        // A size line such as 1a;name=value gives 26 with extensions ;name=value,
                        // while a negative size or any trailing text not starting with a semicolon
                        // is rejected.
                        if (this.bytesRemaining < 0L || extensions.length() > 0 && !StringCompat.startsWith(extensions, ";", false)) {
                           throw new ProtocolException("expected chunk size and optional extensions but was \""
                                   + this.bytesRemaining + extensions + "\"");
                        }
                     } catch (NumberFormatException e) {
                        throw new ProtocolException(e.getMessage());
                     }
                     if (this.bytesRemaining == 0L) {
                        // Cleared before the trailers are read, so later reads end at once even if
                        // reading the trailers throws.
                        this.hasMoreChunks = false;
                        NestedBitSet reader = (NestedBitSet) codec.trailersReader;
                        HeadersBuilder builder = new HeadersBuilder();
                        while (true) {
                           // Each trailer line is read within the remaining byte limit, which
                           // shrinks by the line's length, and the first empty line ends the
                           // trailers.
                           String line = ((DiskCache2) reader.source).readLineLimited(reader.byteLimit);
                           reader.byteLimit -= (long) line.length();
                           if (line.length() == 0) {
                              codec.trailers = builder.build();
                              RealExchange config = (RealExchange) codec.config;
                              ObjectPool cookieJar = config.cookieJar;
                              HeaderList trailers = (HeaderList) codec.trailers;
                              CookieHeaders.receiveHeaders(cookieJar, this.request, trailers);
                              this.closeSource();
                              break;
                           }
                           builder.addLine(line);
                        }
                     }
                     if (!this.hasMoreChunks) {
                        return -1L;
                     }
                  }
                  // The read is capped by the chunk, so with 26 bytes left a request for 8192
                  // bytes copies at most 26.
                  long read = super.read(sink, Math.min(byteCount, this.bytesRemaining));
                  // The stream ended inside a chunk, so the body is cut short and the connection
                  // is taken out of reuse before the error is thrown.
                  if (read == -1L) {
                     ((HttpConnection) codec.connection).noNewExchanges();
                     ProtocolException exception = new ProtocolException("unexpected end of stream");
                     this.closeSource();
                     throw exception;
                  }
                  this.bytesRemaining -= read;
                  return read;
               }
               return -1L;
            }
            ConfigurableDispatcher.throwIllegalState("closed");
            return 0L;
         }
         ConfigurableDispatcher.throwIllegalArgumentForValue(ContextStringJoiner.withPrefix(byteCount, "byteCount < 0: "));
         return 0L;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
