/*
 * Keeps the state of a dotLottie player for observers. Player state, progress, frame and duration
 * each live in a MutableStateFlow and are exposed through a BoolStateHolder that wraps that same
 * flow. The player itself is optional: play and event posting call it only when it is set, but
 * play updates the state flow either way. State machine events are passed on only if their name
 * has been added to eventNames, which starts empty.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import com.dotlottie.dlplayer.Config;
import com.dotlottie.dlplayer.DotLottiePlayer;
import com.dotlottie.dlplayer.Event;
import com.dotlottie.dlplayer.TypesKt;

import java.util.ArrayList;
import java.util.Locale;

public final class LottiePlayerController {
    public ArrayList eventNames;
    public Config config;
    public DotLottiePlayer player;
    public boolean started;
    public boolean ready;
    /**
     * Starts at PlayerState.INITIAL and is replaced by play and setState.
     */
    public final MutableStateFlow stateFlow = FlowFactory.createFlow(PlayerState.INITIAL);
    public final BoolStateHolder state;
    public final MutableStateFlow progressFlow;
    public final BoolStateHolder progress;
    public final MutableStateFlow frameFlow;
    public final BoolStateHolder frame;
    public final MutableStateFlow durationFlow;
    public final BoolStateHolder duration;
    public final ArrayList listeners = new ArrayList();
    public final ArrayList observers = new ArrayList();

    public LottiePlayerController() {
        Config config;
        // Begins with the library's default Config; the field is not final, so it can be replaced
        // later.
        config = TypesKt.createDefaultConfig();
        this.config = config;
        this.state = new BoolStateHolder(this.stateFlow);
        MutableStateFlow flowProgress = FlowFactory.createFlow(new FinalValue(0));
        this.progressFlow = flowProgress;
        this.progress = new BoolStateHolder(flowProgress);
        MutableStateFlow flowFrame = FlowFactory.createFlow(new FinalValue(0));
        this.frameFlow = flowFrame;
        this.frame = new BoolStateHolder(flowFrame);
        this.eventNames = new ArrayList();
        FlowFactory.createFlow(Boolean.FALSE);
        MutableStateFlow flowDuration = FlowFactory.createFlow(Long.valueOf(0L));
        this.durationFlow = flowDuration;
        this.duration = new BoolStateHolder(flowDuration);
    }

    // Forwards the event to the state machine only when its lowercased name has been registered.
    public static void postEventIfRegistered(LottiePlayerController controller, Event event) {
        // The name is the text before the first "(" of the event's string form, lowercased with
        // Locale.ROOT so matching does not depend on the device locale; a string such as Pause()
        // gives pause.
        String name = (String) CollectionUtils.firstOrNull(StringSplitUtils.split(event.toString(), new String[]{"("}, 0, 6));
        String eventName;
        if (name != null) {
            eventName = name.toLowerCase(Locale.ROOT);
        } else {
            // The fallback uses the full string without lowercasing it.
            eventName = event.toString();
        }
        if (controller.eventNames.contains(eventName)) {
            DotLottiePlayer dotLottiePlayer = controller.player;
            if (dotLottiePlayer != null) {
                dotLottiePlayer.stateMachinePostEvent(event);
            }
        }
    }

    public final void play() {
        DotLottiePlayer dotLottiePlayer = this.player;
        if (dotLottiePlayer != null) {
            dotLottiePlayer.play();
        }
        MutableStateFlow playerState = this.stateFlow;
        // The compare-and-set loop rereads the current value and retries only if another writer
        // changed it between the read and the swap.
        while (true) {
            Object value = playerState.getValue();
            PlayerState newValue = PlayerState.PLAYING;
            if (playerState.compareAndSet(value, newValue)) {
                // started is set only after the state has become PLAYING.
                this.started = true;
                return;
            }
        }
    }

    public final void setState(PlayerState state) {
        MutableStateFlow playerState = this.stateFlow;
        while (true) {
            Object value = playerState.getValue();
            if (playerState.compareAndSet(value, state)) {
                return;
            }
        }
    }
}
