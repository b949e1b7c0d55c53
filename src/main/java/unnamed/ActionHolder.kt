/*
 * Holds a replaceable callback that takes an ActionScope and returns nothing.
 */
package unnamed

class ActionHolder(var block: (ActionScope) -> (Unit))
