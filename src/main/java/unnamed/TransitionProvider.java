package unnamed;

/**
 * The enter transition takes no input. The exit transition depends on an h21 value.
 */
public interface TransitionProvider {
    tt6 getEnterTransition();

    tt6 getExitTransition(h21 input);
}
