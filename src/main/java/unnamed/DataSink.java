/*
 * Callback that receives an okio Buffer of data from its caller.
 */
package unnamed;

public interface DataSink {
    void accept(okio.Buffer dataBuffer);
}
