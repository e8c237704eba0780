/*
 * Lets a Kotlin one-argument function serve as a Java DoubleUnaryOperator: applyAsDouble boxes the
 * operand, invokes the function and unboxes its result.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;
import kotlin.jvm.functions.Function1;

public final class DoubleFunctionAdapter implements DoubleUnaryOperator {
    public final Function1 function;
    public final int variant;

    public DoubleFunctionAdapter(int variant, Function1 function1) {
        this.variant = variant;
        this.function = function1;
    }

    @Override
    public final double applyAsDouble(double operand) {
        // Both variants behave the same. A result that is not a Number throws ClassCastException,
        // and a null result throws NullPointerException.
        switch (this.variant) {
            case 0:
                return ((Number) this.function.invoke(Double.valueOf(operand))).doubleValue();
            default:
                return ((Number) this.function.invoke(Double.valueOf(operand))).doubleValue();
        }
    }
}
