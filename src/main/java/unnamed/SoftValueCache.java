/*
 * Gives each class its own gs8 holder, which starts with an empty SoftReference.
 */
package unnamed;

import java.lang.ref.SoftReference;

public final class SoftValueCache extends ClassValue {
    @Override
    public final Object computeValue(final Class type) {
        gs8 holder = new gs8();
        holder.a = new SoftReference<>(null);
        return holder;
    }
}
