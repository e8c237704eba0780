/*
 * Holds a single Source reference set at construction.
 */
package unnamed;

public final class ResultHolder2 {

    public final Source source;

    public ResultHolder2(Source source) {
        this.source = source;
    }
}
