/*
 * Wraps an HttpURLConnection so that connecting, reading the response code and reading the body
 * turn IO failures into result objects carrying an ErrorCode instead of throwing. The body stream
 * is opened on the first readBytes call and kept in inputStream, so later calls continue the same
 * stream. A gzip-encoded response is unwrapped through GZIPInputStream. Connecting and opening
 * tell timeouts apart from other IO failures, and other exceptions get their own codes.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.zip.GZIPInputStream;

public final class HttpConnectionWrapper {
   public HttpURLConnection connection;
   public InputStream inputStream;

   /**
    * contains rather than equals lets a header that lists several encodings, such as "gzip,
    * deflate", still be decoded; a missing header gives the raw stream.
    */
   public static InputStream openInputStream(HttpURLConnection connection) throws IOException {
      String contentEncoding = connection.getContentEncoding();
      if (contentEncoding != null && contentEncoding.contains("gzip")) {
         return new GZIPInputStream(connection.getInputStream());
      } else {
         return connection.getInputStream();
      }
   }

   public final ContextHolder readBytes(byte[] readLengthBytes) {
      // A failure to open is reported from the read call, and inputStream then stays null, so the
      // next call tries to open it again.
      if (this.inputStream == null) {
         try {
            this.inputStream = openInputStream(this.connection);
         } catch (SocketTimeoutException e) {
            return new ContextHolder(false, new ErrorPayload(ErrorCode.HTTP_URL_CONNECTION_GET_INPUT_STREAM_TIMEOUT, null, e, null), null, 19);
         } catch (IOException e) {
            return new ContextHolder(false, new ErrorPayload(ErrorCode.HTTP_URL_CONNECTION_GET_INPUT_STREAM_IO_EXCEPTION, null, e, null), null, 19);
         } catch (Exception e) {
            return new ContextHolder(false, new ErrorPayload(ErrorCode.HTTP_URL_CONNECTION_GET_INPUT_STREAM_OTHER_EXCEPTION, null, e, null), null, 19);
         }
      }
      try {
         // The value is the byte count from InputStream.read, or -1 at end of stream, which is how
         // a caller knows to stop.
         return new ContextHolder(true, null, Integer.valueOf(this.inputStream.read(readLengthBytes)), 19);
      } catch (IOException e) {
         return new ContextHolder(false, new ErrorPayload(ErrorCode.HTTP_URL_CONNECTION_READ_INPUT_STREAM_IO_EXCEPTION, null, e, null), null, 19);
      } catch (Exception e) {
         return new ContextHolder(false, new ErrorPayload(ErrorCode.HTTP_URL_CONNECTION_READ_INPUT_STREAM_OTHER_EXCEPTION, null, e, null), null, 19);
      }
   }

   public final StatusResult connect() {
      try {
         this.connection.connect();
      } catch (SocketTimeoutException e) {
         return new StatusResult(false, new ErrorPayload(ErrorCode.HTTP_URL_CONNECTION_CONNECT_TIMEOUT, null, e, null), null, 19);
      } catch (IOException e) {
         return new StatusResult(false, new ErrorPayload(ErrorCode.HTTP_URL_CONNECTION_CONNECT_FAIL, null, e, null), null, 19);
      } catch (Exception e) {
         return new StatusResult(false, new ErrorPayload(ErrorCode.HTTP_URL_CONNECTION_CONNECT_FAIL_OTHER_EXCEPTION, null, e, null), null, 19);
      }
      return new StatusResult(true, null, null, 19);
   }

   public final ContextHolder readResponseCode() {
      try {
         return new ContextHolder(true, null, Integer.valueOf(this.connection.getResponseCode()), 19);
      } catch (IOException e) {
         return new ContextHolder(false, new ErrorPayload(ErrorCode.HTTP_URL_CONNECTION_GET_RESPONSE_CODE, null, e, null), null, 19);
      }
   }
}
