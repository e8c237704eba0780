/*
 * Supplies a RadioVideoProducer for a broadcast activity each time it is invoked, with kind
 * choosing how.
 */
package unnamed;

import tv.quasalia.android.RadioBroadcastActivity;
import tv.quasalia.media.broadcast.RadioVideoProducer;
import kotlin.jvm.functions.Function0;

public final class RadioVideoProducerFactory implements Function0 {
    public final int kind;
    public final RadioBroadcastActivity activity;

    public RadioVideoProducerFactory(RadioBroadcastActivity radioBroadcastActivity, int kind) {
        this.kind = kind;
        this.activity = radioBroadcastActivity;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        int kind = this.kind;
        RadioBroadcastActivity radioBroadcastActivity = this.activity;
        // Kind 0 builds a new producer, passing false, on every call; any other kind returns
        // whatever the activity's getRadioProducer gives.
        switch (kind) {
            case 0:
                return new RadioVideoProducer(radioBroadcastActivity, false);
            default:
                return radioBroadcastActivity.getRadioProducer();
        }
    }
}
