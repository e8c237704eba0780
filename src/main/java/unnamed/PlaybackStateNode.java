/*
 * Playback node with two behaviours chosen by mode. In mode 0, start builds a player session from
 * the factory at position 0 and returns an ActivePlaybackNode, while resume, pause and release
 * return this unchanged. In any other mode, resume builds the session at index, and start, pause
 * and release defer to ActivityHelper. attach, getIndex, setSoundEnabled and stop behave the same
 * in both modes.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

public final class PlaybackStateNode extends ActivityHelper {
    public final int mode;
    public final CrashlyticsFileStore factory;
    public final AnimationHolder owner;
    public final int index;
    /**
     * Read only when start or resume sets the volume; a later setSoundEnabled affects only players
     * built afterwards by this node, not the returned ActivePlaybackNode.
     */
    public boolean enabled;

    public PlaybackStateNode(CrashlyticsFileStore crashlyticsFileStore, AnimationHolder animationHolder, int index, boolean enabled, int mode) {
        super();
        this.mode = mode;
        this.factory = crashlyticsFileStore;
        this.owner = animationHolder;
        this.index = index;
        this.enabled = enabled;
    }

    @Override
    public final ActivityHelper stop() {
        return this;
    }

    @Override
    public final ActivityHelper resume() {
        switch (this.mode) {
            case 0:
                return this;
            default:
                // A fresh session is built on every call and seeks to index, not to 0 as in start
                // mode 0.
                PlayerSession buildPlayer = this.factory.buildPlayer();
                PlayerHolder playerHolder = buildPlayer.player;
                playerHolder.seekTo(this.index);
                HandlerHolder handlerHolder = buildPlayer.handlerHolder;
                ((Handler) handlerHolder.handler).post(new ScreenStateTask(handlerHolder, 1));
                buildPlayer.refresh();
                // The deadline is the current uptime plus timeoutMs: uptime 10000 with timeout
                // 5000 gives 15000. With a null timeout, no deadline is scheduled.
                Long timeout = buildPlayer.timeoutMs;
                if (timeout != null) {
                    buildPlayer.scheduleDeadline(buildPlayer.deadline = new UptimeDeadline(SystemClock.uptimeMillis() + timeout.longValue()));
                }
                // Volume is either full (1.0) or muted (0.0), with nothing in between.
                playerHolder.setVolume(this.enabled ? 1.0f : 0.0f);
                playerHolder.prepare();
                // A new node is returned, so callers must replace their reference with the result
                // to track the active player.
                return new ActivePlaybackNode(this.factory, buildPlayer, this.owner, 2);
        }
    }

    @Override
    public final PlaybackSlot attach(RenderTarget renderTarget) {
        int i = this.index;
        AnimationHolder animationHolder = this.owner;
        // retain runs before the mode switch, so every attach retains the target exactly once,
        // whichever mode is set.
        renderTarget.retain();
        switch (this.mode) {
            case 0:
                Handler handler = (Handler) animationHolder.handler;
                // Both branches post the same DispatchTask2 on the owner's handler, call
                // dispatchUpdate and return a slot for this node's index.
                handler.post(new DispatchTask2(animationHolder, i, renderTarget));
                animationHolder.dispatchUpdate();
                return new PlaybackSlot(i);
            default:
                ((Handler) animationHolder.handler).post(new DispatchTask2(animationHolder, i, renderTarget));
                animationHolder.dispatchUpdate();
                return new PlaybackSlot(i);
        }
    }

    @Override
    public final int getIndex() {
        switch (this.mode) {
            case 0:
                return this.index;
            default:
                return this.index;
        }
    }

    @Override
    public ActivityHelper start() {
        switch (this.mode) {
            case 0:
                // Same steps as resume in other modes, except the seek goes to 0 instead of index.
                PlayerSession buildPlayer = this.factory.buildPlayer();
                PlayerHolder playerHolder = buildPlayer.player;
                playerHolder.seekTo(0L);
                HandlerHolder handlerHolder = buildPlayer.handlerHolder;
                ((Handler) handlerHolder.handler).post(new ScreenStateTask(handlerHolder, 1));
                buildPlayer.refresh();
                Long timeout = buildPlayer.timeoutMs;
                if (timeout != null) {
                    buildPlayer.scheduleDeadline(buildPlayer.deadline = new UptimeDeadline(SystemClock.uptimeMillis() + timeout.longValue()));
                }
                playerHolder.setVolume(this.enabled ? 1.0f : 0.0f);
                playerHolder.prepare();
                return new ActivePlaybackNode(this.factory, buildPlayer, this.owner, 2);
            default:
                // Non-zero modes leave starting to ActivityHelper and stay on this node.
                super.start();
                return this;
        }
    }

    @Override
    public final void setSoundEnabled(boolean z) {
        switch (this.mode) {
            case 0:
                this.enabled = z;
                return;
            default:
                this.enabled = z;
                return;
        }
    }

    @Override
    public ActivityHelper pause() {
        switch (this.mode) {
            case 0:
                return this;
            default:
                // Mode 0 ignores pause and release; other modes pass them to ActivityHelper.
                super.pause();
                return this;
        }
    }

    @Override
    public ActivityHelper release() {
        switch (this.mode) {
            case 0:
                return this;
            default:
                super.release();
                return this;
        }
    }
}
