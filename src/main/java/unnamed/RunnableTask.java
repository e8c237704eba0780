/*
 * Task that runs once and returns a result, which may be null.
 */
package unnamed;

public interface RunnableTask {
    Object execute();
}
