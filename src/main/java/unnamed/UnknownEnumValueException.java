package unnamed;

/**
 * Thrown when an {@link ErrorCode} is paired with an unknown enum value.
 */
public final class UnknownEnumValueException extends BaseCodeException {
    /**
     * @param errorCode The error code.
     */
    public UnknownEnumValueException(final ErrorCode errorCode, final int androidErrorCode) {
        // The message holds the code's name, its own value, and the unrecognised androidErrorCode.
        super(errorCode, String.format("DetailedErrorCode name %s: DetailedErrorCode" +
                " enum value: %d, unknown enum value %d",
                errorCode.name(), errorCode.code, androidErrorCode));
    }
}
