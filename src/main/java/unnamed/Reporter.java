/*
 * Reporting contract: an enabled check, bulk reporting of WorkSpec values, and reporting by id.
 */
package unnamed;

public interface Reporter {
    boolean isEnabled();

    void reportAll(WorkSpec... specs);

    void report(String id);
}
