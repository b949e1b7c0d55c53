package unnamed

interface CalculatorSource
