/*
 * Annotation value that holds a Class, attached to the owner given to the base class.
 */
package unnamed;

public final class ClassRef extends AnnotationValueBase {

    public final Class type;

    public ClassRef(AnnotationOwner annotationOwner, Class cls) {
        super(annotationOwner);
        this.type = cls;
    }
}
