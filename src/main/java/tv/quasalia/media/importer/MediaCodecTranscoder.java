/*
 * Re-encodes a time range of a file's first video track into 480x480 AVC packets held in memory,
 * on a background thread. The static transcode entry point runs doTranscode on a fresh instance,
 * so every field is per-job state. doTranscode first scans the range with markVideoLimit to learn
 * the bias, the first and last in-range sample times and the frame rate. It then configures the
 * encoder and a decoder whose output surface draws into the encoder's input surface.
 * runTranscodeLoop feeds extractor samples to the decoder, renders in-range frames into the
 * encoder and collects its output as VideoPacket objects plus the codec config bytes, which are
 * returned with the span of the packets.
 */
package tv.quasalia.media.importer;

import android.annotation.TargetApi;
import android.graphics.PointF;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Build;
import android.text.TextUtils;

import unnamed.Logger;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

import tv.quasalia.media.base.Timebase;
import tv.quasalia.media.encoder.VideoEncoder;
import tv.quasalia.media.exporter.VideoPacket;
import tv.quasalia.media.exporter.VideoPacketList;
import tv.quasalia.media.mediacodecutil.InputSurface;
import tv.quasalia.media.mediacodecutil.OutputSurface;
import tv.quasalia.util.MediaCodecUtils;
import tv.quasalia.util.NativeByteBuffer;
import tv.quasalia.util.ThreadFactories;

public class MediaCodecTranscoder {

    private static final boolean WORK_AROUND_BUGS = false;
    private static final String MIME_TYPE = "video/avc";
    /**
     * Wait passed to every dequeue call in the loop, one millisecond, so each poll returns quickly
     * with INFO_TRY_AGAIN_LATER instead of blocking.
     */
    private static final int TIMEOUT_USEC = 1000;

    private static ThreadFactory sThreadFactory;
    private static final String TAG = MediaCodecTranscoder.class.getSimpleName();

    MediaExtractor mExtractor;
    MediaCodec mDecoder;
    MediaCodec mEncoder;

    InputSurface mInputSurface;
    OutputSurface mOutputSurface;

    /**
     * Encoded frames in encoder output order, each copied into its own direct buffer so it
     * outlives the codec's buffers.
     */
    private List<VideoPacket> mPackets =  new LinkedList<>();
    /**
     * Clamped relative presentation times, in microseconds, of every frame sent to the encoder;
     * MediaCodecUtils.calculateDts reads them to derive decode times.
     */
    private List<Long> mPtsList = new ArrayList<>();

    private byte[] mExtraData;
    /**
     * Previous decode time handed back to calculateDts; -1 before the first packet.
     */
    private long lastDts = -1;
    /**
     * mPtsBias is the track's first sample time, and mPtsStart and mPtsEnd are the bounding sample
     * times found by markVideoLimit, all in extractor microseconds.
     */
    private long mStartUsec, mEndUsec, mPtsBias, mPtsStart, mPtsEnd;
    private int mFrameRate, mBitrate;

    public interface ProgressListener {
        void onFrameEncoded(long pts);
    }
    private ProgressListener mListener;

    public MediaCodecTranscoder(ProgressListener listener) {
        mListener = listener;
    }

    static {
        sThreadFactory = ThreadFactories.newThreadFactory(TAG);
    }

