package tv.quasalia.widget.gift;

import android.graphics.Bitmap;

/**
 * Hands out the gift sprites of one screen (LiveActivity keeps one and gives it to L1GiftQueue and
 * its gift box; L1GiftQueue calls it GiftSpritePool). Not in the tree: written with the members its
 * callers in the build use (obtain); each call gives a fresh sprite.
 */
public final class GiftObjectPool {

    public GiftSprite obtain() {
        return new GiftSprite();
    }

    /** A sprite set up for a prebuilt flight (GiftSprite.configure). */
    public GiftSprite obtain(Bitmap bitmap, boolean isPrimaryStyle) {
        return GiftSprite.configure(obtain(), bitmap, isPrimaryStyle);
    }
}
