/*
 * Stateless ScreenState; reuse the single shared INSTANCE.
 */
package unnamed;

public final class DefaultEmptyState extends ScreenState {
    public static final DefaultEmptyState INSTANCE = new DefaultEmptyState();
}
