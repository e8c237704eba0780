package unnamed;

/**
 * Scroll state with position, velocity and completion.
 */
public interface ScrollState2 {
    /**
     * Whether the scroll has completed.
     */
    boolean isFinished();

    /**
     * Current position.
     */
    float getCurrentPosition();

    /**
     * Current velocity.
     */
    float getVelocity();
}
