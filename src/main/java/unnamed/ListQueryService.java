/*
 * Contract for a list lookup by a query string and two flags, with a shared IndexedAction
 * constant.
 */
package unnamed;

import java.util.List;

public interface ListQueryService {

    IndexedAction listCache = new IndexedAction(10);

    public abstract List queryList(String query, boolean firstFlag, boolean secondFlag);
}
