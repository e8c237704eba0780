package unnamed;

public interface ProcessorFactory {
    /**
     * Builds a Processor for input in the given format.
     */
    Processor create(InputFormat format);
}
