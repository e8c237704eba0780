/*
 * Returns position minus 30% of limit, or minus (limit minus distance) when the distance moved
 * lies above 70% of limit and at most limit.
 */
package unnamed;

public final class ElasticEdgeResolver implements EdgeResolver {
    @Override
    public final float resolve(float position, float delta, float limit) {
        float scaled = limit * 0.3f;
        float abs = Math.abs((delta + position) - position);
        float offset = scaled - (0.0f * abs);
        return position - ((abs <= limit) && (limit - offset) < abs ? limit - abs : offset);
    }
}
