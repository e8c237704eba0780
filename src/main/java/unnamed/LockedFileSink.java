/*
 * Byte sink that writes to a file handle shared by several streams. Each write seeks to this
 * stream's own position under the handle's monitor, so streams sharing the handle keep separate
 * offsets. close counts this stream out under the handle's lock. The file itself is closed only
 * when this was the last open stream and the handle is already closed. Checked I/O errors escape
 * unchecked through sneakyThrow.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class LockedFileSink implements ByteSink {
   /**
    * Once true, write and flush go to throwIllegalState, and close returns at once.
    */
   public boolean closed;
   public final SharedFileHandle file;
   /**
    * Next file offset for this stream, advanced by each write's byte count.
    */
   public long position;

   public LockedFileSink(SharedFileHandle file) {
      this.file = file;
      this.position = 0L;
   }

   @Override
   public final void close() {
      try {
         SharedFileHandle file = this.file;
         if(this.closed) {
            return;
         }
         // Marking closed before taking the lock makes a repeated close return early, so the
         // shared count drops once per stream.
         this.closed = true;
         ReentrantLock lock = file.lock;
         lock.lock();
         try {
            if(--file.openStreamCount != 0) {
               return;
            }
            // A handle that is still open keeps the file open even with no streams left.
            if(!file.closed) {
               return;
            }
         } finally {
            lock.unlock();
         }
         // The file is closed after the lock is released, under the same handle monitor that
         // writes and flushes use.
         synchronized(file) {
            file.randomAccessFile.close();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void flush() {
      try {
         if(!this.closed) {
            SharedFileHandle file = this.file;
            synchronized(file) {
               file.randomAccessFile.getFD().sync();
            }
            return;
         }
         ConfigurableDispatcher.throwIllegalState("closed");
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final SinkTimeout timeout() {
      return SinkTimeout.NONE;
   }

   @Override
   public final void write(Buffer2 source, long byteCount) {
      try {
         if(!this.closed) {
            SharedFileHandle file = this.file;
            long offset = this.position;
            ObjectCleanupUtil.checkOffsetAndCount(source.size, 0L, byteCount);
            long end = offset + byteCount;
            while(offset < end) {
               BufferSegment head = source.head;
               // Each pass copies at most the rest of the head segment; with 10 bytes left and 4
               // in the head, it copies 4 and moves on.
               int toCopy = (int) Math.min(end - offset, head.limit - head.pos);
               byte[] data = head.data;
               int pos = head.pos;
               synchronized(file) {
                  file.randomAccessFile.seek(offset);
                  file.randomAccessFile.write(data, pos, toCopy);
               }
               int newPos = head.pos += toCopy;
               long copied = toCopy;
               offset += copied;
               source.size -= copied;
               // A drained segment is unlinked from the buffer and recycled.
               if(newPos == head.limit) {
                  source.head = head.pop();
                  SegmentRecycler.recycle(head);
               }
            }
            this.position += byteCount;
            return;
         }
         ConfigurableDispatcher.throwIllegalState("closed");
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked I/O exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
