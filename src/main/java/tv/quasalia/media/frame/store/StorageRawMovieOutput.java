/*
 * Reads back the record file written by StorageRawMovieInput and hands out its audio and video
 * frames in file order. Each iterator opens its own channel on the file and parses one record per
 * nextFrame call. When a caller asks for one kind of frame, records of the other kind met on the
 * way are queued for the matching getter. Durations, sample counts and seeking are not available
 * and throw UnsupportedOperationException.
 */
package tv.quasalia.media.frame.store;

import unnamed.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.ReadableByteChannel;
import java.util.LinkedList;
import java.util.Queue;

import junit.framework.Assert;

import tv.quasalia.media.base.Timebase;
import tv.quasalia.media.frame.AudioFrame;
import tv.quasalia.media.frame.Frame;
import tv.quasalia.media.frame.ThumbnailFrame;
import tv.quasalia.media.frame.VideoFrame;
import tv.quasalia.media.frame.flow.RawAudioIterator;
import tv.quasalia.media.frame.flow.RawMovieIterator;
import tv.quasalia.media.frame.flow.RawMovieOutput;
import tv.quasalia.media.frame.flow.RawVideoIterator;
import tv.quasalia.util.ByteBufferUtil;
import tv.quasalia.util.NativeByteBuffer;

public class StorageRawMovieOutput implements RawMovieOutput {

    private File mFile;

    private static final int SIZE_OF_LONG = 8;
    private static final int SIZE_OF_INT = 4;
    private static final int SIZE_OF_SHORT = 2;

    public StorageRawMovieOutput(File file) {
        mFile = file;
    }

    @Override
    public RawAudioIterator newAudioIterator(int sampleCount) {
        // Both iterator factories ignore their argument and start a fresh iterator at the
        // beginning of the file.
        return newMovieIterator();
    }

    @Override
    public int getAudioSampleCount() {
        throw new UnsupportedOperationException();
    }

    @Override
    public RawVideoIterator newVideoIterator(long pts) {
        return newMovieIterator();
    }

    @Override
    public long getVideoDuration() {
        throw new UnsupportedOperationException();
    }

    @Override
    public RawMovieIterator newMovieIterator() {
        // Each call opens a new FileInputStream, and a missing file surfaces here as a
        // RuntimeException.
        return new MovieIterator();
    }

    @Override
    public long getDuration() {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getFrameCount() {
        return 30;
    }

    @Override
    public int getSourceType() {
        return 0;
    }

    @Override
    public ThumbnailFrame getThumbnail(long micro) {
        return null;
    }

    private class MovieIterator implements RawMovieIterator {

        /**
         * One cursor serves both audio and video reads. The synchronized methods keep two threads
         * from reading the same record.
         */
        private ReadableByteChannel mByteChannel;
        /**
         * Frames read ahead by the getter of the other kind; they are used before the file is read
         * again.
         */
        private Queue<AudioFrame> mAudioFrames = new LinkedList<>();
        private Queue<VideoFrame> mVideoFrames = new LinkedList<>();

        public MovieIterator() {
            try {
                mByteChannel = new FileInputStream(mFile).getChannel();
            } catch (FileNotFoundException e) {
                Logger.exception(e, null);
                throw new RuntimeException(e);
            }
        }

        @Override
        public synchronized AudioFrame getNextAudioFrame() throws InterruptedException {
            return getNextAudioFrameImpl();
        }

        public synchronized AudioFrame getNextAudioFrameImpl() {
            // Queued audio goes out first, so frames keep their file order.
            if (!mAudioFrames.isEmpty()) {
                return mAudioFrames.poll();
            }

            for (;;) {
                Frame frame = nextFrame();

                if (frame == null) {
                    return null;
                } else if (frame instanceof AudioFrame) {
                    return (AudioFrame) frame;
                } else if (frame instanceof VideoFrame) {
                    // A video record met while looking for audio is kept for getNextVideoFrame.
                    mVideoFrames.add((VideoFrame) frame);
                } else {
                    throw new ClassCastException();
                }
            }
        }

        @Override
        public synchronized VideoFrame getNextVideoFrame() {
            Frame frame;

            if (!mVideoFrames.isEmpty()) {
                return mVideoFrames.poll();
            }

            for (;;) {
                frame = nextFrame();

                if (frame == null) {
                    return null;
                } else if (frame instanceof AudioFrame) {
                    mAudioFrames.add((AudioFrame) frame);
                } else if (frame instanceof VideoFrame) {
                    return (VideoFrame) frame;
                } else {
                    throw new ClassCastException();
                }
            }

        }

        private synchronized Frame nextFrame() {
            ByteBuffer metaData;
            int mark;
            Frame frame;
            try {
                metaData = ByteBuffer.allocate(SIZE_OF_INT);
                metaData.order(ByteOrder.nativeOrder());
                metaData.clear();
                // A closed channel or end of file ends the stream. The channel is closed, so later
                // calls return null at once.
                if (!mByteChannel.isOpen() || mByteChannel.read(metaData) < 0) {
                    Logger.debug("Finished.");
                    //EOF
                    mByteChannel.close();
                    frame = null;
                } else {
                    //frame mark
                    metaData.flip();
                    mark = metaData.getInt();
                    //frame size
                    metaData.clear();
                    // The same 4-byte buffer is reused for the length field. Reaching end of file
                    // here throws IndexOutOfBoundsException.
                    int sizeOfRead = mByteChannel.read(metaData);
                    if (sizeOfRead < 0) throw new IndexOutOfBoundsException();

                    metaData.flip();
                    int size = metaData.getInt();
                    // The length covers everything after the length field, for example 1008 for a
                    // video record with an 8-byte PTS and 1000 frame bytes.
                    metaData = NativeByteBuffer.allocateDirect(size);
                    //read data
                    metaData.clear();
                    sizeOfRead = mByteChannel.read(metaData);
                    if (sizeOfRead < 0) throw new IndexOutOfBoundsException();

                    // clear() makes remaining() the full record length, however far the read
                    // advanced.
                    metaData.clear();

                    long pts;

                    switch (mark) {
                        case 0x61646174: // "adat"
                            // Audio payloads must be a whole number of 2-byte units.
                            Assert.assertEquals(metaData.remaining() % SIZE_OF_SHORT, 0);
                            Logger.debug("audio frame : %d bytes", metaData.remaining());
                            frame = new AudioFrame(metaData);
                            break;
                        case RawVideoStreamWriter.MARK:
                            // The PTS is the first 8 bytes. The slice taken after getLong holds
                            // the rest, which is 1000 frame bytes in the example above.
                            Assert.assertTrue(metaData.remaining() > SIZE_OF_LONG);
                            pts = metaData.getLong();
                            Logger.debug("video frame : PTS = %d, %d bytes", pts, metaData.remaining());
                            frame = new VideoFrame(ByteBufferUtil.slice(metaData), pts);
                            break;
                        default:
                            // An unknown mark returns null, which the getters treat as end of
                            // stream.
                            Logger.error("Undefined frame mark = 0x08d" + mark);
                            frame = null;
                    }
                }
            } catch (IOException e) {
                Logger.exception(e, null);
                throw new RuntimeException(e);
            }

            return frame;
        }

        @Override
        public void seekTo(long pts) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void seekAudioTo(int sampleCount) {
            // Converts to microseconds and defers to seekTo, which always throws.
            seekTo(Timebase.getMicrosecondsFromSampleCount(sampleCount));
        }

        @Override
        public int getAudioSampleCount() {
            // Delegates to the outer method, which throws.
            return StorageRawMovieOutput.this.getAudioSampleCount();
        }
    }
}
