/*
 * A LoadResult that carries an ApiError.
 */
package unnamed;

public final class TargetState extends LoadResult {

    public final ApiError error;

    public TargetState(ApiError error) {
        this.error = error;
    }
}
