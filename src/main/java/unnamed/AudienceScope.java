/*
 * Three audience groups: app users, non-users, or everybody.
 */
package unnamed;

public enum AudienceScope {
    APP_USERS,
    APP_NON_USERS,
    EVERYBODY;

}
