/*
 * Combines the DecoratorSource and CalculatorSource interfaces into a single type.
 */
package unnamed

interface CalculatorDecoratorSource : DecoratorSource, CalculatorSource
