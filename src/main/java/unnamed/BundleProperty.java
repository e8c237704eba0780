/*
 * Delegates a Kotlin property to the Bundle of a Recoverable holder, keyed by the property name,
 * with a Boolean field as cached copy and default. setValue writes both the field and the bundle;
 * getValue prefers the bundle entry and falls back to the field, which starts as FALSE. Both
 * variant values run identical code in every method, so variant only picks between equal switch
 * arms.
 */
package unnamed;

import tv.quasalia.util.Recoverable;
import kotlin.reflect.KProperty;

public final class BundleProperty implements PropertyDelegate {
    public final int variant;
    public final Recoverable holder;
    /**
     * Last value set, or FALSE before any set; it is returned when the bundle has no entry for the
     * name.
     */
    public Boolean value;

    public BundleProperty(Recoverable recoverableHolder, int i) {
        this.variant = i;
        switch (i) {
            case 1:
                this.value = Boolean.FALSE;
                this.holder = recoverableHolder;
                break;
            default:
                this.value = Boolean.FALSE;
                this.holder = recoverableHolder;
                break;
        }
    }

    @Override // unnamed.PropertyDelegate
    public final void setValue(Object thisRef, KProperty property, Object newValue) {
        Recoverable recoverable = this.holder;
        switch (this.variant) {
            case 0: {
                // The cast comes first: a non-null value that is not a Boolean throws
                // ClassCastException before anything is stored, so a Boolean always reaches the
                // final putBoolean branch.
                this.value = (Boolean) newValue;
                // The key is the property name, so two delegated properties with the same name on
                // one holder share one bundle entry.
                String name = property.getName();
                if (newValue instanceof String) {
                    recoverable.getBundle().putString(name, (String) newValue);
                } else if (newValue instanceof Integer) {
                    recoverable.getBundle().putInt(name, ((Number) newValue).intValue());
                } else if (newValue instanceof Short) {
                    recoverable.getBundle().putShort(name, ((Number) newValue).shortValue());
                } else if (newValue instanceof Long) {
                    recoverable.getBundle().putLong(name, ((Number) newValue).longValue());
                } else if (newValue instanceof Byte) {
                    recoverable.getBundle().putByte(name, ((Number) newValue).byteValue());
                } else if (newValue instanceof byte[]) {
                    recoverable.getBundle().putByteArray(name, (byte[]) newValue);
                } else if (newValue instanceof Character) {
                    recoverable.getBundle().putChar(name, (Character) newValue);
                } else if (newValue instanceof char[]) {
                    recoverable.getBundle().putCharArray(name, (char[]) newValue);
                } else if (newValue instanceof CharSequence) {
                    recoverable.getBundle().putCharSequence(name, (CharSequence) newValue);
                } else if (newValue instanceof Float) {
                    recoverable.getBundle().putFloat(name, ((Number) newValue).floatValue());
                } else {
                    // A null newValue is already cached in the field, then fails here when
                    // unboxing for putBoolean throws NullPointerException, and the bundle is left
                    // unchanged.
                    recoverable.getBundle().putBoolean(name, (Boolean) newValue);
                }
                return;
            }
            default: {
                this.value = (Boolean) newValue;
                String name = property.getName();
                if (newValue instanceof String) {
                    recoverable.getBundle().putString(name, (String) newValue);
                } else if (newValue instanceof Integer) {
                    recoverable.getBundle().putInt(name, ((Number) newValue).intValue());
                } else if (newValue instanceof Short) {
                    recoverable.getBundle().putShort(name, ((Number) newValue).shortValue());
                } else if (newValue instanceof Long) {
                    recoverable.getBundle().putLong(name, ((Number) newValue).longValue());
                } else if (newValue instanceof Byte) {
                    recoverable.getBundle().putByte(name, ((Number) newValue).byteValue());
                } else if (newValue instanceof byte[]) {
                    recoverable.getBundle().putByteArray(name, (byte[]) newValue);
                } else if (newValue instanceof Character) {
                    recoverable.getBundle().putChar(name, (Character) newValue);
                } else if (newValue instanceof char[]) {
                    recoverable.getBundle().putCharArray(name, (char[]) newValue);
                } else if (newValue instanceof CharSequence) {
                    recoverable.getBundle().putCharSequence(name, (CharSequence) newValue);
                } else if (newValue instanceof Float) {
                    recoverable.getBundle().putFloat(name, ((Number) newValue).floatValue());
                } else {
                    recoverable.getBundle().putBoolean(name, (Boolean) newValue);
                }
                return;
            }
        }
    }

    @Override // unnamed.PropertyDelegate
    public final Object getValue(Object thisRef, KProperty property) {
        Recoverable recoverable = this.holder;
        switch (this.variant) {
            case 0: {
                // A missing entry yields the cached field; an entry of another type under the same
                // name throws ClassCastException on the cast.
                Object stored = recoverable.getBundle().get(property.getName());
                return (Boolean) (stored == null ? this.value : stored);
            }
            default: {
                Object stored = recoverable.getBundle().get(property.getName());
                return (Boolean) (stored == null ? this.value : stored);
            }
        }
    }
}
