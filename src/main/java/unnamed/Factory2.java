/*
 * Creates a FactoryProduct from a given AsyncResultFetcher.
 */
package unnamed;

public interface Factory2 {

    FactoryProduct create2(AsyncResultFetcher async);

}
