/*
 * Single-method callback interface through which its implementer receives a ResultPayload.
 */
package unnamed;

public interface ResultCallback11 {
    void onResult(ResultPayload result);
}
