/*
 * Declares the option key, typed as Executor with a null default, that configs use to look up an
 * IO executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface IoExecutorConfig extends ConfigDelegate {
    public static final ConfigKey IO_EXECUTOR_OPTION = new ConfigKey("camerax.core.io.ioExecutor", Executor.class, null);
}
