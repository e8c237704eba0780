/*
 * Declares one no-argument close operation that each implementer provides.
 */
package unnamed;

public interface CloseableResource {
   void close();
}
