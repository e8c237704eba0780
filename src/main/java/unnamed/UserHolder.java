/*
 * Mutable holder for one User reference, null until assigned.
 */
package unnamed;

import tv.quasalia.service.data.User;

public final class UserHolder {

    public User user;
}
