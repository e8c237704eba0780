/*
 * Callback that receives a single result payload through onResult.
 */
package unnamed;

public abstract interface ValueConsumer {
    public abstract void onResult(ResultPayload value);
}
