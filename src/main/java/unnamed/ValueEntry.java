/*
 * Mutable record of a type code, x and y offsets, an enabled flag and a value.
 */
package unnamed;

public final class ValueEntry {
	public int type;
	public float offsetX;
	public float offsetY;
	public boolean enabled;
	public Object value;
}
