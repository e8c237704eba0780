package unnamed;

/** Resolves a position moved by delta against an edge limit (ElasticEdgeResolver lets it overshoot a little). */
public interface EdgeResolver {
    float resolve(float position, float delta, float limit);
}
