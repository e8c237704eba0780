/*
 * Creates a ChangeCallback from a drawable owner, an animation composition and a disposable
 * registry.
 */
package unnamed;

public interface Factory {
    ChangeCallback create(DrawableOwner owner, AnimationComposition composition, DisposableRegistry registry);
}
