/*
 * Runs encoding jobs on background threads and returns futures. Audio or video streams are pulled
 * from iterators into encoders built by factories, and a movie iterator is encoded as parallel
 * audio and video jobs. In a list of segments, each already decoded movie is reloaded from its
 * source file; the others are encoded, muxed to a temporary file and demuxed back into packets.
 * The combiner variant groups consecutive non-decoded video segments, encodes each group, and
 * concatenates the resulting packet lists in order.
 */
package tv.quasalia.media.encoder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

import tv.quasalia.media.base.Timebase;
import tv.quasalia.media.exporter.AudioPacketList;
import tv.quasalia.media.exporter.EncodedMovie;
import tv.quasalia.media.exporter.FFmpegMuxer;
import tv.quasalia.media.exporter.Muxers;
import tv.quasalia.media.exporter.VideoPacketList;
import tv.quasalia.media.frame.AudioFrame;
import tv.quasalia.media.frame.VideoFrame;
import tv.quasalia.media.frame.flow.RawAudioIterator;
import tv.quasalia.media.frame.flow.RawAudioOutput;
import tv.quasalia.media.frame.flow.RawAudioSequence;
import tv.quasalia.media.frame.flow.RawMovieIterator;
import tv.quasalia.media.frame.flow.RawMovieOutput;
import tv.quasalia.media.frame.flow.RawMovieOutputCombiner;
import tv.quasalia.media.frame.flow.RawVideoIterator;
import tv.quasalia.media.frame.flow.RawVideoOutput;
import tv.quasalia.media.frame.flow.RawVideoSequence;
import tv.quasalia.media.frame.postprocess.RawAudioSplitterIterator;
import tv.quasalia.media.frame.store.MemoryRawAudio;
import tv.quasalia.media.importer.DecodingMovie;
import tv.quasalia.media.reimporter.FFmpegDemuxer;
import tv.quasalia.service.AppStorage;
import tv.quasalia.util.ThreadFactories;

public class Encoders {
    private static final String TAG = Encoders.class.getSimpleName();
    private static ThreadFactory sThreadFactory = ThreadFactories.newThreadFactory(TAG);

    /**
     * Each task gets its own single-thread executor, which is shut down right after submission.
     * shutdown still lets the queued task run but accepts nothing more, so the thread ends when
     * the task does and nested jobs run on separate threads.
     */
    private static <T> Future<T> submit(Callable<T> task) {
        ExecutorService executor = Executors.newSingleThreadExecutor(sThreadFactory);
        try {
            return executor.submit(task);
        } finally {
            executor.shutdown();
        }
    }

    public static Future<EncodedMovie> encode(final RawMovieIterator movieIterator, final AudioEncoder.Factory audioEncoderFactory, final VideoEncoder.Factory videoEncoderFactory) {
        return submit(new Callable<EncodedMovie>() {
            @Override
            public EncodedMovie call() throws Exception {
                // The same movieIterator is passed to both jobs, once as an audio iterator and
                // once as a video iterator, so both are read concurrently. Each get blocks until
                // its job finishes.
                Future<AudioPacketList> audioPacketListFuture = encode(movieIterator, audioEncoderFactory);
                Future<VideoPacketList> videoPacketListFuture = encode(movieIterator, videoEncoderFactory);
                return new EncodedMovie(audioPacketListFuture.get(), videoPacketListFuture.get());
            }
        });
    }

