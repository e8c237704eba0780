package unnamed;

import java.security.PrivilegedAction;

/**
 * Reads the line.separator property; the result is null if it is unset.
 */
public final class LineSeparatorAction implements PrivilegedAction {
    @Override // java.security.PrivilegedAction
    public final Object run() {
        return System.getProperty("line.separator");
    }
}
