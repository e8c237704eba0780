/*
 * Contract with two mapping entry points: apply, which also receives a MappingScope, and map.
 */
package unnamed;

public interface ResultMapper {
    Object apply(MappingScope scope, Object obj);

    Object map(Object obj);
}
