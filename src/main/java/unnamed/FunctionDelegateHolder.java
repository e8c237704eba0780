package unnamed;

/**
 * Implemented by types that hand out a BaseContract through getFunctionDelegate.
 */
public interface FunctionDelegateHolder {
    BaseContract getFunctionDelegate();
}
