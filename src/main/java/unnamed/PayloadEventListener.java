/*
 * Callback contract for an id-tagged event with a reader, a request, and a reset.
 */
package unnamed;

public interface PayloadEventListener {
    void onEvent(int eventId, ExtractorInputReader extractorInputReader) throws ParseErrorException;

    void onRequest(TimestampSource source, ChunkOutput chunkOutput, CoroutineTarget targetCoroutine);

    void onReset();
}
