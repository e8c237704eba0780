/*
 * Runs video copy and cut jobs on per-call single-thread executors, moving VideoFrames from an
 * iterator into a RawVideoInput and returning the Future at once. Cut also rebases timestamps so
 * the output starts at zero. A synchronous helper fetches one frame at a timestamp and turns it
 * into a Bitmap.
 */
package tv.quasalia.media.frame.process;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

import tv.quasalia.media.base.RsImageConverter;
import tv.quasalia.media.frame.VideoFrame;
import tv.quasalia.media.frame.flow.RawVideoInput;
import tv.quasalia.media.frame.flow.RawVideoIterator;
import tv.quasalia.media.frame.flow.RawVideoOutput;
import tv.quasalia.media.importer.DecodingMovie;
import tv.quasalia.util.ThreadFactories;

public class RawVideoProcesses {
	private static final String TAG = "RawVideoProcesses";
	
	private static ThreadFactory sThreadFactory = ThreadFactories.newThreadFactory(TAG);
	
	/**
	 * Ends with a null result when the iterator returns null; shutdown() only lets the thread exit
	 * after the task.
	 */
	public static Future<?> copy(final RawVideoIterator srcIterator, final RawVideoInput dest) {
		final ExecutorService executor = Executors.newSingleThreadExecutor(sThreadFactory);
		final Future<Void> future = executor.submit(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				VideoFrame buffer = null;
				while (true) {
					if ((buffer = srcIterator.getNextVideoFrame()) == null) {
						return null;
					}
					dest.addVideoFrame(buffer);
				}
			}
		});
		executor.shutdown();
		return future;
	}
	public static Future<?> copy(RawVideoOutput output, long startPts, RawVideoInput input) {
		return copy(output.newVideoIterator(startPts), input);
	}
	
	/**
	 * durationToCut is in the same units as frame pts; the Future yields the pts span actually
	 * written.
	 */
	public static Future<Long> cut(final RawVideoIterator srcIterator, final long durationToCut, final RawVideoInput dest) {
		final ExecutorService executor = Executors.newSingleThreadExecutor(sThreadFactory);
		final Future<Long> future = executor.submit(new Callable<Long>() {
			@Override
			public Long call() throws Exception {
				
				// An empty source yields 0 without writing anything.
				VideoFrame buffer = srcIterator.getNextVideoFrame();
				if (buffer == null) {
					return Long.valueOf(0);
				}
				
				final long firstPts = buffer.getPts();

				long lastPts = firstPts;
				while (true) {
					// Frames are written while their offset from the first pts is at most
					// durationToCut. E.g. pts 100, 133, 166, 200 with duration 66 writes 0, 33,
					// 66, stops at 200 and returns 66.
					if (buffer.getPts() - firstPts > durationToCut) {
						break;
					}
					
					lastPts = buffer.getPts();
					// Rebases each frame so output starts at pts 0; when firstPts is 0 or
					// negative, frames are passed through unchanged.
					if (firstPts > 0) {
						buffer = VideoFrame.addDurationTo(buffer, -firstPts);
					}
					dest.addVideoFrame(buffer);
					if ((buffer = srcIterator.getNextVideoFrame()) == null) {
						break;
					}
				}
				
				return lastPts - firstPts;
			}
		});
		executor.shutdown();
		return future;
	}
	public static Future<Long> cut(RawVideoOutput output, long startPts, long durationToCut, RawVideoInput input) {
		return cut(output.newVideoIterator(startPts), durationToCut, input);
	}

	public static Bitmap getBitmapAt(RawVideoOutput output, long pts, RsImageConverter converter) throws InterruptedException {
		// For a DecodingMovie at pts 0, the stored cover is converted instead of decoding a frame.
		if (output instanceof DecodingMovie && pts == 0) {
			DecodingMovie movie = (DecodingMovie) output;
			return converter.convertBufferToBitmap(movie.getCover(), 480, 480);
		}

		RawVideoIterator iterator = output.newVideoIterator(pts);
		// Returns null when no iterator can be opened or no frame exists at or after pts.
		if (iterator == null) {
			return null;
		}
		
		VideoFrame frame = iterator.getNextVideoFrame();
		if (frame == null) {
			return null;
		}
		
		return frame.getBitmap(converter);
	}

}
