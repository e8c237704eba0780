/*
 * Five upload failure kinds: general, title too long, network, expired event, oversized payload.
 */
package unnamed;

public enum UploadErrorType {
    UPLOAD_FAILED,
    TITLE_LENGTH_OVER,
    NETWORK_FAILED,
    EVENT_EXPIRED,
    PAYLOAD_TOO_LARGE
}
