package unnamed;

/** What a banner shows (BannerData is one); the shrinker left no members in it, and nothing calls any. */
public interface BannerContent {
}
