/*
 * Plays mono 16-bit PCM at 44100 Hz through a streaming AudioTrack. A single worker thread runs,
 * in queue order, iterator swaps, seeks and a write task that requeues itself. Each write pulls up
 * to 1024 samples and writes them while mIsPlaying holds. The media position is the track head
 * position plus mPositionSuffix. A null or empty frame stops the track and reports onPlayComplete.
 */
package tv.quasalia.media.player;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import unnamed.Logger;

import java.nio.ShortBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;

import tv.quasalia.media.base.Timebase;
import tv.quasalia.media.frame.AudioFrame;
import tv.quasalia.media.frame.flow.RawAudioIterator;
import tv.quasalia.media.frame.postprocess.RawAudioSplitterIterator;
import tv.quasalia.util.ThreadFactories;

public class RawAudioPlayer implements SeekablePlayer {
	private static final String    TAG               = "RawAudioPlayer";
	/**
	 * Single-threaded, so an iterator swap or seek never runs during a chunk write.
	 */
	private ExecutorService        mExecutorService;
	private RawAudioSplitterIterator mAudioIterator;
	private AudioTrack             mAudioTrack;
	/**
	 * Atomic so play and pause can flip it without the lock; each write task reads it before
	 * writing, and errors clear it.
	 */
	private AtomicBoolean          mIsPlaying;

	/**
	 * Sample offset added to the track's head position to give the media position. Seeks set it so
	 * the media position equals the target, and pause adds the head position reached so far.
	 */
	private int                    mPositionSuffix;
	private Listener               mListener;
	/**
	 * Reused for every write; each request to the iterator asks for at most this many samples.
	 */
	private short[]                mBuffer;
	private static ThreadFactory   sThreadFactory;

	static {
		sThreadFactory = ThreadFactories.newThreadFactory(TAG);
	}

	public RawAudioPlayer() {
		mExecutorService = Executors.newSingleThreadExecutor(sThreadFactory);
		mIsPlaying = new AtomicBoolean(false);

		initialize();
	}

	@Override
	public void setListener(Listener listener) { mListener = listener; }

