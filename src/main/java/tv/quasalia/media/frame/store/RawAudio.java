/*
 * Exposes a window of another RawAudioOutput, from mStart up to mEnd, where mEnd is capped at the
 * origin's sample count. Its iterator seeks the origin's iterator to mStart plus the offset. It
 * stops once its sample cursor reaches mEnd, returning frames whole as the origin yields them.
 */
package tv.quasalia.media.frame.store;

import tv.quasalia.media.frame.AudioFrame;
import tv.quasalia.media.frame.flow.RawAudioIterator;
import tv.quasalia.media.frame.flow.RawAudioOutput;

public class RawAudio implements RawAudioOutput {
	protected RawAudioOutput mOutput;
	protected int mStart = 0;
	protected int mEnd = 0;

	public RawAudio(RawAudioOutput output, int start, int sampleCount) {
		mOutput = output;
		mStart = start;
		// E.g. an origin of 1000 samples, start 300 and count 500 gives end 800; count 900 is
		// capped to end 1000, a length of 700.
		mEnd = Math.min(mStart + sampleCount, output.getAudioSampleCount());
	}
	
	public RawAudio(RawAudioOutput output) {
		this(output, 0, output.getAudioSampleCount());
	}
	
	public RawAudio(RawAudioOutput output, int offsetSample) {
		// The full origin count as length means the window always runs to the origin's end.
		this(output, offsetSample, output.getAudioSampleCount());
	}
	
	public RawAudioOutput getOrigin() {
		return mOutput;
	}
	
	public void setSampleCount(int sampleCount) {
		mEnd = Math.min(mStart + sampleCount, mOutput.getAudioSampleCount());
	}
	
	@Override
	public RawAudioIterator newAudioIterator(int startSample) {
		RawAudioIterator iterator = mOutput.newAudioIterator(0);
		RawAudioIterator audioIterator = new AudioIterator(iterator);
		try {
			// If interrupted, the flag is restored and the iterator is still returned.
			audioIterator.seekAudioTo(startSample);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return audioIterator;
	}

	@Override
	public int getAudioSampleCount() {
		return mEnd - mStart;
	}
	
	private class AudioIterator implements RawAudioIterator {
		
		private RawAudioIterator mIterator;
		private int mCursor = 0;
		
		public AudioIterator(RawAudioIterator iterator) {
			mIterator = iterator;
		}

		@Override
		public AudioFrame getNextAudioFrame() throws InterruptedException {
			// Ends once the cursor reaches mEnd; the frame that crosses it is returned untrimmed.
			if (mCursor >= mEnd) {
				return null;
			}
			
			AudioFrame buffer = mIterator.getNextAudioFrame();
			if (buffer != null) {
				mCursor += buffer.getSampleCount();
			}
			
			return buffer;
		}

		@Override
		public void seekAudioTo(int timeOffset) throws InterruptedException {
			// Offsets are relative to the window, so the origin is seeked to mStart plus the
			// offset.
			int target = mStart + timeOffset;
			mIterator.seekAudioTo(target);
			mCursor = target;
		}

		@Override
		public int getAudioSampleCount() {
			return RawAudio.this.getAudioSampleCount();
		}
	}
	
}
