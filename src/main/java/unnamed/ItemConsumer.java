package unnamed;

/** What ItemSource2 hands its items to; the shrinker left no members in it, and nothing calls any. */
public interface ItemConsumer {
}