    /**
     * Returns at once; the future yields the packet list, or an ExecutionException wrapping any
     * failure other than an IOException.
     */
    public static Future<VideoPacketList> transcode(
            final String source, final long startusec, final long endusec, final float scaling,
            final PointF center, final PointF viewport, final int unappliedRotation,
            final int bitrate, final ProgressListener listener) {

        ExecutorService executor = Executors.newSingleThreadExecutor(sThreadFactory);
        Future<VideoPacketList> future = executor.submit(new Callable<VideoPacketList>() {
            @Override
            public VideoPacketList call() throws Exception {
                MediaCodecTranscoder mediaCodecTranscoder = new MediaCodecTranscoder(listener);
                return mediaCodecTranscoder.doTranscode(
                        source, startusec, endusec, scaling,
                        center, viewport, unappliedRotation, bitrate);
            }
        });
        // shutdown lets the single worker thread exit once the one submitted task finishes,
        // without cancelling it.
        executor.shutdown();
        return future;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private VideoPacketList doTranscode(
            String source, long startUsec, long endUsec,
            float scaling, PointF center, PointF viewport, int unappliedRotation, int bitrate) {
        try {
            mExtractor = new MediaExtractor();
            mExtractor.setDataSource(source);

            mBitrate = bitrate;

            int trackIndex = selectTrack(mExtractor);
            if (trackIndex < 0) {
                throw new RuntimeException("No video track found in " + source);
            }
            mExtractor.selectTrack(trackIndex);

            // Must run before the output format is built, since it sets mFrameRate, and it leaves
            // the extractor at the sync sample before startUsec, where decoding starts.
            markVideoLimit(startUsec, endUsec);

            MediaFormat inputFormat = mExtractor.getTrackFormat(trackIndex);
            Logger.debug("input format %s", inputFormat.toString());

            boolean isDependentRotation = false;

            int displayRotation = inputFormat.containsKey(MediaFormat.KEY_ROTATION) ?
                    inputFormat.getInteger(MediaFormat.KEY_ROTATION) :
                    0;
            int displayWidth;
            int displayHeight;

            // A rotation of 90 or 270 degrees swaps the stored width and height, e.g. a 1920x1080
            // track tagged 90 gives a 1080x1920 display size; 0 or 180 keeps them.
            isDependentRotation = displayRotation % 180 == 90;

            displayWidth = inputFormat.getInteger(MediaFormat.KEY_WIDTH);
            displayHeight = inputFormat.getInteger(MediaFormat.KEY_HEIGHT);
            if (isDependentRotation) {
                displayWidth = inputFormat.getInteger(MediaFormat.KEY_HEIGHT);
                displayHeight = inputFormat.getInteger(MediaFormat.KEY_WIDTH);
            }

            // Output is always 480 by 480 whatever the source size; the frame rate comes from
            // markVideoLimit and a key frame is requested every 3 seconds.
            MediaFormat outputFormat = MediaFormat.createVideoFormat(MIME_TYPE, 480, 480);
            outputFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, mBitrate);
            outputFormat.setInteger(MediaFormat.KEY_FRAME_RATE, mFrameRate);
            outputFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 3);

            mEncoder = MediaCodecUtils.createEncoder();
            MediaCodecUtils.setupProfileAndLevel(
                    VideoEncoder.ENCODING_PROFILE.MAIN_PROFILE, outputFormat, mEncoder);

            mEncoder.configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            // The input surface has to be created after configure and before start; making it
            // current binds the GL context so the output surface built below and its drawing
            // target the encoder.
            mInputSurface = new InputSurface(mEncoder.createInputSurface());
            mInputSurface.makeCurrent();
            mEncoder.start();

            mDecoder = MediaCodec.createDecoderByType(inputFormat.getString(MediaFormat.KEY_MIME));
            Logger.debug("decoder %s %s %s", mDecoder.getName(), mDecoder.getCodecInfo().getName(), TextUtils.join(",", mDecoder.getCodecInfo().getSupportedTypes()));
            // Cropping with the given scale, center and viewport is used only when all three are
            // usable; otherwise the frame is drawn using only the rotation parity.
            if (scaling > 0 && center != null && viewport != null) {
                mOutputSurface = new OutputSurface(
                        displayWidth, displayHeight, scaling, center, viewport, unappliedRotation);
            } else {
                mOutputSurface = new OutputSurface(
                        displayWidth, displayHeight, isDependentRotation);
            }
            // The decoder renders into the output surface's Surface rather than byte buffers, so
            // decoded frames reach the encoder only through GL.
            mDecoder.configure(inputFormat, mOutputSurface.getSurface(), null, 0);
            mDecoder.start();

            mStartUsec = startUsec;
            mEndUsec = endUsec;
            runTranscodeLoop();

            Logger.debug("transcode done");
        } catch (IOException e) {
            Logger.error(e, null);
        } finally {
            if (mOutputSurface != null) {
                mOutputSurface.release();
            }
            if (mInputSurface != null) {
                mInputSurface.release();
            }
            if (mEncoder != null) {
                mEncoder.stop();
                mEncoder.release();
            }
            if (mDecoder != null) {
                mDecoder.stop();
                mDecoder.release();
            }
            if (mExtractor != null) {
                mExtractor.release();
            }
        }

