package tv.quasalia.widget.gift;

/**
 * Prebuilds gift flights. PhysicsController (and L1GiftQueue) keep fifty built flights per style and
 * hand a random one to each new sprite, so no sprite is simulated on its own. Not in the tree:
 * written in the plainest working form (GUESS): a flight is the controller's own plain physics
 * (gravity, spin, one damped floor bounce, scale from depth, fade over the last half second),
 * sampled every 16 ms from a sprite set up by GiftSprite.configure; the sprite reaches the gift box
 * (bounces) after the given time.
 */
public final class GiftBehaviorFactory {
    private static final float FRAME = 0.016f;
    private static final float GRAVITY = 18f;

    public BuiltSprite build(GiftSprite start, int bounceAfterMs) {
        int frames = Math.max(1, (int) Math.ceil(start.life / FRAME) + 1);
        float[] x = new float[frames];
        float[] y = new float[frames];
        float[] z = new float[frames];
        float[] rotation = new float[frames];
        float[] scale = new float[frames];
        float[] opacity = new float[frames];
        Vector3 position = new Vector3(start.position.x, start.position.y, start.position.z);
        Vector3 velocity = new Vector3(start.velocity.x, start.velocity.y, start.velocity.z);
        float spin = start.spin;
        float angle = start.rotation;
        float alpha = start.opacity;
        for (int i = 0; i < frames; i++) {
            x[i] = position.x;
            y[i] = position.y;
            z[i] = position.z;
            rotation[i] = angle;
            scale[i] = 1 - position.z * 0.25f;
            float life = start.life - i * FRAME;
            alpha = Math.max(0f, Math.min(life * 2, 1f));
            opacity[i] = alpha;

            position.add(velocity.integrate(new Vector3(), FRAME));
            velocity.y -= alpha * GRAVITY * FRAME;
            angle += spin * FRAME;
            if (position.y < 0 && velocity.y < 0) {
                velocity.y *= -0.3f;
                velocity.x *= 0.2f;
                position.y = 0;
                spin *= 0.2f;
                if (Math.abs(velocity.y) < 1f) {
                    velocity.y = 0;
                    velocity.x = 0;
                    spin = 0;
                }
            }
            if (position.z > 0) {
                position.z = 0;
            }
        }
        return new BuiltSprite(start.life, bounceAfterMs / 1000f, x, y, z, rotation, scale, opacity);
    }

    /** One prebuilt flight; several sprites may share it, it holds no sprite state. */
    public static final class BuiltSprite {
        private final float totalLife;
        private final float bounceAfter;
        private final float[] x;
        private final float[] y;
        private final float[] z;
        private final float[] rotation;
        private final float[] scale;
        private final float[] opacity;

        BuiltSprite(float totalLife, float bounceAfter, float[] x, float[] y, float[] z, float[] rotation,
                    float[] scale, float[] opacity) {
            this.totalLife = totalLife;
            this.bounceAfter = bounceAfter;
            this.x = x;
            this.y = y;
            this.z = z;
            this.rotation = rotation;
            this.scale = scale;
            this.opacity = opacity;
        }

        /** Moves the sprite to the flight's frame for the life it has used up. */
        public void update(GiftSprite gift) {
            int i = (int) ((totalLife - gift.life) / FRAME);
            i = Math.max(0, Math.min(i, x.length - 1));
            gift.position.x = x[i];
            gift.position.y = y[i];
            gift.position.z = z[i];
            gift.rotation = rotation[i];
            gift.scale = scale[i];
            gift.opacity = opacity[i];
        }

        /** Whether a sprite with this much life left has reached the gift box. */
        public boolean shouldBounce(float lifeLeft) {
            return totalLife - lifeLeft >= bounceAfter;
        }
    }
}
