package unnamed;

import kotlin.jvm.functions.Function1;

public final class DoubleFunctions {
    private DoubleFunctions() {
    }

    public static double applyDouble(Function1 function, double value) {
        return ((Number) function.invoke(value)).doubleValue();
    }
}
