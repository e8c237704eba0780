/*
 * Writes a downloaded resource into a cache chunk by chunk, reacting to download and writer
 * callbacks and reporting the outcome through CacheNotifier. The download side opens a CacheWriter
 * at a position through CacheWriterFactory, data chunks are posted to that writer's handler, and
 * cancel, close and error callbacks detach the writer, flush it and post a notification. Mutable
 * fields are read and swapped under lock, while work on writers and notifiers is posted to their
 * handlers outside it. The failed flag lets a failure be posted at most once and suppresses later
 * success notifications.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public final class CacheWriteTask implements DownloadCallback, EventCallback, WriterCallback {

  public final ImageResource loader;
  public final CacheWriterFactory writerFactory;
  public final ArrayList listeners;
  public final FileStore fileStore;
  public final CacheNotifier notifier;
  public wc8 pendingSink;
  /**
   * Guards the mutable fields below; callbacks read or swap them under it, then post work outside
   * it.
   */
  public final Object lock;

  public CacheWriter pendingWriter;
  /**
   * Position compared against range requests and the final size; a range starting past it is
   * treated as a gap in the data.
   */
  public int offset;
  /**
   * Set when the current writer covers the final chunk; onCancel uses it to choose between a
   * writer-factory dispatch and a plain listener notification.
   */
  public boolean complete;
  public boolean started;
  public boolean failed;

  public CacheWriteTask(
          ImageResource imageResource,
          CacheWriterFactory writerFactory,
          ImageResourceFactory imageResourceFactory,
          FileStore fileStore,
          CacheNotifier notifier) {
    this.loader = imageResource;
    this.writerFactory = writerFactory;
    this.listeners = new ArrayList();
    this.listeners.add(imageResourceFactory);
    this.fileStore = fileStore;
    this.notifier = notifier;
    this.lock = new Object();
    this.pendingSink = null;
    this.pendingWriter = null;
    this.offset = 0;
    this.complete = false;
    this.started = false;
    this.failed = false;
  }

  @Override
  public final void onStart() {
    // A full download always starts writing at position 0 and counts as complete at once, since no
    // later chunk follows.
    EditorState editorState = this.writerFactory.open(0, this);
    if (!editorState.success) {
      fail((CacheError) editorState.error);
      return;
    }
    synchronized (this.lock) {
      this.pendingWriter = (CacheWriter) editorState.value;
      this.complete = true;
    }
  }

  @Override
  public final void onRangeRequested(int position, int chunkIndex, int chunkCount) {
    CacheError error;
    synchronized (this.lock) {
      // Example: with offset 100, a range starting at 100 or earlier proceeds, but one starting at
      // 150 would leave a 50-byte hole and fails the task.
      if (position <= this.offset) {
          error = null;
      } else {
        error = new CacheError(ErrorCode.AUXILIARY_RESOURCE_CACHE_DISCONTINUOUS_RESPONSE_DATA, null, null, null);
      }
    }
    if (error != null) {
      failWith(error);
      return;
    }
    EditorState editorState = this.writerFactory.open(position, this);
    if (!editorState.success) {
      fail((CacheError) editorState.error);
      return;
    }
    synchronized (this.lock) {
        int nextChunk = chunkIndex + 1;
        this.pendingWriter = (CacheWriter) editorState.value;
        // Example: chunkIndex 2 with chunkCount 3 gives nextChunk 3, so this writer is the last
        // one and complete becomes true.
        this.complete = nextChunk == chunkCount;
    }
  }

  @Override
  public final void onDataReceived(int length, byte[] data) {
    CacheWriter writer;
    synchronized (this.lock) {
      // Read under the lock but used outside it; null means cancel, close or an error has already
      // detached the writer.
      writer = this.pendingWriter;
    }
    if (writer == null) {
      failWith(new CacheError(ErrorCode.AUXILIARY_RESOURCE_CACHE_RECEIVE_DATA_UNEXPECTED_WRITER_CLOSE, null, null, null));
    } else {
      // Posted to the writer's own handler, so chunks are written on that handler's thread in the
      // order they arrive.
      writer.handler.post(new WriteChunkTask(writer, data, 0, length));
    }
  }

  @Override
  public final void onSizeMismatch(int size) {
    boolean fail;
    synchronized (this.lock) {
      // Matching sizes are the success case: when offset equals the reported size the data is
      // complete, and any other size fails the task.
      fail = this.offset == size;
      if (fail) {
        this.complete = true;
      }
    }
    if (!fail) {
      fail(new CacheError(ErrorCode.AUXILIARY_RESOURCE_CACHE_RANGE_RESPONSE_ERROR_MISMATCH_DOWNLOADED_FILE_SIZE, null, null, null));
    }
  }

  @Override
  public final void onCancel() {
    CacheWriter writer;
    boolean z;
    synchronized (this.lock) {
      this.pendingSink = null;
      writer = this.pendingWriter;
      this.pendingWriter = null;
      z = this.complete;
    }
    if (writer != null) {
      // Each teardown path swaps the writer out under the lock before flushing it, so only one
      // path gets a non-null writer to flush.
      writer.handler.post(new StreamFlusher(writer, 1));
    }
    // A completed write goes back to the writer factory; an unfinished one only notifies
    // listeners.
    if (z) {
      CacheWriterFactory factory = this.writerFactory;
      factory.handler.post(new DispatchRunnable2(factory, this, 9));
    } else {
      notifyListeners();
    }
  }

  @Override
  public final void onWriterClosed() {
    CacheWriter pendingWriter;
    synchronized (this.lock) {
      this.pendingSink = null;
      pendingWriter = this.pendingWriter;
      this.pendingWriter = null;
    }
    if (pendingWriter != null) {
      pendingWriter.handler.post(new StreamFlusher(pendingWriter, 1));
    }
    notifyListeners();
  }

  @Override
  public final void onWriteError(CacheError error) {
    CacheWriter writer;
    synchronized (this.lock) {
      this.pendingSink = null;
      writer = this.pendingWriter;
      this.pendingWriter = null;
    }
    if (writer != null) {
      writer.handler.post(new StreamFlusher(writer, 1));
    }
    fail(error);
  }

  @Override
  public final void onWriterReady() {
    synchronized (this.lock) {
      if (this.failed) {
        return;
      }
    }
    CacheNotifier notifier = this.notifier;
    notifier.handler.post(new DispatchRunnable2(notifier, this, 5));
  }

  public final void notifyListeners() {
    synchronized (this.lock) {
      if (this.failed) {
        return;
      }
    }
    CacheNotifier notifier = this.notifier;
    notifier.handler.post(new DispatchTask(notifier, this, 4));
  }

  /**
   * Only the first failure is posted; later calls return early because failed is already set.
   */
  public final void fail(CacheError error) {
    synchronized (this.lock) {
      if (this.failed) {
        return;
      }
      this.failed = true;
    }
    CacheNotifier notifier = this.notifier;
    notifier.handler.post(new IndexedRunnable(16, notifier, this, error));
  }

  /**
   * Unlike fail, also wakes the pending sink by posting to the front of its handler's queue, so
   * that runnable runs before work already queued there.
   */
  public final void failWith(CacheError error) {
    wc8 sink;
    synchronized (this.lock) {
      sink = this.pendingSink;
    }
    fail(error);
    if (sink != null) {
      Handler handler = (Handler) sink.d;
      handler.postAtFrontOfQueue(new SinkRunnable(sink, 0));
    }
  }

  @Override
  public final void onError(CacheError error) {
    failWith(error);
  }

  @Override
  public final void onEvent(CacheError error) {
    failWith(error);
  }
}