        // Span between the first and last packet in the units VideoPacket pts uses; zero when
        // nothing was encoded.
        long duration = mPackets.size() > 0 ? (mPackets.get(mPackets.size() - 1).getPts() - mPackets.get(0).getPts()) : 0;
        return new VideoPacketList(mPackets, mExtraData, duration);
    }

    /**
     * marking timestamps of start and end markers and count valid frames.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void markVideoLimit(long startUsec, long endUsec) {
        // mPtsBias is the first sample time after seeking to zero, so startUsec and endUsec act as
        // offsets from it; with a first sample at 40000 and a start of 2,000,000 the scan compares
        // against 2,040,000.
        int frames = 0;

        mExtractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
        mPtsBias = mExtractor.getSampleTime();

        // Scanning from the sync sample before the start lets mPtsStart become the last sample at
        // or before the start, which may lie a little earlier. mPtsStart and mPtsEnd begin at
        // zero, so only positive times replace them.
        mExtractor.seekTo(startUsec, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        for (long pts; (pts = mExtractor.getSampleTime()) != -1; mExtractor.advance()) {
            if (pts <= mPtsBias + startUsec && pts > mPtsStart) {
                mPtsStart = pts;
            }
            // Counts samples inside the closed range; this count alone feeds the frame rate.
            if (pts >= mPtsBias + startUsec && pts <= mPtsBias + endUsec) {
                ++frames;
            }
            if (pts <= mPtsBias + endUsec && pts > mPtsEnd) {
                mPtsEnd = pts;
            }
            // Stops at the first sample at or past the end whose flags equal exactly the sync
            // flag, so the scan runs to the end of the file only when no such sample exists.
            if (pts >= mPtsBias + endUsec && mExtractor.getSampleFlags() == MediaExtractor.SAMPLE_FLAG_SYNC) {
                break;
            }
        }
        // Frames per second from the count over the requested span, e.g. 90 frames over 3,000,000
        // microseconds gives 30; endUsec must exceed startUsec, since equal values divide by zero
        // and throw.
        mFrameRate = (int) ((long) frames * 1000000 / (endUsec - startUsec));

        // Rewinds so decoding begins at a sync frame the decoder can start from.
        mExtractor.seekTo(startUsec, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
    }

    /**
     * Selects the video track, if any.
     *
     * @param extractor the extractor to use
     * @return the index of the video track, or -1 if no video track is found.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private static int selectTrack(MediaExtractor extractor) {
        // Select the first video track we find, ignore the rest.
        int numTracks = extractor.getTrackCount();
        for (int i = 0; i < numTracks; i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime.startsWith("video/")) {
                Logger.debug("Extractor selected track " + i + " (" + mime + "): " + format);
                return i;
            }
        }

        return -1;
    }

    /**
     * Main loop.  We feed samples from the extractor to the decoder, render decoded frames
     * through the output Surface into the encoder, and collect the encoded packets.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void runTranscodeLoop() {
        // Uses the array-based buffer API; the encoder array is refreshed when the encoder reports
        // a buffer change.
        ByteBuffer[] decoderInputBuffers = mDecoder.getInputBuffers();
        ByteBuffer[] encoderOutputBuffers = mEncoder.getOutputBuffers();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // inputSawEOS stops feeding the decoder, decoderDone stops polling it, encodeSawEOS guards
        // the single end-of-stream signal to the encoder, and outputSawEOS, set from the encoder's
        // end-of-stream output, ends the loop.
        boolean outputSawEOS = false, inputSawEOS = false, decoderDone = false, encodeSawEOS = false;

        // Each pass queues at most one sample into the decoder, then drains.
        while (!outputSawEOS) {
            if (!inputSawEOS) {
                int inputBufferId = mDecoder.dequeueInputBuffer(TIMEOUT_USEC);
                if (inputBufferId >= 0) {
                    ByteBuffer inputBuffer = decoderInputBuffers[inputBufferId];

                    int sampleSize = mExtractor.readSampleData(inputBuffer, 0);
                    // A negative size means the extractor ran out of samples; an empty buffer
                    // carrying the end-of-stream flag tells the decoder.
                    if (sampleSize < 0) {
                        mDecoder.queueInputBuffer(
                                inputBufferId, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputSawEOS = true;
                        Logger.debug("input end");
                    } else {
                        long presentationTimeUs = mExtractor.getSampleTime();
                        // Passes 1, the value of MediaCodec's key-frame flag, for sync samples and
                        // 0 otherwise.
                        int flags = (mExtractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? 1 : 0;
                        mDecoder.queueInputBuffer(inputBufferId, 0, sampleSize, presentationTimeUs, flags);
                        // Advancing only after queueing keeps getSampleTime and getSampleFlags
                        // above tied to the sample just read.
                        mExtractor.advance();
                        Logger.verbose("input %d bytes, PTS=%d, FRAME=%d", sampleSize, presentationTimeUs, flags);
                    }
                } else {
                    Logger.debug("input buffer not available");
                }
            }


            boolean decoderOutputAvailable = !decoderDone;
            boolean encoderOutputAvailable = true;
            // Drains the encoder until it has nothing, then polls the decoder once, repeating
            // while the decoder still delivers; the encoder is still polled at the top of every
            // pass even after it returned try-again.
            while (decoderOutputAvailable || encoderOutputAvailable) {
                int encoderStatus = mEncoder.dequeueOutputBuffer(info, TIMEOUT_USEC);
                if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    encoderOutputAvailable = false;
                    Logger.verbose("no output from encoder available");
                } else if (encoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    encoderOutputBuffers = mEncoder.getOutputBuffers();
                    Logger.debug("encoder output buffers changed");
                } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaFormat newFormat = mEncoder.getOutputFormat();
                    Logger.debug("encoder output format changed: " + newFormat);
                } else if (encoderStatus < 0) {
                    Logger.debug("encoderStatus = %d", encoderStatus);
                } else {
                    if (info.size > 0) {
                        ByteBuffer encoded = encoderOutputBuffers[encoderStatus];

                        // The codec's buffer goes back to it at releaseOutputBuffer below, so the
                        // bytes bounded by offset and size are copied out first.
                        ByteBuffer buf = NativeByteBuffer.allocateDirect(info.size);
                        ((Buffer) encoded).position(info.offset);
                        ((Buffer) encoded).limit(info.offset + info.size);
                        buf.put(encoded);

                        // The codec config buffer is kept as extra data, not as a packet.
                        if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                            extractExtraData(buf.asReadOnlyBuffer());
                            Logger.debug("encode header");
                        } else {
                            long pts = Timebase.getDurationFromMicroseconds(info.presentationTimeUs);
                            long dts = MediaCodecUtils.calculateDts(info.presentationTimeUs, mPtsList, lastDts);
                            lastDts = dts;
                            // A packet's presentation time is never below its decode time; it is
                            // raised to match when it would be.
                            if (pts < dts) {
                                pts = dts;
                            }

                            // Packets are flagged 1 for key frames and 2 for the rest.
                            int flags = ((info.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0) ? 1 : 2;
                            mPackets.add(new VideoPacket(buf, pts, dts, flags));
                            Logger.verbose("encode %d bytes, PTS=%d, DTS=%d, FRAME=%d", info.size, pts, dts, flags);

                        }
                    }

                    // End of stream counts whether or not the buffer carried data, and only after
                    // any data is stored.
                    outputSawEOS = outputSawEOS || (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                    mEncoder.releaseOutputBuffer(encoderStatus, /* render = */ false);

                }
                // Any encoder result other than try-again, including format or buffer changes,
                // loops back to drain again before touching the decoder.
                if (encoderStatus != MediaCodec.INFO_TRY_AGAIN_LATER) {
                    // Continue attempts to drain output.
                    continue;
                }

                // Encoder is drained, check to see if we've got a new frame of output from
                // the decoder.  (The output is going to a Surface, rather than a ByteBuffer,
                // but we still get information through BufferInfo.)
                if (!decoderDone) {
                    int decoderStatus = mDecoder.dequeueOutputBuffer(info, TIMEOUT_USEC);
                    if (decoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                        // no output available yet
                        decoderOutputAvailable = false;
                        Logger.verbose("no output from decoder available");
                    } else if (decoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                        // not important for us, since we're using Surface
                        Logger.debug("decoder output buffers changed (we don't care)");
                    } else if (decoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        // not important for us, in this scenario
                        Logger.debug("decoder output format changed (we don't care)");
                    } else if (decoderStatus < 0) {
                        Logger.debug("decoderStatus = %d", decoderStatus);
                    } else { // decoderStatus >= 0
                        decoderDone = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;

                        // Frames before mPtsStart, such as those decoded from the earlier sync
                        // frame, or after mPtsEnd are released without rendering.
                        boolean inRange = info.presentationTimeUs >= mPtsStart && info.presentationTimeUs <= mPtsEnd;
                        boolean doRender = info.size > 0 && inRange && !decoderDone;
                        // As soon as we call releaseOutputBuffer, the buffer will be forwarded
                        // to SurfaceTexture to convert to a texture.  The API doesn't guarantee
                        // that the texture will be available before the call returns, so we
                        // need to wait for the onFrameAvailable callback to fire.
                        mDecoder.releaseOutputBuffer(decoderStatus, doRender);
                        if (doRender) {
                            mOutputSurface.awaitNewImage();
                            mOutputSurface.drawImage(false);

                            // Time relative to the requested start: with bias 0 and start
                            // 2,000,000, a frame at 2,033,333 gives 33,333. The first rendered
                            // frame can precede the start, e.g. 1,980,000 gives -20,000; the
                            // listener sees that value but the encoder gets 0.
                            long pts = info.presentationTimeUs - mStartUsec - mPtsBias;

                            if (mListener != null) {
                                mListener.onFrameEncoded(pts);
                            }

                            if (pts < 0) {
                                pts = 0;
                            }
                            // Microseconds times 1000 gives the nanoseconds the input surface
                            // takes; swapBuffers then submits the drawn frame to the encoder.
                            mInputSurface.setPresentationTime(pts * 1000);
                            mInputSurface.swapBuffers();

                            mPtsList.add(pts);
                            Logger.verbose("decode %d bytes, PTS=%d", info.size, pts);

                            // Reaching the last in-range sample ends encoding without waiting for
                            // the decoder's own end of stream and stops further decoder polling;
                            // encodeSawEOS keeps the encoder from being signaled twice.
                            if (info.presentationTimeUs == mPtsEnd && !encodeSawEOS) {
                                mEncoder.signalEndOfInputStream();
                                Logger.debug("decode end 2");
                                decoderDone = true;
                                encodeSawEOS = true;
                            }
                        }

                        if (decoderDone) {
                            // forward decoder EOS to encoder
                            if (!encodeSawEOS) {
                                mEncoder.signalEndOfInputStream();
                                Logger.debug("decode end");
                                encodeSawEOS = true;
                            }
                            // From here on the inner loop runs only while the encoder still has
                            // output.
                            decoderOutputAvailable = false;
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps only the first codec config buffer; clear sets position to zero and limit to capacity,
     * so the whole copy, whose position sits at its end after put, is read into mExtraData.
     */
    private void extractExtraData(ByteBuffer buf) {
        if (mExtraData == null) {
            ((Buffer) buf).clear();
            mExtraData = new byte[buf.limit()];
            buf.get(mExtraData);
            Logger.info("Extracted first packet");
        }
    }

}
