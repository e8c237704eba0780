package unnamed;

/**
 * Kotlin's SAM adapter contract (kotlin.jvm.internal.FunctionAdapter) under its shrunk name: the function it delegates to.
 */
public interface FunctionDelegateHolder extends kotlin.jvm.internal.FunctionAdapter {
    kotlin.Function getFunctionDelegate();
}
