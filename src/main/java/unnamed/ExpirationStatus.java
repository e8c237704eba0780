package unnamed;

/**
 * When the expiring medals of MyPageMedalUiState expire, in whole days from now.
 */
public enum ExpirationStatus {
    TODAY,
    TOMORROW,
    TWO_OR_MORE_DAYS
}
