/*
 * Drives a DotLottie player one Choreographer frame at a time. Each frame, if a buffer and a
 * bitmap exist and the loop is running, it tries playerLock without blocking. Holding the lock, it
 * advances the player, drains playback events into eventHub state and PlaybackListener calls,
 * drains state-machine events into StateMachineEventListener calls, drains internal events, and
 * then launches a FrameRenderTask when there is something to draw. The callback posts itself again
 * while the player is playing or eventHub.ready is set. The lock is either handed to the render
 * task or released before doFrame returns.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.graphics.Bitmap;
import android.view.Choreographer;

import com.dotlottie.dlplayer.DotLottiePlayer;
import com.dotlottie.dlplayer.DotLottiePlayerEvent;
import com.dotlottie.dlplayer.StateMachinePlayerEvent;
import com.lottiefiles.dotlottie.core.util.StateMachineEventListener;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import kotlinx.coroutines.CoroutineScope;

public final class DotLottieFrameCallback implements Choreographer.FrameCallback {
    public final Choreographer choreographer;
    public final CoroutineScope scope;
    public final za2 dispatcher;
    public final DotLottiePlayer player;
    /**
     * frameBuffer and frameBitmap must both hold a value before any frame does work, including
     * posting itself again.
     */
    public final MutableState frameBuffer;
    public final MutableState frameBitmap;
    public final LottiePlayerController eventHub;
    /**
     * Boolean state; while it is true, a render is launched even on a frame where the tick
     * produced nothing new.
     */
    public final MutableState redrawFlag;
    public final MutableState renderState;
    /**
     * Guards the player between this callback and the render task; doFrame only ever calls
     * tryLock, so the frame thread never waits on it.
     */
    public final vs8 playerLock;
    /**
     * Starts true; once it is false, doFrame returns at once without posting itself again, which
     * ends the frame loop.
     */
    public boolean isRunning;

    public DotLottieFrameCallback(vs8 mutex, DotLottiePlayer dotLottiePlayer, LottiePlayerController lottiePlayerController, Choreographer choreographer, CoroutineScope coroutineScope, za2 coroutineDispatcher, MutableState bufferState, MutableState bitmapState, MutableState redrawState, MutableState renderState) {
        this.playerLock = mutex;
        this.player = dotLottiePlayer;
        this.eventHub = lottiePlayerController;
        this.choreographer = choreographer;
        this.scope = coroutineScope;
        this.dispatcher = coroutineDispatcher;
        this.frameBuffer = bufferState;
        this.frameBitmap = bitmapState;
        this.redrawFlag = redrawState;
        this.renderState = renderState;
        this.isRunning = true;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        boolean stateMachineTick;
        ArrayList<PlaybackListener> observers = this.eventHub.observers;
        ArrayList<StateMachineEventListener> stateMachineListeners = this.eventHub.stateMachineListeners;
        MutableState frameBuffer = this.frameBuffer;
        // This early return also skips postFrameCallback, so the chain stops until something posts
        // the callback again.
        if (frameBuffer.getValue() == null || this.frameBitmap.getValue() == null || !this.isRunning) {
            return;
        }
        // If the previous frame's render task still holds the lock, the else path at the end skips
        // the tick and only posts the callback again.
        if (this.playerLock.tryLock()) {
            if (this.eventHub.ready) {
                // The boolean from either tick decides later whether a render is needed; the
                // state-machine tick is used only when eventHub.ready is set.
                stateMachineTick = this.player.stateMachineTick();
            } else {
                stateMachineTick = this.player.tick();
            }
            while (true) {
                // Events are drained until pollEvent returns null, so everything this tick
                // produced is handled before rendering.
                DotLottiePlayerEvent pollEvent = this.player.pollEvent();
                if (pollEvent == null) {
                    break;
                }
                // Load sets LOADED and calls onStart on every observer, in list order.
                if (pollEvent instanceof DotLottiePlayerEvent.Load) {
                    this.eventHub.setState(PlayerState.LOADED);
                    Iterator<PlaybackListener> it = observers.iterator();
                    while (it.hasNext()) {
                        it.next().onStart();
                    }
                } else if (pollEvent instanceof DotLottiePlayerEvent.LoadError) {
                    // Every observer gets a new generic Throwable; the event's own details are not
                    // passed on.
                    this.eventHub.setState(PlayerState.ERROR);
                    for (PlaybackListener playbackListener : observers) {
                        playbackListener.getClass();
                        playbackListener.onError(new Throwable("Load error occurred"));
                    }
                } else if (pollEvent instanceof DotLottiePlayerEvent.Play) {
                    this.eventHub.setState(PlayerState.PLAYING);
                    Iterator<PlaybackListener> it2 = observers.iterator();
                    while (it2.hasNext()) {
                        it2.next().onPlay();
                    }
                } else if (pollEvent instanceof DotLottiePlayerEvent.Pause) {
                    // Pause and Stop update eventHub state only; the loops over observers call no
                    // listener method.
                    this.eventHub.setState(PlayerState.PAUSED);
                    Iterator<PlaybackListener> it3 = observers.iterator();
                    while (it3.hasNext()) {
                        it3.next().getClass();
                    }
                } else if (pollEvent instanceof DotLottiePlayerEvent.Stop) {
                    this.eventHub.setState(PlayerState.STOPPED);
                    Iterator<PlaybackListener> it4 = observers.iterator();
                    while (it4.hasNext()) {
                        it4.next().getClass();
                    }
                } else if (pollEvent instanceof DotLottiePlayerEvent.Frame) {
                    // Frame, Render and Loop events leave the player state unchanged.
                    for (PlaybackListener playbackListener2 : observers) {
                        ((DotLottiePlayerEvent.Frame) pollEvent).getFrameNo();
                        playbackListener2.getClass();
                    }
                } else if (pollEvent instanceof DotLottiePlayerEvent.Render) {
                    for (PlaybackListener playbackListener3 : observers) {
                        ((DotLottiePlayerEvent.Render) pollEvent).getFrameNo();
                        playbackListener3.getClass();
                    }
                } else if (pollEvent instanceof DotLottiePlayerEvent.Loop) {
                    for (PlaybackListener playbackListener4 : observers) {
                        ((DotLottiePlayerEvent.Loop) pollEvent).getLoopCount_pVg5ArA();
                        playbackListener4.getClass();
                    }
                } else if (pollEvent instanceof DotLottiePlayerEvent.Complete) {
                    // Complete sets COMPLETED and calls onComplete on each observer.
                    this.eventHub.setState(PlayerState.COMPLETED);
                    Iterator<PlaybackListener> it5 = observers.iterator();
                    while (it5.hasNext()) {
                        it5.next().onComplete();
                    }
                }
            }
            while (true) {
                // Second queue: each state-machine event goes to every StateMachineEventListener
                // with its payload until the queue returns null.
                StateMachinePlayerEvent stateMachinePollEvent = this.player.stateMachinePollEvent();
                if (stateMachinePollEvent == null) {
                    break;
                } else {
                    if (stateMachinePollEvent instanceof StateMachinePlayerEvent.Start) {
                        Iterator<StateMachineEventListener> it6 = stateMachineListeners.iterator();
                        while (it6.hasNext()) {
                            it6.next().onStart();
                        }
                    } else if (stateMachinePollEvent instanceof StateMachinePlayerEvent.Stop) {
                        Iterator<StateMachineEventListener> it7 = stateMachineListeners.iterator();
                        while (it7.hasNext()) {
                            it7.next().onStop();
                        }
                    } else if (stateMachinePollEvent instanceof StateMachinePlayerEvent.Transition) {
                        Iterator<StateMachineEventListener> it8 = stateMachineListeners.iterator();
                        while (it8.hasNext()) {
                            // Listeners receive the previous state first and the new state second.
                            StateMachinePlayerEvent.Transition transition = (StateMachinePlayerEvent.Transition) stateMachinePollEvent;
                            it8.next().onTransition(transition.getPreviousState(), transition.getNewState());
                        }
                    } else if (stateMachinePollEvent instanceof StateMachinePlayerEvent.StateEntered) {
                        Iterator<StateMachineEventListener> it9 = stateMachineListeners.iterator();
                        while (it9.hasNext()) {
                            it9.next().onStateEntered(((StateMachinePlayerEvent.StateEntered) stateMachinePollEvent).getState());
                        }
                    } else if (stateMachinePollEvent instanceof StateMachinePlayerEvent.StateExit) {
                        Iterator<StateMachineEventListener> it10 = stateMachineListeners.iterator();
                        while (it10.hasNext()) {
                            it10.next().onStateExit(((StateMachinePlayerEvent.StateExit) stateMachinePollEvent).getState());
                        }
                    } else if (stateMachinePollEvent instanceof StateMachinePlayerEvent.CustomEvent) {
                        Iterator<StateMachineEventListener> it11 = stateMachineListeners.iterator();
                        while (it11.hasNext()) {
                            it11.next().onCustomEvent(((StateMachinePlayerEvent.CustomEvent) stateMachinePollEvent).getMessage());
                        }
                    } else if (stateMachinePollEvent instanceof StateMachinePlayerEvent.Error) {
                        Iterator<StateMachineEventListener> it12 = stateMachineListeners.iterator();
                        while (it12.hasNext()) {
                            it12.next().onError(((StateMachinePlayerEvent.Error) stateMachinePollEvent).getMessage());
                        }
                    } else if (stateMachinePollEvent instanceof StateMachinePlayerEvent.StringInputChange) {
                        Iterator<StateMachineEventListener> it13 = stateMachineListeners.iterator();
                        while (it13.hasNext()) {
                            StateMachinePlayerEvent.StringInputChange stringInputChange = (StateMachinePlayerEvent.StringInputChange) stateMachinePollEvent;
                            it13.next().onStringInputValueChange(stringInputChange.getName(), stringInputChange.getOldValue(), stringInputChange.getNewValue());
                        }
                    } else if (stateMachinePollEvent instanceof StateMachinePlayerEvent.NumericInputChange) {
                        Iterator<StateMachineEventListener> it14 = stateMachineListeners.iterator();
                        while (it14.hasNext()) {
                            StateMachinePlayerEvent.NumericInputChange numericInputChange = (StateMachinePlayerEvent.NumericInputChange) stateMachinePollEvent;
                            it14.next().onNumericInputValueChange(numericInputChange.getName(), numericInputChange.getOldValue(), numericInputChange.getNewValue());
                        }
                    } else if (stateMachinePollEvent instanceof StateMachinePlayerEvent.BooleanInputChange) {
                        Iterator<StateMachineEventListener> it15 = stateMachineListeners.iterator();
                        while (it15.hasNext()) {
                            StateMachinePlayerEvent.BooleanInputChange booleanInputChange = (StateMachinePlayerEvent.BooleanInputChange) stateMachinePollEvent;
                            it15.next().onBooleanInputValueChange(booleanInputChange.getName(), booleanInputChange.getOldValue(), booleanInputChange.getNewValue());
                        }
                    } else if (stateMachinePollEvent instanceof StateMachinePlayerEvent.InputFired) {
                        Iterator<StateMachineEventListener> it16 = stateMachineListeners.iterator();
                        while (it16.hasNext()) {
                            it16.next().onInputFired(((StateMachinePlayerEvent.InputFired) stateMachinePollEvent).getName());
                        }
                    }
                }
            }
            // Internal events are drained each frame until the player returns null; the ones
            // starting with "OpenUrl: " are also split at " | Target: ".
            String internalEvent = this.player.stateMachinePollInternalEvent();
            while (internalEvent != null) {
                if (xvb.n0(internalEvent, "OpenUrl: ", false)) {
                    String target = qvb.P0(internalEvent, "OpenUrl: ", internalEvent);
                    if (qvb.q0(target, " | Target: ", false)) {
                        qvb.S0(target, " | Target: ");
                    }
                }
                internalEvent = this.player.stateMachinePollInternalEvent();
            }
            MutableState redrawFlag = this.redrawFlag;
            boolean launched;
            // A render starts when the tick reported a change or redrawFlag is true. Tick false
            // and flag true gives redrawOnly true; tick true gives redrawOnly false whatever the
            // flag; both false means no task, and the lock is released below.
            if (!stateMachineTick && !((Boolean) redrawFlag.getValue())) {
                launched = false;
            } else {
                boolean redrawOnly = !stateMachineTick && (Boolean) redrawFlag.getValue();
                // The task gets the buffer, the lock, the bitmap, this callback, redrawOnly and
                // both states, and runs on the given dispatcher within scope.
                pt7.P(this.scope, this.dispatcher, null, new FrameRenderTask((ByteBuffer) frameBuffer.getValue(), this.playerLock, (Bitmap) this.frameBitmap.getValue(), this, redrawOnly, this.renderState, this.redrawFlag, null), 2);
                launched = true;
            }
            // The next frame is posted while the lock is still held; that frame's tryLock decides
            // whether it can tick. If the player is neither playing nor ready, the loop stops
            // here.
            if (this.player.isPlaying() || this.eventHub.ready) {
                this.choreographer.postFrameCallback(this);
            }
            if (launched) {
                return;
            }
            // The render task releases the lock itself; otherwise release it here.
            this.playerLock.e(null);
            return;
        }
        // Lock busy: nothing advances this frame, but the loop stays alive under the same
        // condition as above.
        if (this.player.isPlaying() || this.eventHub.ready) {
            this.choreographer.postFrameCallback(this);
        }
    }
}
