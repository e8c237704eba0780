/*
 * Two event kinds as constants: mobile install events and custom app events.
 */
package unnamed;

public enum AppEventType {
    MOBILE_INSTALL_EVENT,
    CUSTOM_APP_EVENTS;
}
