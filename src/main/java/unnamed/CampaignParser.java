package unnamed;

/** The model of a StyledImageView; the shrinker left no members in it, and nothing calls any. */
public interface CampaignParser {
}
