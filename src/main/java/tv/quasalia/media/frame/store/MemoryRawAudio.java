/*
 * Holds 16-bit audio samples in a growable direct ByteBuffer whose limit marks the end of written
 * data while its position stays where readers expect it. Appends copy frame bytes past the limit,
 * growing the buffer when needed. Iterators take a duplicate of the buffer under the object lock
 * and read chunks of it through their own byte cursor. After setAudioFinished, both appending and
 * growth become no-ops.
 */
package tv.quasalia.media.frame.store;

import unnamed.Logger;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import tv.quasalia.media.frame.AudioFrame;
import tv.quasalia.media.frame.flow.RawAudioInput;
import tv.quasalia.media.frame.flow.RawAudioInputOutput;
import tv.quasalia.media.frame.flow.RawAudioIterator;
import tv.quasalia.util.ByteBufferUtil;
import tv.quasalia.util.NativeByteBuffer;

public class MemoryRawAudio implements RawAudioInputOutput {
	private static final int INITIAL_CAPACITY = 4096;
	@Deprecated
	private static final int MAXIMUM_FRAME_SIZE = 4096;
	private static final int SIZE_OF_SHORT = 2;
	
	private ByteBuffer mBuffer;
	private boolean mIsFinished = false;
	
	public MemoryRawAudio() {
		extendBuffer(INITIAL_CAPACITY);
	}
	
	/**
	 * Capacity doubles from max(current, INITIAL_CAPACITY) until it reaches neededLength * 2
	 * bytes, then is multiplied by SIZE_OF_SHORT. E.g. the constructor's 4096 gives 8192 needed,
	 * so 4096 → 8192 → 16384 bytes.
	 */
	private synchronized void extendBuffer(int neededLength) {
		if (mIsFinished) {
			return;
		}

		int origCapacity = 0;
		if (mBuffer == null) {
			origCapacity = 0;
		} else {
			origCapacity = mBuffer.capacity();
		}

		int neededCapacity = neededLength * SIZE_OF_SHORT;
		if (origCapacity < neededCapacity) {
			int extCapacity = Math.max(origCapacity, INITIAL_CAPACITY);
			while (extCapacity < neededCapacity) {
				extCapacity *= 2;
			}
			extCapacity *= SIZE_OF_SHORT;
			ByteBuffer extBuffer = NativeByteBuffer.allocateDirect(extCapacity);
			// A fresh buffer starts with limit 0, so the sample count reads 0 until a frame is
			// added.
			if (mBuffer == null) {
				extBuffer.position(0).limit(0);
			} else {
				final int ll = mBuffer.limit();
				// Copies the old data from byte 0 to its limit; the new buffer's position and
				// limit are left as put() leaves them, and addAudioFrame resets both right after.
				mBuffer.rewind();
				extBuffer.put(mBuffer);
				mBuffer.rewind();
			}
			mBuffer = extBuffer;
		}
	}
	
	@Override
	public synchronized void addAudioFrame(AudioFrame buffer) {
		if (mIsFinished) {
			return;
		}
		
		final ByteBuffer buf = buffer.getByteBuffer();
		// clear() resets the frame buffer's position and limit, so the frame's whole capacity is
		// appended.
		buf.clear();
		
		// Position and limit are read before any growth and then applied to the possibly new
		// buffer.
		final int currentPos = mBuffer.position();
		final int currentLimit = mBuffer.limit();
		final int wroteLimit = currentLimit + buf.capacity();
		extendBuffer(wroteLimit);

		mBuffer.limit(wroteLimit).position(currentLimit);
		mBuffer.put(buf);
		// Restores the position, so only the limit moves forward by the appended byte count.
		mBuffer.position(currentPos);
		
		Logger.verbose("Raw frame : len=%d", buffer.getSampleCount());
	}

	@Override
	public synchronized int getAudioSampleCount() {
		if (mBuffer == null) {
			return 0;
		}
		// The limit is in bytes; two bytes per sample.
		return mBuffer.limit() / SIZE_OF_SHORT;
	}

	@Override
	public synchronized void setAudioFinished() {
		mIsFinished = true;
	}

	@Override
	public RawAudioIterator newAudioIterator(int startSample) {
		return new AudioIterator(startSample);
	}
	
	public synchronized Short[] getShortArray() {
		final ByteOrder ord = mBuffer.order();
		
		final Short[] buffer = new Short[mBuffer.limit() / SIZE_OF_SHORT];
		
		mBuffer.rewind();
		mBuffer.position(0);
		// Samples are always decoded as little-endian; the buffer's original order is restored
		// afterwards and its position is left at 0.
		mBuffer.order(ByteOrder.LITTLE_ENDIAN);
		while (mBuffer.hasRemaining()) {
			final int pos = mBuffer.position();
			buffer[pos / SIZE_OF_SHORT] = mBuffer.getShort();
		}
		mBuffer.rewind();
		mBuffer.order(ord);
		
		return buffer;
	}
	
	public static RawAudioInput.Factory getFactory() {
		return new RawAudioInput.Factory() {
			@Override
			public RawAudioInput create() {
				return new MemoryRawAudio();
			}
		};
	}
	
	private class AudioIterator implements RawAudioIterator {
		private int mCurrentPosition;
		
		public AudioIterator(int startSample) {
			seekAudioTo(startSample);
		}

		@Override
		public AudioFrame getNextAudioFrame() {
			final ByteBuffer buf;
			synchronized (MemoryRawAudio.this) {
				// The duplicate gives this read its own position and limit, so appends and buffer
				// swaps in the store don't move this chunk.
				buf = ByteBufferUtil.duplicate(mBuffer);
			}
			if (mCurrentPosition >= buf.limit()) {
				return null;
			}
			
			int llen = buf.limit();

			// Chunks are at most 8192 bytes (4096 samples); e.g. with limit 10000 and cursor 8192
			// the frame has 1808 bytes and the next call returns null.
			final int wrotelen = Math.min(mCurrentPosition + 8192, llen);
			if (wrotelen > llen) {
				return null;
			}

			buf.limit(wrotelen).position(mCurrentPosition);
			
			mCurrentPosition = wrotelen;
			return new AudioFrame(ByteBufferUtil.slice(buf));
		}

		@Override
		public void seekAudioTo(int timeOffset) {
			// Sample count -> The byte count of the buffer
			mCurrentPosition = Math.max(timeOffset, 0) * SIZE_OF_SHORT;
		}

		@Override
		public int getAudioSampleCount() {
			return MemoryRawAudio.this.getAudioSampleCount();
		}
	}
	
}
