package unnamed;

import java.io.IOException;

/**
 * Runs one write step of a StreamWriter, or cancels it. Which one it does depends on the
 * constructor that built the task.
 */
public final class StreamWriterTask extends NamedTask {
    // 0 writes through the writer, any other value cancels it
    public final int taskType;
    public final StreamWriter writer;

    public StreamWriterTask(StreamWriter streamWriter) {
        super(streamWriter.name + " writer", true);
        this.taskType = 0;
        this.writer = streamWriter;
    }

    @Override
    public final long getDuration() {
        switch (taskType) {
            case 0:
                try {
                    // The task returns 0 only while writeNext reports more to write. A finished
                    // write, a failure and a cancel all return -1.
                    if (writer.writeNext()) {
                        return 0;
                    }
                } catch (IOException e) {
                    writer.fail(e, null);
                }

                return -1;
            default:
                writer.cancel();
                return -1;
        }
    }

    /**
     * This constructor sets taskType to 1, so getDuration cancels the writer instead of writing.
     */
    public StreamWriterTask(String name, StreamWriter streamWriter) {
        super(name, true);
        this.taskType = 1;
        this.writer = streamWriter;
    }
}
