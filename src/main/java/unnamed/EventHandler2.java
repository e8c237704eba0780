/*
 * Callback that receives a player holder and the media period an event concerns.
 */
package unnamed;

public interface EventHandler2 {
    void handleEvent(PlayerHolder playerHolder, MediaPeriodId mediaPeriodId);
}
