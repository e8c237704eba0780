package unnamed;

public interface ByteArrayEncoder {

    default ParseResult encodeBytes(int i, int i2, byte[] bArr) {
        ImmutableListBuilder immutableListBuilder = ImmutableList.builder();
        // Every item written for bArr from offset i is collected into one immutable list, which is
        // returned as the result.
        writeBytes(bArr, i, i2, TwilightCache.DEFAULT, new MultiModeListener(immutableListBuilder, 22));
        return new ListParseResult(immutableListBuilder.build());
    }

    default void reset() {
    }

    void writeBytes(byte[] bArr, int i, int i2, TwilightCache twilightCache, ResultCallback4 resultCallback4);
}
