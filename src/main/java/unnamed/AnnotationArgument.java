/*
 * Pairs an annotation instance with the owner handed to the AnnotationValueBase constructor.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class AnnotationArgument extends AnnotationValueBase {
    public final Annotation annotation;

    public AnnotationArgument(AnnotationOwner owner, Annotation annotation) {
        super(owner);
        this.annotation = annotation;
    }
}
