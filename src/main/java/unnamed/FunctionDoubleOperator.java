/*
 * Adapts a Kotlin one-argument function to a Java DoubleUnaryOperator. Each call boxes the
 * operand, passes it to the wrapped function and unboxes the returned Number as a double.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class FunctionDoubleOperator implements DoubleUnaryOperator {
    public final int mode;
    public final Function1 function;

    public FunctionDoubleOperator(Function1 function, int mode) {
        this.mode = mode;
        this.function = function;
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final double applyAsDouble(double operand) {
        int currentMode = mode;
        Function1 function1 = function;
        // Mode 0 and every other mode run the same steps, so mode does not change the result. A
        // result that is not a Number throws ClassCastException.
        switch (currentMode) {
            default:
                Object result = function1.invoke(Double.valueOf(operand));
                return ((Number) result).doubleValue();
            case 0:
                Object result2 = function1.invoke(Double.valueOf(operand));
                return ((Number) result2).doubleValue();
        }
    }
}
