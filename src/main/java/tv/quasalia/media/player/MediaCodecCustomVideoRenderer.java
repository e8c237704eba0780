/*
 * Tracks the presentation time of the most recently rendered video frame so other threads can read
 * it through getLastRenderedTimeUs. Each output buffer's timestamp is recorded as pending and a
 * waiting flag is raised before the buffer goes to the base renderer. Afterwards, the decoder's
 * rendered-buffer counter is compared with the value read beforehand, and the pending timestamp
 * becomes the last-rendered one only if the counter grew. While the flag is up, readers get the
 * pending timestamp. The three constructors differ only in how many parameters their matching
 * createParams overload fills in.
 */
package tv.quasalia.media.player;

import android.content.Context;
import android.os.Handler;

import androidx.media3.common.Format;

import java.nio.ByteBuffer;

import unnamed.BaseVideoRenderer;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import unnamed.Logger;
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import unnamed.VideoRendererParams;

public class MediaCodecCustomVideoRenderer extends BaseVideoRenderer {

	/**
	 * Stays 0 until some buffer has raised renderedOutputBufferCount.
	 */
	private volatile long mLastRenderedFrameUs = 0;

	private volatile long mNextRenderedFrameUs = 0;
	/**
	 * True only while the base renderer is handling the buffer whose pts is in
	 * mNextRenderedFrameUs.
	 */
	private volatile boolean mWaiting = false;
	public long getLastRenderedTimeUs() {
		// Example: while a buffer with pts 40000 is being handled, this returns 40000 even if that
		// buffer ends up dropped; after the call it returns the pts of the last buffer that raised
		// the rendered counter.
		return mWaiting ? mNextRenderedFrameUs : mLastRenderedFrameUs;
	}

	public MediaCodecCustomVideoRenderer(Context context, MediaCodecSelector MediaCodecSelector, long allowedJoiningTimeMs, Handler eventHandler, VideoRendererEventListener eventListener, int maxDroppedFrameCountToNotify) {
		super(createParams(context, MediaCodecSelector, allowedJoiningTimeMs, eventHandler, eventListener, maxDroppedFrameCountToNotify));
		mLastRenderedFrameUs = 0;
	}

	public MediaCodecCustomVideoRenderer(Context context, MediaCodecSelector MediaCodecSelector, long allowedJoiningTimeMs) {
		super(createParams(context, MediaCodecSelector, allowedJoiningTimeMs));
		mLastRenderedFrameUs = 0;
	}

	public MediaCodecCustomVideoRenderer(Context context, MediaCodecSelector MediaCodecSelector) {
		super(createParams(context, MediaCodecSelector));
		mLastRenderedFrameUs = 0;
	}

	@Override
	public boolean processOutputBuffer(long positionUs, long elapsedRealtimeUs, MediaCodecAdapter codec, ByteBuffer buffer, int bufferIndex, int bufferFlags, int sampleCount, long bufferPresentationTimeUs, boolean isDecodeOnlyBuffer, boolean isLastBuffer, Format format) throws ExoPlaybackException {
		// bufferPresentationTimeUs is frame's pts in microseconds
		final int renderedOutputBufferCount = this.decoderCounters.renderedOutputBufferCount;

		// Written before the flag, so a reader that sees mWaiting true (it reads the flag first)
		// also sees this buffer's pts.
		mNextRenderedFrameUs = bufferPresentationTimeUs;
		mWaiting = true;
		boolean processed = false;
		try {
			processed = super.processOutputBuffer(positionUs, elapsedRealtimeUs, codec, buffer, bufferIndex, bufferFlags, sampleCount, bufferPresentationTimeUs, isDecodeOnlyBuffer, isLastBuffer, format);
		} catch (ExoPlaybackException e) {
			// The flag is cleared so readers fall back to the last rendered pts, and the exception
			// is rethrown unchanged.
			Logger.logException(e, null);
			mWaiting = false;
			throw e;
		}

		// store last render frame's pts in microseconds
		if (this.decoderCounters.renderedOutputBufferCount > renderedOutputBufferCount) {
			// A rise in renderedOutputBufferCount during the call means this buffer was counted as
			// rendered; a dropped or skipped buffer keeps the previous value.
			mLastRenderedFrameUs = bufferPresentationTimeUs;
		}
		mWaiting = false;
		return processed;
	}

	/**
	 * Fills every field the full constructor receives; the shorter overloads leave the remaining
	 * fields at VideoRendererParams defaults.
	 */
	private static VideoRendererParams createParams(Context context, MediaCodecSelector MediaCodecSelector, long allowedJoiningTimeMs, Handler eventHandler, VideoRendererEventListener eventListener, int maxDroppedFrameCountToNotify) {
		VideoRendererParams params = new VideoRendererParams(context);
		params.mediaCodecSelector = MediaCodecSelector;
		params.allowedJoiningTimeMs = allowedJoiningTimeMs;
		params.eventHandler = eventHandler;
		params.eventListener = eventListener;
		params.maxDroppedFramesToNotify = maxDroppedFrameCountToNotify;
		return params;
	}

	private static VideoRendererParams createParams(Context context, MediaCodecSelector MediaCodecSelector, long allowedJoiningTimeMs) {
		VideoRendererParams params = new VideoRendererParams(context);
		params.mediaCodecSelector = MediaCodecSelector;
		params.allowedJoiningTimeMs = allowedJoiningTimeMs;
		return params;
	}

	private static VideoRendererParams createParams(Context context, MediaCodecSelector MediaCodecSelector) {
		VideoRendererParams params = new VideoRendererParams(context);
		params.mediaCodecSelector = MediaCodecSelector;
		return params;
	}
}
