/*
 * Maps an object to an integer index through getIndex.
 */
package unnamed;

public interface IndexProvider {
    int getIndex(Object obj);
}
