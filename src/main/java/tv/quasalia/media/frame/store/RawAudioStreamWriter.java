/*
 * Writes each audio frame to a byte channel as one record: a 4-byte mark, a 4-byte byte length,
 * then the frame bytes. Both ints use native byte order. Writing goes through both this object's
 * lock and the channel's lock, so records from other writers sharing the channel don't interleave.
 */
package tv.quasalia.media.frame.store;

import unnamed.Logger;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.WritableByteChannel;

import junit.framework.Assert;

import tv.quasalia.media.frame.AudioFrame;
import tv.quasalia.media.frame.flow.RawAudioInput;

public class RawAudioStreamWriter implements Closeable, RawAudioInput {
	static final int MARK = 0x61646174;
	private static final int SIZE_OF_INT = 4;

	private WritableByteChannel mByteChannel;
	private boolean mIsFinished = false;

	public RawAudioStreamWriter(WritableByteChannel byteChannel) {
		mByteChannel = byteChannel;
	}

	@Override
	public synchronized void addAudioFrame(AudioFrame frame) {
		synchronized (mByteChannel) {
			// Adding a frame after setAudioFinished fails the assertion.
			Assert.assertFalse(mIsFinished);

			final ByteBuffer tmpBuffer = frame.getByteBuffer();
			// clear() makes the length and the write cover the frame buffer's whole capacity.
			tmpBuffer.clear();

			final int bufferLength = tmpBuffer.remaining();
			try {
				// Writes mark and length to the channel.
				ByteBuffer markBuffer = ByteBuffer.allocate(SIZE_OF_INT);
				markBuffer.order(ByteOrder.nativeOrder());
				markBuffer.clear();
				markBuffer.putInt(MARK);
				markBuffer.flip();
				mByteChannel.write(markBuffer);

				markBuffer.clear();
				markBuffer.putInt(bufferLength);
				markBuffer.flip();
				mByteChannel.write(markBuffer);

				// Writes audio data to the channel.
				mByteChannel.write(tmpBuffer);
			} catch (IOException ex) {
				Logger.exception(ex, null);
				// IO failures are logged, then rethrown unchecked, since addAudioFrame declares no
				// exceptions.
				throw new RuntimeException(ex);
			}
			Logger.debug("wrote audio frame : %d bytes", bufferLength);
		}
	}

	@Override
	public synchronized void setAudioFinished() {
		mIsFinished = true;
	}

	@Override
	public void close() throws IOException {
		// Closes the underlying channel; further adds would then fail when writing.
		mByteChannel.close();
	}
}
