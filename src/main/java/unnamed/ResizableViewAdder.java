/*
 * Runnable that shows a resizable full-screen overlay: kind 0 attaches the mid view and any other
 * kind the post view. In each case it first attaches the view's media and then adds the view to
 * the owner's container. An exception at either step is reported to the owner's event sink as an
 * error event, with that kind's error code and the player's current position.
 */
package unnamed;

import android.widget.FrameLayout;

public final class ResizableViewAdder implements Runnable {
    public final int kind;
    public final ResizableHost owner;

    public ResizableViewAdder(ResizableHost host, int kind) {
        this.kind = kind;
        this.owner = host;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // attachMedia runs first, so if it throws, the view is not added.
                try {
                    ((CustomLayoutFrame)this.owner.midViewFrame).attachMedia();
                    ((FrameLayout)this.owner.container).addView((CustomLayoutFrame)this.owner.midViewFrame);
                } catch (Exception e) {
                    ErrorEvent event = new ErrorEvent(ErrorCode.RESIZABLE_FULL_SCREEN_SHOW_MID_VIEW, null, e, null);
                    EventSink eventSink = (EventSink)this.owner.eventSink;
                    // The position is read at the moment the error is reported.
                    eventSink.report(eventSink.player.getCurrentPositionMs(), event);
                }
                return;
            default:
                try {
                    ((CustomLayoutFrame)this.owner.postViewFrame).attachMedia();
                    ((FrameLayout)this.owner.container).addView((CustomLayoutFrame)this.owner.postViewFrame);
                } catch (Exception e) {
                    ErrorEvent event = new ErrorEvent(ErrorCode.RESIZABLE_FULL_SCREEN_SHOW_POST_VIEW, null, e, null);
                    EventSink eventSink = (EventSink)this.owner.eventSink;
                    eventSink.report(eventSink.player.getCurrentPositionMs(), event);
                }
                return;
        }
    }
}
