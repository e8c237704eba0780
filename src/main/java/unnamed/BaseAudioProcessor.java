package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Shared buffer and format state. Subclasses report their output format from onConfigure and
 * produce output through resizeBuffer.
 */
public abstract class BaseAudioProcessor implements SampleProcessor {

    /** The current input audio format. */
    public StreamFormat inputFormat;

    /** The current output audio format. */
    public StreamFormat outputFormat;

    public StreamFormat pendingInputFormat;
    public StreamFormat pendingOutputFormat;
    public ByteBuffer buffer;
    public ByteBuffer outputBuffer;
    public boolean inputEnded;

    public BaseAudioProcessor() {
        buffer = EMPTY_BUFFER;
        outputBuffer = EMPTY_BUFFER;
        inputFormat = StreamFormat.NOT_SET;
        outputFormat = StreamFormat.NOT_SET;
        pendingInputFormat = StreamFormat.NOT_SET;
        pendingOutputFormat = StreamFormat.NOT_SET;
    }

    @Override
    public final StreamFormat configure(StreamFormat inputAudioFormat)
            throws UnhandledInputFormatException {
        // Current formats change at once, but the pending formats change only on flush.
        inputFormat = inputAudioFormat;
        outputFormat = onConfigure(inputAudioFormat);
        // When onConfigure returns NOT_SET, the processor is inactive and configure reports
        // NOT_SET.
        return isActive() ? outputFormat : StreamFormat.NOT_SET;
    }

    @Override
    public boolean isActive() {
        return outputFormat != StreamFormat.NOT_SET;
    }

    @Override
    public final void flush() {
        outputBuffer = EMPTY_BUFFER;
        inputEnded = false;
        // The configured formats become pending. buffer keeps its allocation for reuse.
        pendingInputFormat = inputFormat;
        pendingOutputFormat = outputFormat;
        onFlush();
    }

    @Override
    public final void queueEndOfStream() {
        inputEnded = true;
        onQueueEndOfStream();
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer outputBuffer = this.outputBuffer;
        // Output is handed out once. Later calls return EMPTY_BUFFER until resizeBuffer sets new
        // output.
        this.outputBuffer = EMPTY_BUFFER;
        return outputBuffer;
    }

    @Override
    public boolean isEnded() {
        // Ended requires both end of input and all output taken. EMPTY_BUFFER is compared by
        // identity.
        return inputEnded && outputBuffer == EMPTY_BUFFER;
    }

    @Override
    public final void reset() {
        // flush runs first, so onFlush is called before formats are cleared and onReset runs. The
        // pending formats that flush set are then reset to NOT_SET.
        flush();
        buffer = EMPTY_BUFFER;
        inputFormat =  StreamFormat.NOT_SET;
        outputFormat =  StreamFormat.NOT_SET;
        pendingInputFormat =  StreamFormat.NOT_SET;
        pendingOutputFormat =  StreamFormat.NOT_SET;
        onReset();
    }

    /**
     * Ensures {@link #buffer} has a capacity of at least {@code size}, reallocating it if it is
     * smaller, else clearing it. The buffer also becomes the pending output and is returned.
     */
    public final ByteBuffer resizeBuffer(int size) {
        // Capacity only grows, using a direct buffer in native order. Example: capacity 4096 with
        // size 1024 reuses the buffer with limit 4096, not 1024.
        if (buffer.capacity() < size) {
            buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) buffer).clear();
        }
        outputBuffer = buffer;
        return buffer;
    }

    /**
     * See {@link SampleProcessor#configure(StreamFormat)} for details about how implementations
     * should override this method.
     *
     * @param inputAudioFormat The configured input audio format.
     * @throws UnhandledInputFormatException Thrown if the specified format can't be handled as
     *     an input format.
     */
    public abstract StreamFormat onConfigure(StreamFormat inputAudioFormat)
            throws UnhandledInputFormatException;

    /** Called when the processor is flushed. */
    public void onFlush() {
        // Do nothing.
    }

    /** Called when the processor is queued end-of-stream. */
    public void onQueueEndOfStream() {
        // Do nothing
    }

    /** Called when the processor is reset. */
    public void onReset() {
        // Do nothing.
    }
}
