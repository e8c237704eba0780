/*
 * Keeps video frames in a concurrent map sorted by pts and rejects duplicate timestamps. Iterators
 * walk frames in ascending stored pts and hand them out shifted so the first stored frame reads as
 * pts 0. extend builds a new store that copies these frames and pads them with repeated copies of
 * the last frame. Thumbnails and frame rate are derived from the same map.
 */
package tv.quasalia.media.frame.store;

import unnamed.Logger;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.ExecutionException;

import tv.quasalia.media.base.ImageConverter;
import tv.quasalia.media.base.Timebase;
import tv.quasalia.media.frame.ThumbnailFrame;
import tv.quasalia.media.frame.VideoFrame;
import tv.quasalia.media.frame.flow.RawVideoInput;
import tv.quasalia.media.frame.flow.RawVideoInputOutput;
import tv.quasalia.media.frame.flow.RawVideoIterator;
import tv.quasalia.media.frame.process.RawVideoProcesses;
import tv.quasalia.util.NativeByteBuffer;

public class MemoryRawVideo implements RawVideoInputOutput {
	protected ConcurrentNavigableMap<Long, VideoFrame> mFrames = new ConcurrentSkipListMap<Long, VideoFrame>();

    private boolean mExtendable = false;

	@Override
	public void addVideoFrame(VideoFrame buffer) {
		final long pts = buffer.getPts();
		
		// The first frame for a pts wins; a later duplicate is logged and dropped.
		if (mFrames.putIfAbsent(pts, buffer) != null) {
			Logger.error("PTS duplicated : PTS=%d", pts);
			return;
		}
		
		Logger.verbose("Raw frame : PTS = %d", pts);
	}

	@Override
	public long getVideoDuration() {
		// Span from first to last pts inclusive: no frames give 0, one frame gives 1, and keys 0
		// and 3000 give 3001.
		return mFrames.size() == 0 ? 0 : mFrames.size() == 1 ? 1 : mFrames.lastKey() - mFrames.firstKey() + 1;
	}
	
	@Override
	public void setVideoFinished() {
	}
	
	@Override
	public int getFrameCount() {
		return mFrames.size();
	}

	@Override
	public ThumbnailFrame getThumbnail(long framePosition) {
		ThumbnailFrame thum = null;
		// framePosition is compared with stored pts; the first frame at or after it is converted
		// into a ThumbnailFrame.
		RawVideoIterator iterator = newVideoIterator(framePosition);
		try {
			VideoFrame frame = iterator.getNextVideoFrame();
			if (frame != null) {
				final ByteBuffer thumbnailBuffer = NativeByteBuffer.allocateDirect(ThumbnailFrame.getByteCount());
				ImageConverter.convert(frame.getRawBuffer(), frame.getColorFormat(), 480, 480, thumbnailBuffer, 19, 60, 60);
				thum = new ThumbnailFrame(thumbnailBuffer, frame.getPts());
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
			// On interruption the flag is restored and null is returned.
			Thread.currentThread().interrupt();
		}
		return thum;
	}
	
	public float getFrameRate() {
		// Frames per second: frame count times one million over the duration in microseconds.
		return mFrames.size() * 1000000 / Timebase.getMicrosecondsFromDuration(getVideoDuration());
	}

	public boolean getExtendable() {
		return mExtendable;
	}

	public void setExtendable(boolean e) {
		mExtendable = e;
	}

	public MemoryRawVideo extend(long framePosition) {
		// Only allowed after setExtendable(true).
		if (!mExtendable) {
			throw new IllegalStateException();
		}

		// lastKey() throws NoSuchElementException on an empty map, so at least one frame must be
		// stored.
		Long lastPts = mFrames.lastKey();
		VideoFrame lastFrame = mFrames.get((long)lastPts);
		if (lastFrame != null) {
			final long frameDuration = Timebase.getDurationFromMilliseconds(100);
			final long firstPts = mFrames.firstKey();
			if (firstPts != 0) {
				// Rebased the same way iterator output is, so padding pts line up with the copied
				// frames.
				lastFrame = VideoFrame.addDurationTo(lastFrame, -firstPts);
			}

			MemoryRawVideo extended = new MemoryRawVideo();
			try {
				// Blocks until the copy ends; interruption or a failed copy gives null.
				RawVideoProcesses.copy(newVideoIterator(0), extended).get();
			} catch (InterruptedException | ExecutionException e) {
				return null;
			}

			long duration = frameDuration;
			// Adds a last-frame copy at every 100 ms step strictly below framePosition, then one
			// at framePosition. A step that hits an existing pts is dropped by addVideoFrame.
			while (duration < framePosition) {
				extended.addVideoFrame(VideoFrame.addDurationTo(lastFrame, duration));
				duration += frameDuration;
			}

			extended.addVideoFrame(VideoFrame.addDurationTo(lastFrame, framePosition));
			return extended;
		} else {
			return null;
		}
	}

	@Override
	public RawVideoIterator newVideoIterator(long startPosition) {
		return new VideoIterator(startPosition);
	}
	
	public static RawVideoInput.Factory getFactory() {
		return new RawVideoInput.Factory() {
			@Override
			public RawVideoInput create() {
				return new MemoryRawVideo();
			}
		};
	}

	private class VideoIterator implements RawVideoIterator {
		private long mCurrentPts = Long.MIN_VALUE;
		
		public VideoIterator(long startPts) {
			// Starting one below startPts lets ceilingEntry include a frame stored exactly at
			// startPts.
			mCurrentPts = startPts - 1;
		}

		@Override
		public synchronized VideoFrame getNextVideoFrame() {
			Map.Entry<Long, VideoFrame> entry = mFrames.ceilingEntry(mCurrentPts + 1);
			if (entry == null) {
				return null;
			}
			
			VideoFrame vf = entry.getValue();
			// The cursor keeps the stored pts, not the rebased one, so each call moves to the next
			// larger stored key.
			mCurrentPts = vf.getPts();
			
			final long firstPts = mFrames.firstKey();
			if (firstPts != 0) {
				vf = VideoFrame.addDurationTo(vf, -firstPts);
			}
			return vf;
		}
	}
}
