/*
 * Declares a source that resolves one annotation for a key and returns a collection of
 * annotations.
 */
package unnamed;

import java.util.Collection;

public interface AnnotationSource extends Annotatable {
    ResolvedAnnotation resolveAnnotation(ItemKey key);

    Collection getAnnotations();
}
