/*
 * Contract for resolving a TypeDescriptor into a PendingResult, plus a readiness check.
 */
package unnamed;

public interface RequestResolver {

  PendingResult resolve(TypeDescriptor descriptor);

  boolean isReady();
}
