package unnamed;

/**
 * A loaded value with the version of the load that produced it (InitialState is the first, version
 * 0, before anything loaded); its readers turn it into the screen's state.
 */
public abstract class ChannelSource {
    public abstract int getVersion();

    public abstract Object getValue();
}