	private void initialize() {
		int minBufferSize = AudioTrack.getMinBufferSize(44100, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
		// At least 22050 bytes, i.e. 11025 samples, or a quarter second at 44100 Hz.
		int bufferSize = Math.max(minBufferSize, 22050);

		mBuffer = new short[1024];

		Logger.debug("AudioTrack.getMinBufferSize : %d bytes", minBufferSize);

		mAudioTrack = new AudioTrack(
				AudioManager.STREAM_MUSIC,
				44100,
				AudioFormat.CHANNEL_OUT_MONO,
				AudioFormat.ENCODING_PCM_16BIT,
				bufferSize,
				AudioTrack.MODE_STREAM
		);
	}

	public void setAudioIterator(final RawAudioIterator iterator) {
		mExecutorService.execute(new Runnable() {
			@Override
			public void run() {
				// Runs on the worker, so the old source's pending writes finish first. The flush
				// then drops samples still queued in the track.
				pause();

				if (mAudioTrack != null) {
					mAudioTrack.flush();
				}

				mAudioIterator = new RawAudioSplitterIterator(iterator);
			}
		});
	}

	@Override
	public void play() {
		// Only the false-to-true transition queues a task, so repeated play calls cannot start
		// parallel write chains.
		if (mIsPlaying.compareAndSet(false, true)) {
			addWriteTask();
		}
	}

	@Override
	synchronized public void pause() {
		if (mIsPlaying.compareAndSet(true, false)) {
			if (mAudioTrack != null) {
				mPositionSuffix += mAudioTrack.getPlaybackHeadPosition();
			}

		}
	}
	/**
	 * Runs on the caller's thread, not the worker. Unlike seekToMicroseconds, it sets the suffix
	 * to the target without subtracting the head position and sends no onSeekComplete. It does
	 * nothing before an iterator is set.
	 */
	public void adjustPosition(long positionInMicro) {
		if (mAudioIterator == null) {
			return;
		}

		try {
			mPositionSuffix = Timebase.getSampleCountFromMicroseconds(positionInMicro);
			mAudioIterator.seekAudioTo(Timebase.getSampleCountFromMicroseconds(positionInMicro));
		} catch (InterruptedException e) {
			Logger.exception(e, null);
		}
	}

	@Override
	public boolean isPlaying() { return mIsPlaying.get(); }

	synchronized private void addWriteTask() {
		// After destroy the executor rejects new tasks, so the chain stops here instead of
		// throwing.
		if (mExecutorService.isShutdown()) {
			return;
		}
		mExecutorService.execute(new Runnable() {
			public void run() {
				try {
					writeAudio();
				}
				catch (IllegalStateException e) {
					Logger.exception(e, null);
					mIsPlaying.set(false);
				}
			}
		});
	}

	// Writes one chunk of samples and queues the next write while playing
	private void writeAudio() {
		// A paused player ends the chain here; the next play queues a fresh task.
		if (!isPlaying()) {
			pauseAudioTrack();

			return;
		}

		startAudioTrack();

		AudioFrame audioFrame;
		try {
			audioFrame = mAudioIterator.getNextAudioFrame(mBuffer.length);
		} catch (InterruptedException e) {
			Logger.exception(e, null);
			mIsPlaying.set(false);
			return;
		}

		// A null frame and a frame with zero samples both mean the source is exhausted.
		if (audioFrame == null) {
			completed();
			return;
		}

		int sampleCount = audioFrame.getSampleCount();

		if (sampleCount == 0) {
			completed();
			return;
		}

		ShortBuffer audioBuffer = audioFrame.getShortBuffer();
		audioBuffer.get(mBuffer, 0, sampleCount);

		if (mAudioTrack != null) {
			// In stream mode this write blocks until the track has room, which paces the chain.
			int sampleWriteCount = mAudioTrack.write(mBuffer, 0, sampleCount);

			// A negative count is an error code; the chain continues with the next chunk.
			if (sampleWriteCount < 0) {
				Logger.error("wrote audio buffer : %d error", sampleWriteCount);
			}
			else {
				Logger.debug("wrote audio buffer : %d samples", sampleCount);
			}
		}

		// Requeues instead of looping, so queued seeks and iterator swaps run between chunks.
		addWriteTask();
	}

	synchronized private void startAudioTrack() {
		if (mAudioTrack != null && mAudioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
			mAudioTrack.play();
		}
	}

	synchronized private void pauseAudioTrack() {
		if (mAudioTrack != null) {
			if (mAudioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
				// Clears the flag and folds the head position into the suffix before stopping; the
				// nested pause reenters the same monitor.
				pause();
				mAudioTrack.stop(); // not pause!
			}
		}
	}

	private void completed() {
		// The track is stopped, and isPlaying reads false, before the listener hears of
		// completion.
		pauseAudioTrack();

		if (mListener != null) {
			mListener.onPlayComplete();
		}
	}

	synchronized public void destroy() {
		// Cleared first so a queued write task ends at its flag check. shutdown still lets already
		// queued tasks run, and they find the track null.
		mIsPlaying.set(false);
		mExecutorService.shutdown();

		if (mAudioTrack != null) {
			mAudioTrack.stop();
			mAudioTrack.release();
			mAudioTrack = null;
		}
	}

	@Override
	public void seekToMicroseconds(final long timeMicroseconds) {
		mExecutorService.submit(new Runnable() {
			@Override
			public void run() {
				try {
					synchronized (RawAudioPlayer.this) {
						// Suffix = target − head, so head + suffix equals the target, e.g. a
						// target of 50,000 samples with the head at 20,000 gives 30,000.
						mPositionSuffix = Timebase.getSampleCountFromMicroseconds(timeMicroseconds)
								- (mAudioTrack != null ? mAudioTrack.getPlaybackHeadPosition() : 0);
					}
					mAudioIterator.seekAudioTo(Timebase.getSampleCountFromMicroseconds(timeMicroseconds));

					if (mListener != null) {
						// Called on the worker thread after the iterator has been repositioned.
						mListener.onSeekComplete();
					}
				}
				catch (InterruptedException e) {
					Logger.exception(e, null);
				}
			}
		});
	}

	public int getCurrentPositionInMicroseconds() {
		if (mAudioTrack == null) {
			return 0;
		}

		// Samples divided by the sample rate, in microseconds, e.g. 22,050 samples at 44,100 Hz
		// gives 500,000 µs.
		return (int) (getPlaybackHeadPosition() * 1.0f / ((float) mAudioTrack.getSampleRate()) * 1000.0f * 1000.0f);
	}

	private int getPlaybackHeadPosition() {
		if (mAudioTrack == null) {
			return 0;
		}

		return mAudioTrack.getPlaybackHeadPosition() + mPositionSuffix;
	}

	@Override
	public long getDurationInMicroseconds() {
		// Needs an iterator from a completed setAudioIterator task.
		return Timebase.getMicrosecondsFromSampleCount(mAudioIterator.getAudioSampleCount());
	}
}