    public static Future<AudioPacketList> encode(RawAudioIterator audioIterator, final AudioEncoder.Factory audioEncoderFactory) {
        // The splitter is built on the calling thread, before the task is submitted.
        final RawAudioSplitterIterator splitterIterator = new RawAudioSplitterIterator(audioIterator);
        return submit(new Callable<AudioPacketList>() {
            @Override
            public AudioPacketList call() throws Exception {
                AudioEncoder audioEncoder = audioEncoderFactory.create();
                try {
                    // Frames of at most AudioFrame.getMaxFrameSize() are pulled until the splitter
                    // returns null.
                    for(AudioFrame frame = splitterIterator.getNextAudioFrame(AudioFrame.getMaxFrameSize()); frame != null; frame = splitterIterator.getNextAudioFrame(AudioFrame.getMaxFrameSize())) {
                        audioEncoder.add(frame);
                    }

                    // setFinished is called before getPacketList. destroy runs in finally, so the
                    // encoder is released even if encoding throws.
                    audioEncoder.setFinished();
                    return audioEncoder.getPacketList();
                } finally {
                    audioEncoder.destroy();
                }
            }
        });
    }

    public static Future<VideoPacketList> encode(final RawVideoIterator videoIterator, final VideoEncoder.Factory videoEncoderFactory) {
        return submit(new Callable<VideoPacketList>() {
            @Override
            public VideoPacketList call() throws Exception {
                VideoEncoder videoEncoder = videoEncoderFactory.create();
                try {
                    for(VideoFrame frame = videoIterator.getNextVideoFrame(); frame != null; frame = videoIterator.getNextVideoFrame()) {
                        // Frames marked UNNECESSARY never reach the encoder.
                        if(frame.getEncodePriority() != VideoFrame.ENCODE_PRIORITY.UNNECESSARY) {
                            videoEncoder.add(frame);
                        }
                    }
                    videoEncoder.setFinished();
                    return videoEncoder.getPacketList();
                } finally {
                    videoEncoder.destroy();
                }
            }
        });
    }

    public static Future<List<EncodedMovie>> encode(final List<RawMovieOutput> rawMovieOutputs, final VideoEncoder.Factory videoEncoderFactory, final AudioEncoder.Factory audioEncoderFactory) {
        return submit(new Callable<List<EncodedMovie>>() {
            @Override
            public List<EncodedMovie> call() throws Exception {
                List<EncodedMovie> encodedMovies = new ArrayList<>();
                for(int i = 0; i < rawMovieOutputs.size(); ++i) {
                    RawMovieOutput rawMovieOutput = rawMovieOutputs.get(i);
                    // DecodingMovie segments are not re-encoded; their source file is demuxed
                    // directly into packets.
                    if (rawMovieOutput instanceof DecodingMovie) {
                        File encodedMovieFile = new File(((DecodingMovie) rawMovieOutput).getVideoSource());
                        FFmpegDemuxer demuxer = new FFmpegDemuxer();
                        encodedMovies.add(demuxer.loadFrom(encodedMovieFile));
                    } else {
                    // Other segments are encoded into a new file in the work directory, and the
                    // finally block deletes that file.
                    File encodedMovieFile = AppStorage.createFile(AppStorage.getWorkDirectory());
                    try {

                    // Average frame rate from the frame count and duration. For example, 300
                    // frames over 10000000 microseconds gives 300 * 1000000 / 10000000 = 30 fps.
                    double frameRate = (rawMovieOutput.getFrameCount() * 1.0f) * 1000000 / Timebase.getMicrosecondsFromDuration(rawMovieOutput.getVideoDuration());

                    // This encodes the segment's audio and video in parallel and waits for both.
                    // It then muxes them with FFmpeg into encodedMovieFile, waits for the muxed
                    // file, and demuxes it back into packet lists below.
                    File movieFile = Muxers.mux(encode(rawMovieOutput.newMovieIterator(), audioEncoderFactory, videoEncoderFactory.setFrameRate((float)frameRate)).get(), encodedMovieFile, new FFmpegMuxer()).get();
                    FFmpegDemuxer demuxer = new FFmpegDemuxer();
                    encodedMovies.add(demuxer.loadFrom(movieFile));

                    // 不要なファイルを削除した方得がいい？
                    movieFile.delete();
                    } finally {
                        encodedMovieFile.delete();
                    }
                }
                }
                return encodedMovies;
            }
        });
    }

