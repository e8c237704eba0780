/*
 * Exposes a renderers factory whose video renderers are built as MediaCodecCustomVideoRenderer,
 * and hands each new renderer to one optional listener. buildVideoRenderers ignores
 * extensionRendererMode, enableDecoderFallback and the passed selector. It notifies the listener
 * before appending the renderer to out, so a listener must be set before the player builds its
 * renderers to see them.
 */
package tv.quasalia.media.player;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

import unnamed.BaseRenderersFactory;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public class CustomRenderersFactory extends BaseRenderersFactory {

	public interface Listener {
		void onCustomRendererCreated(MediaCodecCustomVideoRenderer renderer);
	}

	/**
	 * Only one listener is held: setting another replaces it, and null turns notification off.
	 */
	private Listener mListener;

	public CustomRenderersFactory(Context context) {
		super(context);
	}

	@Override
	public void buildVideoRenderers(Context context, int extensionRendererMode,
	                                   MediaCodecSelector mediaCodecSelector, boolean enableDecoderFallback, Handler eventHandler,
	                                   VideoRendererEventListener eventListener, long allowedVideoJoiningTimeMs,
	                                   ArrayList<Renderer> out) {
		// Always built with MediaCodecSelector.DEFAULT; 50 is its maxDroppedFrameCountToNotify.
		final var renderer = new MediaCodecCustomVideoRenderer(context, MediaCodecSelector.DEFAULT, allowedVideoJoiningTimeMs,
				eventHandler, eventListener, 50);
		if (mListener != null) {
			mListener.onCustomRendererCreated(renderer);
		}
		out.add(renderer);
	}

	public void setOnRendererCreatedListener(Listener listener) {
		mListener = listener;
	}

}
