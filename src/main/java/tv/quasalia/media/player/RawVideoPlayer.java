/*
 * Renders frames from a RawVideoIterator onto a Surface on a single scheduled thread. play runs
 * mPlayRunnable every 10 ms. Each tick reads the clock, from the audio player when both are
 * running and otherwise from wall time since mStartPts, then drawAt draws the frame that is due.
 * Frames wait in a current/next pair. mFuture is both the task handle and the playing state, and
 * draw paints a single frame while stopped.
 */
package tv.quasalia.media.player;

import android.view.Surface;

import unnamed.Logger;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import tv.quasalia.media.base.Timebase;
import tv.quasalia.media.frame.VideoFrame;
import tv.quasalia.media.frame.flow.RawVideoIterator;
import tv.quasalia.util.ThreadFactories;

public class RawVideoPlayer {
	/**
	 * Tick period; at most one frame is consumed per tick.
	 */
	private static final int DRAW_INTERVAL_MSEC = 10;

	private RawVideoDrawer                   mDrawer;
	private RawVideoIterator                 mVideoIterator;
	private ScheduledExecutorService         mScheduledExecutorService;
	private Future<?>                        mFuture;
	/**
	 * Wall time of the last play or adjustPosition, paired with mStartPts.
	 */
	private long                             mStartTimeNsec;
	private RawAudioPlayer                   mRawAudioPlayer;
	/**
	 * Position at that time, in Timebase duration units.
	 */
	private long                             mStartPts;
	/**
	 * Position of the last tick, returned as the clock while stopped.
	 */
	private long                             mCurrentPts;
	private Callback                         mCallback;
	private VideoFrame                       mCurrentFrame = null;
	private VideoFrame                       mNextFrame    = null;
	/**
	 * drawAt does nothing until setSurface; destroy clears it again.
	 */
	private boolean                          mSurfaceInitialized;

	public interface Callback {
		void onCompletion();
	}

	public void setCallback(Callback callback) {
		mCallback = callback;
	}

	public void setSurface(Surface surface) {
		mDrawer.setSurface(surface);
		mSurfaceInitialized = true;
	}

	public RawVideoPlayer() {
		mDrawer = new RawVideoDrawer();
		mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor(
				ThreadFactories.newThreadFactory("RawVideoPlayer", 10));
	}

	public synchronized void setVideoIterator(RawVideoIterator iterator) {
		mVideoIterator = iterator;
	}

	public synchronized void draw() {
		// One-shot draw at mStartPts with ignoreOldFrame false, which paints the current frame
		// whatever its timestamp and advances the pair.
		if (isPlaying() == false) {
			mFuture = mScheduledExecutorService.schedule(new Runnable() {
				@Override
				public void run() {
					drawAt(mStartPts, false);
				}
			}, 0, TimeUnit.MILLISECONDS);
		}
	}

	public synchronized void play() {
		if (isPlaying() == false) {
			mStartTimeNsec = System.nanoTime();
			mFuture = mScheduledExecutorService.scheduleAtFixedRate(mPlayRunnable, 0, DRAW_INTERVAL_MSEC, TimeUnit.MILLISECONDS);
		}
	}

	public synchronized void pause() {
		if (isPlaying()) {
			// cancel(false) lets a running tick finish. mStartPts takes the last tick's position
			// so playback resumes from there.
			mFuture.cancel(false);
			mStartPts = mCurrentPts;
		}
	}

	public synchronized void adjustPosition(long positionInMicro) {
		mStartPts = Timebase.getDurationFromMicroseconds(positionInMicro);
		mStartTimeNsec = System.nanoTime();
		// Both slots are emptied, so the next drawAt refills them from the iterator.
		mCurrentFrame = null;
		mNextFrame = null;
	}

	public synchronized boolean isPlaying() {
		if (mFuture == null) {
			return false;
		}
		else if (mFuture.isDone()) {
			if (mFuture.isCancelled() == false) {
				try {
					mFuture.get();
				} catch (InterruptedException | ExecutionException e) {
					Logger.exception(e, null);
				}
			}

			return false;
		}
		else {
			return true;
		}
	}

