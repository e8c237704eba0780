/*
 * Forwards one listener callback, chosen at construction, with the stored key and extra data. Mode
 * 0 reports an audio-attributes change, and any other mode reports a seek back.
 */
package unnamed;

public final class ActionInvoker implements Consumer2 {

    public final int mode;
    public final CacheKey3 key;
    public final EventData extra;

    public ActionInvoker(CacheKey3 key, EventData extra, int i) {
        this.mode = i;
        this.key = key;
        this.extra = extra;
    }

    @Override
    public final void invoke(Object listener) {
        // The listener must be a PlayerListener2, or the cast throws ClassCastException.
        switch (mode) {
            case 0:
                PlayerListener2 listener0 = (PlayerListener2) listener;
                listener0.onAudioAttributesChanged(key, extra);
                return;

            default:
                PlayerListener2 listener2 = (PlayerListener2) listener;
                listener2.onSeekBack(key, extra);
                return;
        }
    }
}
