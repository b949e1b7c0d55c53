package unnamed

interface WindowMetricsCalculatorDecorator {
    fun decorate(calculator: WindowMetricsCalculator): WindowMetricsCalculator
}
