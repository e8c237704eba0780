/*
 * Declares a single operation that turns an mt value into a jmc.
 */
package unnamed;

public interface ClipRenderer {
	jmc render(mt text);
}