    /**
     * 連続するDecodingMovie以外の区間をまとめてエンコードし、結果を結合する
     */
    public static Future<EncodedMovie> encode(final RawMovieOutputCombiner rawMovieOutput, final VideoEncoder.Factory videoEncoderFactory, final AudioEncoder.Factory audioEncoderFactory) {
        return submit(new Callable<EncodedMovie>() {
            @Override
            public EncodedMovie call() throws Exception {
                List<RawMovieOutput> rawMovieOutputList = new ArrayList<>();
                // The video output must be a RawVideoSequence; any other type fails this cast.
                List<RawVideoOutput> videoOutputList = ((RawVideoSequence)rawMovieOutput.getRawVideoOutput()).getVideoList();
                RawAudioOutput rawAudioOutput = rawMovieOutput.getRawAudioOutput();

                // Non-sequence audio cannot be sliced per segment. Instead it is encoded once as a
                // whole in parallel, and each encoded group gets an empty MemoryRawAudio.
                boolean sequenceAudio = rawAudioOutput instanceof RawAudioSequence;

                Future<AudioPacketList> audioPacketListFuture = null;
                if(!sequenceAudio) {
                    audioPacketListFuture = encode(rawAudioOutput.newAudioIterator(0), audioEncoderFactory);
                }

                // Example with [A, B, D, C], where D is a DecodingMovie. At i=0 a group starts,
                // and the inner loop advances i to 1, stopping because index 2 is D; this gives
                // slice(0, 2). D is then added as itself, and C forms slice(3, 4). The outer ++i
                // resumes after each group's last index.
                for (int i = 0; i < videoOutputList.size(); ++i) {
                    RawVideoOutput v = videoOutputList.get(i);
                    if (!(v instanceof DecodingMovie)) {
                        int start = i;
                        for (; i < videoOutputList.size() - 1; ++i) {
                            RawVideoOutput n = videoOutputList.get(i + 1);
                            if (n instanceof DecodingMovie) {
                                break;
                            }
                        }

                        RawAudioOutput audioMovieOutput = null;
                        if(sequenceAudio) {
                            // i is the group's last index, so both the audio slice and the video
                            // slice below are taken with the same bounds start and i + 1.
                            audioMovieOutput = ((RawAudioSequence)rawMovieOutput.getRawAudioOutput()).slice(start, i + 1);
                        }else{
                            audioMovieOutput = new MemoryRawAudio();
                        }

                        rawMovieOutputList.add(new RawMovieOutputCombiner(
                                audioMovieOutput,
                                ((RawVideoSequence) rawMovieOutput.getRawVideoOutput()).slice(start, i + 1)));
                    } else {
                        rawMovieOutputList.add((DecodingMovie) v);
                    }
                }
                // At least one video segment is required, because element 0 is read
                // unconditionally. The first movie's packet lists are extended in place with each
                // later movie in order. The video concatenation is passed the accumulated duration
                // so far.
                List<EncodedMovie> encodedMovieList = encode(rawMovieOutputList, videoEncoderFactory, audioEncoderFactory).get();
                VideoPacketList videoPacketList = encodedMovieList.get(0).getVideoPacketList();
                AudioPacketList audioPacketList  = encodedMovieList.get(0).getAudioPacketList();
                for(int i = 1; i < encodedMovieList.size(); ++i) {
                    videoPacketList.concatFrom(encodedMovieList.get(i).getVideoPacketList(), videoPacketList.getDuration());
                    audioPacketList.concatFrom(encodedMovieList.get(i).getAudioPacketList());
                }

                if(sequenceAudio) {
                    // 結合した音声を使う
                    return new EncodedMovie(audioPacketList, videoPacketList);
                }else{
                    // 別途エンコードした音声を使う
                    return new EncodedMovie(audioPacketListFuture.get(), videoPacketList);
                }
            }
        });
    }
}
