package unnamed;

/** Stand-in (see MirroringStreamEngine.java). */
public class FlvPacketizer {
    public final FlvStreamMuxer owner;
    public int channelMode;
    public Object videoHeader;
    public Object audioHeader;
    public boolean isReady;

    public FlvPacketizer(FlvStreamMuxer owner) {
        this.owner = owner;
    }
}
