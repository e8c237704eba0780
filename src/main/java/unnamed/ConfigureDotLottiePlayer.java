/*
 * Suspend lambda that applies playback settings to a DotLottie player and then starts frame
 * callbacks. invoke builds a fresh copy bound to the given continuation and runs invokeSuspend on
 * it. That step reads the player's config and writes the captured loop, mode, interpolation, speed
 * and layout into it. It also forces autoplay off and passes empty strings for marker and theme id
 * plus an empty segment list. It then stores the config back and only then posts the frame
 * callback to the choreographer.
 */
package unnamed;

import android.view.Choreographer;

import com.dotlottie.dlplayer.Config;
import com.dotlottie.dlplayer.DotLottiePlayer;
import com.dotlottie.dlplayer.Layout;
import com.dotlottie.dlplayer.Mode;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class ConfigureDotLottiePlayer extends LambdaContinuation implements Function2<Object, Object, Object> {
	public final Choreographer choreographer;
	public final DotLottiePlayer player;
	public final boolean loopAnimation;
	public final Mode mode;
	public final boolean useFrameInterpolation;
	public final float speed;
	public final Layout layout;
	public final DotLottieFrameCallback frameCallback;

	public ConfigureDotLottiePlayer(DotLottiePlayer dlPlayer, boolean loopAnimation, Mode playMode, boolean useFrameInterpolation, float animationSpeed, Layout layout, Choreographer choreographer, DotLottieFrameCallback frameCallback, Continuation completion) {
		super(2, completion);
		this.player = dlPlayer;
		this.loopAnimation = loopAnimation;
		this.mode = playMode;
		this.useFrameInterpolation = useFrameInterpolation;
		this.speed = animationSpeed;
		this.layout = layout;
		this.choreographer = choreographer;
		this.frameCallback = frameCallback;
	}
	
	/**
	 * The value argument is unused; the copy carries the same captured settings and only the
	 * continuation differs.
	 */
	public Continuation create(Object value, Continuation completion) {
		ConfigureDotLottiePlayer task = new ConfigureDotLottiePlayer(this.player, this.loopAnimation, this.mode, this.useFrameInterpolation, this.speed, this.layout, this.choreographer, this.frameCallback, completion);
		return task;
	}

	@Override
	public Object invoke(Object arg1, Object arg2) {
		return ((ConfigureDotLottiePlayer)this.create(((CoroutineScope)arg1), ((Continuation)arg2))).invokeSuspend(Unit.INSTANCE);
	}
	
	public Object invokeSuspend(Object object) {
	    ViewUtils2.throwIfFailure(object);
		Config config = this.player.config();
		config.setLoopAnimation(this.loopAnimation);
		config.setAutoplay(false);
		config.setMode(this.mode);
		config.setUseFrameInterpolation(this.useFrameInterpolation);
		config.setSpeed(this.speed);
		config.setMarker("");
		config.setLayout(this.layout);
		config.setThemeId("");
		config.setSegment(EmptyList.INSTANCE);
		// Writing the config before posting the callback means the new settings are in place by
		// the first callback.
		this.player.setConfig(config);
		this.choreographer.postFrameCallback(this.frameCallback);
		return Unit.INSTANCE;
	}
}
