/*
 * Describes an ad impression by its placement reference id and its impression URLs.
 */
package unnamed;

import java.util.List;

public interface AdImpressionInfo {
    String getPlacementRefId();

    List<String> getImpressionUrls();
}
