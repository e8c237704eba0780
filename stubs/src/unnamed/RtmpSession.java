package unnamed;

/** Stand-in (see MirroringStreamEngine.java). */
public class RtmpSession {
    public Object connection;
}
