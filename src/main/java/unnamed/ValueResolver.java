/*
 * Contract for resolvers that report whether they accept a value and then resolve it using two
 * ints and a context.
 */
package unnamed;

public interface ValueResolver {
    boolean canHandle(Object obj);

    ResolvedValue resolve(Object obj, int i, int i2, ResolveContext resolveContext);
}
