package unnamed;

/**
 * Written from MediaCodecWrapper.setCallback (in no file of the tree): the callback a codec wrapper is
 * given; the shrinker left no members in it, and nothing implements or calls it.
 */
public interface Sample {
}
