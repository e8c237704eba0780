package unnamed;

import java.util.Iterator;

/**
 * Changes to nullability and attributes go through the two abstract withers, so a subclass only
 * implements those.
 */
public abstract class AnnotatedType extends BaseType implements TypedListener, ListContract {

    public abstract AnnotatedType withAttributes(AnnotationAttributes annotationAttributes);

    public abstract AnnotatedType withNullability(boolean nullable);

    @Override
    public BaseType makeNullableAsSpecified(boolean nullable) {
        return withNullability(nullable);
    }

    @Override
    public BaseType replaceAttributes(AnnotationAttributes newAttributes) {
        return withAttributes(newAttributes);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        Iterator iterator = getAnnotations().iterator();
        while (iterator.hasNext()) {
            ItemHolder3 annotation = (ItemHolder3) iterator.next();
            sb.append('[').append(AnnotationRenderer.DEFAULT.render(annotation, null)).append("] ");
        }
        sb.append(getBaseName());
        if (!getArguments().isEmpty()) {
            CollectionUtils.appendTo(getArguments(), sb, ", ", "<", ">", null, 112);
        }
        if (isNullable()) {
            sb.append("?");
        }
        return sb.toString();
    }
}
