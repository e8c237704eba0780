/*
 * Function object that forwards a frame to one of two static LiveVideoProducer routines, using the
 * producer and texture framebuffer captured at construction. Mode 0 calls
 * submitVirtualThemeUpdate; any other mode calls bindTrtcSendFrame.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import tv.quasalia.media.broadcast.LiveVideoProducer;

public final class LiveVideoProducerAction implements Function1 {
    public final TextureFramebuffer framebuffer;
    public final int mode;
    public final LiveVideoProducer producer;

    public LiveVideoProducerAction(LiveVideoProducer liveVideoProducer, TextureFramebuffer textureFramebuffer, int i) {
        this.mode = i;
        this.producer = liveVideoProducer;
        this.framebuffer = textureFramebuffer;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // The argument is cast to Frame, so passing another type throws
                // ClassCastException.
                return LiveVideoProducer.submitVirtualThemeUpdate(this.producer, this.framebuffer, (Frame) obj);
            default:
                return LiveVideoProducer.bindTrtcSendFrame(this.producer, this.framebuffer, (Frame) obj);
        }
    }
}
