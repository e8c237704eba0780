/*
 * Declares one close operation for resources that must be released.
 */
package unnamed;

public interface ClosableResource {
   void close();
}
