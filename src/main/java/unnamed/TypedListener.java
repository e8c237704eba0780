/*
 * Extends BaseListener without declaring any methods of its own.
 */
package unnamed;

public interface TypedListener extends BaseListener {
}
