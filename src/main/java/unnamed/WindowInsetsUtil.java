package unnamed;

/**
 * The record screens' name for WindowInsetsHelper (applyEdgeToEdge and the other statics are its).
 */
public abstract class WindowInsetsUtil extends WindowInsetsHelper {
}
