/*
 * Contract that resolves a host name to a List, plus a shared UtilityHub constant.
 */
package unnamed;

import java.util.List;

public interface rd3 {
    UtilityHub W7 = new UtilityHub(15);

    List lookup(String host);
}
