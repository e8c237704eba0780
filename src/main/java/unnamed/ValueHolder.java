/*
 * Mutable holder for one DataBindingBase2 reference, which is null until assigned.
 */
package unnamed;

public final class ValueHolder {
	public DataBindingBase2 value;
}
