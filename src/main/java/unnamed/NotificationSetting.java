package unnamed;

/**
 * A notification setting that NotificationOverrides holds per user and for all; the files only
 * hold and compare it.
 */
public interface NotificationSetting {
}
