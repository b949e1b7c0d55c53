/*
 * Static helpers that forward child and parent lookups for a node to the given Tree.
 */
package unnamed;

public final class TreeTraversal {
  public static  Iterable children(Tree it, Object node) {
      return it.getChildren(node);
  }
  public static  Iterable parents(Tree it, Object node) {
      return it.getParents(node);
  }
}
