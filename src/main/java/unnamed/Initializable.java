/*
 * Contract for types that expose a no-argument initialize step.
 */
package unnamed;

public interface Initializable {
    void initialize();
}
