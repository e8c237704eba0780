/*
 * Declares a contract that adds an integer arity query to BaseContract.
 */
package unnamed;

public interface ArityFunction extends BaseContract {
    int getArity();
}
