/*
 * A ContextHolder subtype; create builds one with a false flag and an ErrorPayload carrying only
 * the given error code.
 */
package unnamed;

public final class ConfigWrapper extends ContextHolder {
    public static ConfigWrapper create(ErrorCode errorCode) {
        ErrorPayload payload = new ErrorPayload(errorCode, null, null, null);
        return new ConfigWrapper(false, payload, null, 19);
    }

    public ConfigWrapper(boolean z, Object obj, Object obj2, int flags) {
        super(z, obj, obj2, flags);
    }
}
