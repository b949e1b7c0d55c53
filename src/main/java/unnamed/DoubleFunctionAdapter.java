/*
 * Lets a Kotlin Function1 be passed where a Java DoubleUnaryOperator is expected: applyAsDouble
 * hands the stored function and its argument to DoubleFunctions.applyDouble, while andThen and
 * compose keep the interface's default composition.
 */
package unnamed;


import java.util.function.DoubleUnaryOperator;
import kotlin.jvm.functions.Function1;

/** An adapter that implements DoubleUnaryOperator, delegating to a Function1. */
public final class DoubleFunctionAdapter implements DoubleUnaryOperator {
  public final Function1 function;

  public DoubleFunctionAdapter(Function1 function) {
    this.function = function;
  }

  public DoubleUnaryOperator andThen(DoubleUnaryOperator operator) {
    return DoubleUnaryOperator.super.andThen(operator);
  }

  @Override
  public final double applyAsDouble(double left) {
    return DoubleFunctions.applyDouble(function, left);
  }

  public DoubleUnaryOperator compose(DoubleUnaryOperator operator) {
    return DoubleUnaryOperator.super.compose(operator);
  }
}
