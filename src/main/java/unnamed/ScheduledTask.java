/*
 * Holds a job configuration, a retry policy and a tag, each set once at construction.
 */
package unnamed;

public final class ScheduledTask {
    public final JobConfig config;
    public final RetryPolicy policy;
    public final String tag;

    public ScheduledTask(JobConfig jobConfig, RetryPolicy retryPolicy, String tag) {
        this.config = jobConfig;
        this.policy = retryPolicy;
        this.tag = tag;
    }
}
