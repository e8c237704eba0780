package unnamed;

/** Stand-in (see MirroringStreamEngine.java): the engine's hook that processes captured PCM before encoding. */
public interface AudioEffect {
    byte[] process(byte[] pcmBuffer);

    byte[] process(byte[] pcmBuffer, byte[] internalPcmBuffer);
}
