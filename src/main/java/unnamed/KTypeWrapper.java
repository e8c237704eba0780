/*
 * Wraps an hd6 and forwards a(), h(), the arguments, the annotations and hashCode to it, adding a
 * prefix to its own toString. equals needs the other object to be a KTypeWrapper whose wrapped
 * type BindingErrors.areEqual accepts. Both classifiers must then be ra6 instances that
 * SubtitleViewer.toJavaClass maps to the same Java class.
 */
package unnamed;

import java.util.List;

public final class KTypeWrapper implements hd6 {

    public final hd6 wrappedType;

    public KTypeWrapper(hd6 wrappedType) {
        this.wrappedType = wrappedType;
    }

    @Override
    public boolean a() {
        return wrappedType.a();
    }


    @Override
    public boolean equals(Object other) {
        if (other == null) return false;

        KTypeWrapper kOtherType = other instanceof KTypeWrapper ? (KTypeWrapper)other : null;
        hd6 type = kOtherType != null ? kOtherType.wrappedType : null;

        if (!BindingErrors.areEqual(wrappedType, type)) return false;

        db6 classifier = wrappedType.h();
        if (!(classifier instanceof ra6)) return false;

        // When other is a KTypeWrapper, its h() forwards to its own wrapped type, so both
        // classifiers come from wrapped types.
        hd6 otherType = other instanceof hd6 ? (hd6)other : null;
        db6 otherClassifier = otherType != null ? otherType.h() : null;

        return ((otherClassifier instanceof ra6)
                && SubtitleViewer.toJavaClass((ra6)classifier).equals(SubtitleViewer.toJavaClass((ra6) otherClassifier)));

    }

    @Override
    public List getArguments() {
        return wrappedType.getArguments();
    }

    @Override
    public db6 h() {
        return wrappedType.h();
    }

    @Override
    public List getAnnotations() {
        return wrappedType.getAnnotations();
    }

    @Override
    public int hashCode() {
        return wrappedType.hashCode();
    }

    @Override
    public String toString() {
        return "KTypeWrapper: " + wrappedType;
    }



}
