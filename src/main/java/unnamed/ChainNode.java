package unnamed;

/**
 * Written for RenderState's byte-chunk queue: one chunk of a file held in memory. data holds the
 * bytes, of which size bytes starting at offsetInData are the chunk; offsetInFile is where the
 * chunk's first byte lies in the whole stream, so the chunk covers [offsetInFile, offsetInFile + size).
 */
public final class ChainNode {
    public byte[] data;
    public int offsetInData;
    public int offsetInFile;
    public int size;
}
