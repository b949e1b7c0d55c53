/*
 * A select clause yielding a Q value, adding no members.
 */
package unnamed

public interface SelectClause1<Q> : SelectClause
