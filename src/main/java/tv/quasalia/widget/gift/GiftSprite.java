package tv.quasalia.widget.gift;

import android.graphics.Bitmap;

/**
 * One gift image in flight on the gift layer: PhysicsController steps it, GiftLayerView draws it.
 * Not in the tree: written with the members those two read and write. GiftLayerView's build reads
 * the image and its opacity as {@code bitmap} and {@code alpha} (getters below); PhysicsController
 * sets them as {@code sprite} and {@code opacity}.
 */
public final class GiftSprite {
    /** Launch speed range of the prebuilt flights (units per second): up, left and towards the viewer. */
    private static final float PRIMARY_RISE = 7.2f;
    private static final float SECONDARY_RISE = 5.6f;

    public Vector3 position = new Vector3();
    public Vector3 velocity = new Vector3();
    /** Seconds left; the controller removes the sprite once it reaches zero. */
    public float life;
    public float opacity = 1f;
    public float scale = 1f;
    /** Degrees. */
    public float rotation;
    /** Degrees per second. */
    public float spin;
    public float tilt;
    public boolean isActive = true;
    public boolean isBounced;
    public boolean canBounce = true;
    /** A prebuilt flight that moves this sprite instead of the plain physics; null for a burst. */
    public GiftBehaviorFactory.BuiltSprite behavior;
    public Bitmap sprite;
    /** GiftLayerView's fading state; nothing in this build starts a fade. */
    public float fadeTime;
    public boolean settled;
    /** How many gift items this sprite carries (L1GiftQueue packs up to seven into one). */
    public int count = 1;

    public Bitmap getBitmap() {
        return sprite;
    }

    public float getAlpha() {
        return opacity;
    }

    public void setBitmap(Bitmap bitmap) {
        this.sprite = bitmap;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setBehavior(GiftBehaviorFactory.BuiltSprite behavior) {
        this.behavior = behavior;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Sets a sprite up for a prebuilt flight: launched from the layer's start point up and to the
     * left, 2.4 s of life, bouncing when it comes back down. The primary style rises higher. The
     * launch values are not in the tree (GUESS: chosen so a flight comes down after about 0.8 s).
     */
    public static GiftSprite configure(GiftSprite sprite, Bitmap bitmap, boolean isPrimaryStyle) {
        java.util.Random random = new java.util.Random();
        float rise = isPrimaryStyle ? PRIMARY_RISE : SECONDARY_RISE;
        sprite.sprite = bitmap;
        sprite.position = new Vector3();
        sprite.velocity = new Vector3(-(1f + random.nextFloat() * 2f), rise * (0.9f + random.nextFloat() * 0.2f),
                -random.nextFloat());
        sprite.spin = random.nextFloat() * 360f - 180f;
        sprite.rotation = 0f;
        sprite.scale = 1f;
        sprite.opacity = 1f;
        sprite.life = 0.8f * 3f;
        sprite.canBounce = true;
        sprite.isBounced = false;
        return sprite;
    }
}
