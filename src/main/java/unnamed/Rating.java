/*
 * Base for ratings that can be written to a Bundle. fromBundle restores one from a Bundle by
 * reading an integer type under keyRatingType and building one of four subclasses. Each subclass
 * falls back to its no-argument or unrated form when its own marker key is absent.
 */
package unnamed;

import android.os.Bundle;

public abstract class Rating {
    public static final String keyRatingType;

    static {
        int sdkInt = MediaUtil.SDK_INT;
        // Integer.toString(0, 36) gives "0", so the type is stored under key "0".
        keyRatingType = Integer.toString(0, 36);
    }

    public abstract boolean isRated();

    public abstract Bundle toBundle();

    public static Rating fromBundle(Bundle bundle) {
        // A missing type reads as -1, which falls to the default branch.
        int ratingType = bundle.getInt(keyRatingType, -1);
        switch (ratingType) {
            case 0: {
                String hasHeartKey = HeartRating.keyHasHeart;
                // Rereads the type as a precondition for the heart branch; each branch below does
                // the same with its own number.
                Checks.checkCondition(bundle.getInt(keyRatingType, -1) == 0);
                // Without the has-heart flag the no-argument HeartRating is built, and the heart
                // value is not read.
                return bundle.getBoolean(HeartRating.keyHasHeart, false) ? new HeartRating(bundle.getBoolean(HeartRating.keyIsHeart, false)) : new HeartRating();
            }
            case 1: {
                String percentKey = PercentageRating.keyPercent;
                Checks.checkCondition(bundle.getInt(keyRatingType, -1) == 1);
                float percent = bundle.getFloat(PercentageRating.keyPercent, -1.0F);
                // -1.0 marks an unrated percentage.
                return percent != -1.0F ? new PercentageRating(percent) : new PercentageRating();
            }
            case 2: {
                String maxStarKey = StarRating.keyMaxStar;
                Checks.checkCondition(bundle.getInt(keyRatingType, -1) == 2);
                // Max stars default to 5. A star value of -1.0 builds a rating that has only the
                // maximum.
                int maxStar = bundle.getInt(StarRating.keyMaxStar, 5);
                float starRating = bundle.getFloat(StarRating.keyStarRating, -1.0F);
                return starRating == -1.0F ? new StarRating(maxStar) : new StarRating(maxStar, starRating);
            }
            case 3: {
                String thumbDownKey = ThumbUpThumbDownRating.keyThumbDown;
                Checks.checkCondition(bundle.getInt(keyRatingType, -1) == 3);
                return bundle.getBoolean(ThumbUpThumbDownRating.keyThumbDown, false) ? new ThumbUpThumbDownRating(bundle.getBoolean(ThumbUpThumbDownRating.keyThumbUp, false)) : new ThumbUpThumbDownRating();
            }
            default:
                // Any type other than 0 to 3 is reported with its number. The null return is
                // reached only if that call returns.
                ConfigurableDispatcher.throwIllegalArgument(StringHelpers.concatStringAndInt(ratingType, "Unknown RatingType: "));
                return null;
        }
    }
}
