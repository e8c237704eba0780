/*
 * Single-method contract: take an InterceptorChain and produce an ErrorBody.
 */
package unnamed;

public interface Interceptor {
    ErrorBody intercept(InterceptorChain chain);
}
