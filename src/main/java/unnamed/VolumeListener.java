package unnamed;

/**
 * Receives progress, state and volume updates, each with an int argument.
 */
public interface VolumeListener {
    void onProgressChanged(int i);

    void onStateChanged(int i);

    void onVolumeChanged(float f, int i);
}
