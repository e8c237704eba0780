package unnamed;

/**
 * One of the shrinker's merged classes; kind (the constructor argument) tells which. Kind 18 is
 * RankingType's FACTORY, on which nothing but getClass() is called. Other kinds' members are still
 * to come with their callers (StartupTask's kind 19 and static settings).
 */
public final class FeatureIntegrityChecker {
    public final int kind;

    public FeatureIntegrityChecker(int kind) {
        this.kind = kind;
    }
}
