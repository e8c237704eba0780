package unnamed;

/**
 * Listener type named by LiveStateListener, TypedHolder3's player-state constructor and
 * VariantHolder; the shrinker left no member of it that these callers call.
 */
public interface StateListener {
}
