package unnamed;

import java.util.concurrent.Executor;

/**
 * Abstract base that adds nothing to Executor; subclasses must supply execute.
 */
public abstract class ExecutorBase implements Executor {}
