/*
 * Declares a factory that turns a request and a time value into a scheduled LayoutMetrics.
 */
package unnamed;

public interface DelayedTaskFactory {
    LayoutMetrics schedule(ScheduleRequest request, long time);
}
