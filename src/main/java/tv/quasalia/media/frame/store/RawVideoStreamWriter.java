/*
 * Serializes video frames onto a byte channel as records made of a 4-byte mark, a 4-byte length,
 * an 8-byte PTS and the frame bytes, all in native byte order. The length field counts the PTS
 * plus the frame bytes.
 */
package tv.quasalia.media.frame.store;

import unnamed.Logger;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.WritableByteChannel;

import junit.framework.Assert;

import tv.quasalia.media.frame.VideoFrame;
import tv.quasalia.media.frame.flow.RawVideoInput;

public class RawVideoStreamWriter implements Closeable, RawVideoInput {

    static final int MARK = 0x76646174; // "vdat"

    private boolean mIsFinished = false;
    private WritableByteChannel mByteChannel;
    private static final int SIZE_OF_LONG = 8;

    public RawVideoStreamWriter(WritableByteChannel byteChannel) {
        mByteChannel = byteChannel;
    }

    @Override
    public synchronized void addVideoFrame(final VideoFrame videoFrame) {
        // Locking the channel keeps the writes of one record together against other code that
        // locks the same channel.
        synchronized (mByteChannel) {
            // Adding a frame after setVideoFinished fails this assertion.
            Assert.assertFalse(mIsFinished);

            ByteBuffer buffer = videoFrame.getBuffer();
            // clear() resets position and limit, so the whole buffer capacity is written. A
            // 1000-byte buffer gives a length field of 1008.
            buffer.clear();
            int size = buffer.remaining();

            try {
                // flip() limits each write to what was put, so each int field writes 4 bytes and
                // the PTS writes 8.
                ByteBuffer metaData = ByteBuffer.allocate(SIZE_OF_LONG);
                metaData.order(ByteOrder.nativeOrder());
                metaData.clear();
                metaData.putInt(MARK);
                metaData.flip();
                mByteChannel.write(metaData);

                metaData.clear();
                metaData.putInt(size + SIZE_OF_LONG);
                metaData.flip();
                mByteChannel.write(metaData);

                metaData.clear();
                metaData.putLong(videoFrame.getPts());
                metaData.flip();
                mByteChannel.write(metaData);

                mByteChannel.write(buffer);
            } catch (IOException e) {
                Logger.exception(e, null);
                throw new RuntimeException(e);
            }

            Logger.debug("wrote video frame : PTS = %d and %d bytes", videoFrame.getPts(), size);
        }
    }

    @Override
    public synchronized void setVideoFinished() {
        mIsFinished = true;
    }

    @Override
    public void close() throws IOException {
        mByteChannel.close();
    }
}