	private final Runnable mPlayRunnable = new Runnable() {
		public void run() {
			long nowInDuration = getAudioCurrentPts();
			Logger.verbose("Drawing... : PTS=%d", nowInDuration);
			drawAt(nowInDuration, true);
			Logger.verbose("Drawed. : PTS=%d", nowInDuration);
			// Set after drawing, so pause keeps the position of the last completed tick.
			mCurrentPts = nowInDuration;
		}
	};

	synchronized private void drawAt(long positionInDuration, boolean ignoreOldFrame) {
		if (mVideoIterator == null) {
			return;
		}

		if (mSurfaceInitialized == false) {
			return;
		}

		// The first fill loads next, moves it to current, then loads a new next.
		if (mNextFrame == null) {
			try {
				mNextFrame = mVideoIterator.getNextVideoFrame();
				if (mNextFrame != null) {
					Logger.verbose("Loaded next frame : PTS = %d", mNextFrame.getPts());
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
				return;
			}
		}

		if (mCurrentFrame == null) {
			mCurrentFrame = mNextFrame;

			// An iterator with no frame means the stream ended.
			if (mCurrentFrame == null) {
				completed();
				return;
			}

			try {
				mNextFrame = mVideoIterator.getNextVideoFrame();
				if (mNextFrame != null) {
					Logger.verbose("Loaded next frame : PTS = %d", mNextFrame.getPts());
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
				return;
			}
		}

		Logger.debug("Comparing between now=%d and frame=%d", positionInDuration, mCurrentFrame.getPts());

		if (ignoreOldFrame) {
			// A frame is consumed only once its pts is reached. E.g. at now=100 with current=80
			// and next=90, both non-NECESSARY, current is dropped undrawn. A NECESSARY frame
			// followed by a non-NECESSARY one is always drawn.
			if (mCurrentFrame.getPts() <= positionInDuration) {
				// A frame already overtaken by the next one is skipped
				if (mCurrentFrame.getEncodePriority() == VideoFrame.ENCODE_PRIORITY.NECESSARY &&
						mNextFrame != null && mNextFrame.getEncodePriority() != VideoFrame.ENCODE_PRIORITY.NECESSARY) {
					mDrawer.drawFrame(mCurrentFrame);
				}
				else if (mNextFrame == null || mNextFrame.getPts() > positionInDuration) {
					mDrawer.drawFrame(mCurrentFrame);
				}

				mCurrentFrame = mNextFrame;
				mNextFrame = null;
			}
		}
		else {
			mDrawer.drawFrame(mCurrentFrame);
			mCurrentFrame = mNextFrame;
			mNextFrame = null;
		}
	}

	private void completed() {
		// Runs inside drawAt's lock on the scheduler thread; the callback also runs there, holding
		// the lock.
		pause();

		Logger.debug("Video finished.");

		if (mCallback != null) {
			mCallback.onCompletion();
		}
	}

	public int getCurrentPosition() {
		return (int) (getCurrentPositionInMicroseconds() / 1000);
	}

	public long getCurrentPositionInMicroseconds() {
		return Timebase.getMicrosecondsFromDuration(getAudioCurrentPts());
	}

	private long getCurrentPts() {
		if (isPlaying()) {
			// Elapsed nanoseconds become microseconds, e.g. 2,500,000 ns is 2500 µs, added to
			// mStartPts after conversion.
			return mStartPts + Timebase.getDurationFromMicroseconds(
					(System.nanoTime() - mStartTimeNsec) / 1000);
		}
		else {
			return mCurrentPts;
		}
	}

	// Follows the audio clock while both players are running
	private long getAudioCurrentPts() {
		// The audio clock is used only while both players run; otherwise the video player's own
		// clock is used.
		if (mRawAudioPlayer != null && mRawAudioPlayer.isPlaying() && isPlaying()) {
			return Timebase.getDurationFromMicroseconds(
					mRawAudioPlayer.getCurrentPositionInMicroseconds());
		}
		else {
			return getCurrentPts();
		}
	}

	public void setAudioPlayer(RawAudioPlayer player) {
		mRawAudioPlayer = player;
	}

	public synchronized void destroy() {
		mRawAudioPlayer = null;
		// Interrupts a running tick; the drawer is destroyed while the lock is held, so no draw is
		// in progress.
		mScheduledExecutorService.shutdownNow();
		// A tick already waiting for the lock returns from drawAt without drawing.
		mSurfaceInitialized = false;
		mDrawer.destroy();
	}
}
