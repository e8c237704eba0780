/*
 * Kotlin one-argument function that forwards its argument to one of LiveVideoProducer's static
 * callbacks for a fixed producer, with kind choosing the callback.
 */
package unnamed;

import tv.quasalia.media.broadcast.LiveVideoProducer;
import kotlin.jvm.functions.Function1;

public final class LiveVideoProducerAction2 implements Function1 {
    public final int kind;
    public final LiveVideoProducer producer;

    @Override
    public final Object invoke(Object param) {
        int kind = this.kind;
        LiveVideoProducer producer = this.producer;
        // Kind 0 expects camera details, 1 an exception, 2 a Boolean, and 3 through 5 a render
        // context. Any other kind, including 6, falls to the default and also expects a render
        // context, so a mismatched argument fails its cast.
        switch (kind) {
            case 0:
                return LiveVideoProducer.onCameraInfoChanged(producer, (CameraDetails) param);
            case 1:
                return LiveVideoProducer.showErrorAndRecord(producer, (Exception) param);
            case 2:
                return LiveVideoProducer.onVirtualThemeFeatureChanged(producer, (Boolean) param);
            case 3:
                return LiveVideoProducer.tickSkipFrames(producer, (RenderContext) param);
            case 4:
                return LiveVideoProducer.applyMaskTexture(producer, (RenderContext) param);
            case 5:
                return LiveVideoProducer.createRenderSurface(producer, (RenderContext) param);
            default:
                return LiveVideoProducer.setBlendTextureId(producer, (RenderContext) param);
        }
    }

    /**
     * Nothing checks kind here; it is only acted on when invoke runs.
     */
    public LiveVideoProducerAction2(LiveVideoProducer producer, int kind) {
        this.kind = kind;
        this.producer = producer;
    }
}
