package unnamed;

/** The shared text configuration that SharedInstances2 keeps; the shrinker left no members in it. */
public final class PlatformTextConfig {
}
