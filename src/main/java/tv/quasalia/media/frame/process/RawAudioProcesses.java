/*
 * Runs three audio jobs (copy, cut and mix), each on its own new single-thread executor. Each job
 * pulls AudioFrames from one or two iterators and pushes them into a RawAudioInput. The methods
 * return the task's Future right away, so callers either block on get() or keep going. Overloads
 * that take a RawAudioOutput first open an iterator at a start sample, then hand off to the
 * iterator-based variant.
 */
package tv.quasalia.media.frame.process;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

import tv.quasalia.media.frame.AudioFrame;
import tv.quasalia.media.frame.AudioFrameUtil;
import tv.quasalia.media.frame.flow.RawAudioInput;
import tv.quasalia.media.frame.flow.RawAudioIterator;
import tv.quasalia.media.frame.flow.RawAudioOutput;
import tv.quasalia.util.ThreadFactories;

public class RawAudioProcesses {
	/**
	 * Also names the threads made by the shared factory below.
	 */
	private static String TAG = "RawAudioProcesses";
	
	private static ThreadFactory sThreadFactory = ThreadFactories.newThreadFactory(TAG);
	
	public static Future<?> copy(final RawAudioIterator srcIterator, final RawAudioInput dest) {
		// A fresh executor per call, so several jobs can run on separate threads at the same time.
		final ExecutorService executor = Executors.newSingleThreadExecutor(sThreadFactory);
		final Future<Void> future = executor.submit(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				AudioFrame buffer = null;
				while (true) {
					// A null frame is the iterator's end-of-data signal; the task then completes
					// with a null result.
					if ((buffer = srcIterator.getNextAudioFrame()) == null) {
						return null;
					}
					dest.addAudioFrame(buffer);
				}
			}
		});
		// shutdown() does not cancel the submitted task; it only stops new submissions, so the
		// worker thread exits once the copy ends.
		executor.shutdown();
		return future;
	}
	public static Future<?> copy(RawAudioOutput output, int startSample, RawAudioInput input) {
		return copy(output.newAudioIterator(startSample), input);
	}
	public static Future<?> copy(RawAudioOutput output, RawAudioInput input) {
		return copy(output, 0, input);
	}
	
	/**
	 * Copies at most sampleCount samples from the iterator and reports how many were actually
	 * written.
	 */
	public static Future<Integer> cut(final RawAudioIterator srcIterator, final int sampleCount, final RawAudioInput dest) {
		final ExecutorService executor = Executors.newSingleThreadExecutor(sThreadFactory);
		final Future<Integer> future = executor.submit(new Callable<Integer>() {
			@Override
			public Integer call() throws Exception {
				
				int totalCount = 0;
				
				AudioFrame buffer = null;
				while (totalCount < sampleCount) {
					if ((buffer = srcIterator.getNextAudioFrame()) == null) {
						break;
					}
					// Only the last frame is trimmed; e.g. sampleCount 1000 with 400-sample frames
					// writes 400, 400, then a 200-sample slice.
					AudioFrame lastBuffer = AudioFrameUtil.slice(buffer, 0, Math.min(sampleCount - totalCount, buffer.getSampleCount()));
					dest.addAudioFrame(lastBuffer);
					totalCount += lastBuffer.getSampleCount();
				}
				
				// Less than sampleCount when the source runs out first.
				return Integer.valueOf(totalCount);
			}
		});
		executor.shutdown();
		return future;
	}
	public static Future<Integer> cut(RawAudioOutput output, int startSample, int sampleCount, RawAudioInput input) {
		return cut(output.newAudioIterator(startSample), sampleCount, input);
	}
	
	/**
	 * Mixes two sources sample by sample, both starting at srcSampleIndex, writing at most
	 * maxSampleCount samples.
	 */
	public static Future<Integer> dub(final RawAudioOutput src1, final RawAudioOutput src2, final int srcSampleIndex, final int maxSampleCount, final RawAudioInput dest) {
		final ExecutorService executor = Executors.newSingleThreadExecutor(sThreadFactory);
		final Future<Integer> future = executor.submit(new Callable<Integer>() {
			@Override
			public Integer call() throws Exception {
				final RawAudioIterator iterator1 = src1.newAudioIterator(srcSampleIndex);
				final RawAudioIterator iterator2 = src2.newAudioIterator(srcSampleIndex);
				
				AudioFrame buffer1 = null;
				AudioFrame buffer2 = null;
				
				int totalSampleCount = 0;
				
				while (totalSampleCount < maxSampleCount) {
					// A buffer left over from the previous pass is kept, so a new frame is fetched
					// only once the old one is fully used.
					if (buffer1 == null) {
						buffer1 = iterator1.getNextAudioFrame();
					}
					if (buffer2 == null) {
						buffer2 = iterator2.getNextAudioFrame();
					}
					
					if (buffer1 == null && buffer2 == null) {
						break;
					}
					
					AudioFrame entireBuffer = null;
					AudioFrame restBuffer1 = null;
					AudioFrame restBuffer2 = null;
					
					// Once one source is exhausted, the other passes through unmixed; its rest
					// variable is still null here, so its buffer is cleared and refetched next
					// pass.
					if (buffer1 == null) {
						entireBuffer = buffer2;
						buffer2 = restBuffer2;
					} else if (buffer2 == null) {
						entireBuffer = buffer1;
						buffer1 = restBuffer1;
					} else {
						final int len1 = buffer1.getSampleCount();
						final int len2 = buffer2.getSampleCount();
						// E.g. len1 300 and len2 500: 300 mixed samples are written, the
						// 200-sample tail of buffer2 carries over, and buffer1 is refetched.
						final int writeLen = Math.min(len1, len2);
						
						entireBuffer = AudioFrameUtil.dub(
								AudioFrameUtil.slice(buffer1, 0, writeLen),
								AudioFrameUtil.slice(buffer2, 0, writeLen),
								writeLen);
						
						restBuffer1 = len1 > writeLen ? AudioFrameUtil.slice(buffer1, writeLen, len1 - writeLen) : null;
						restBuffer2 = len2 > writeLen ? AudioFrameUtil.slice(buffer2, writeLen, len2 - writeLen) : null;
						
						buffer1 = restBuffer1;
						buffer2 = restBuffer2;
					}

					// Trims the final output so the running total lands exactly on maxSampleCount.
					if (entireBuffer.getSampleCount() > maxSampleCount - totalSampleCount) {
						entireBuffer = AudioFrameUtil.slice(entireBuffer, 0, maxSampleCount - totalSampleCount);
					}
					dest.addAudioFrame(entireBuffer);
					totalSampleCount += entireBuffer.getSampleCount();
				}

				return Integer.valueOf(totalSampleCount);
			}
		});
		executor.shutdown();
		return future;
	}
	/**
	 * Mixes both sources from sample 0 over the length of the longer one.
	 */
	public static Future<Integer> dub(RawAudioOutput output, RawAudioOutput output1, RawAudioInput input) {
		return dub(output, output1,
				0, Math.max(output.getAudioSampleCount(), output1.getAudioSampleCount()),
				input);
	}

}
