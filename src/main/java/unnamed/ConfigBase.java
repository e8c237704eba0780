package unnamed;

/** Supertype of BaseRewardConfig; the shrinker left no members in it, and nothing calls any. */
public abstract class ConfigBase {
}
