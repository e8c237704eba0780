/*
 * A serial descriptor that defers building its real descriptor until first needed: the given
 * function is wrapped in LazyValue, and every structural query such as element names, indices,
 * counts, kind or serial name forwards to the descriptor it yields. Nullability, inline status and
 * annotations are answered locally, so those calls never run the factory.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class LazySerialDescriptor implements SerialDescriptorType {
    public final LazyValue lazyDelegate;

    public LazySerialDescriptor(Function0 function0) {
        this.lazyDelegate = new LazyValue(function0);
    }

    public final SerialDescriptorType getDelegate() {
        return (SerialDescriptorType) this.lazyDelegate.getValue();
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final int getElementIndex(String name) {
        // Rejects a null name before the delegate is built.
        name.getClass();
        return getDelegate().getElementIndex(name);
    }

    @Override
    public final int getElementsCount() {
        return getDelegate().getElementsCount();
    }

    @Override
    public final String getElementName(int i) {
        return getDelegate().getElementName(i);
    }

    @Override
    public final List getElementAnnotations(int i) {
        return getDelegate().getElementAnnotations(i);
    }

    @Override
    public final SerialDescriptorType getElementDescriptor(int i) {
        return getDelegate().getElementDescriptor(i);
    }

    @Override
    public final List getAnnotations() {
        // Always empty, whatever annotations the delegate carries.
        return EmptyList.INSTANCE;
    }

    @Override
    public final SerialKind getKind() {
        return getDelegate().getKind();
    }

    @Override
    public final String getSerialName() {
        return getDelegate().getSerialName();
    }

    @Override
    public final boolean isElementOptional(int i) {
        return getDelegate().isElementOptional(i);
    }

    @Override
    public final boolean isInline() {
        return false;
    }
}
