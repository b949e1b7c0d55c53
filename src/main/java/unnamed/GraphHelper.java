package unnamed;

/**
 * Neighbours of a node of a {@link Graph}, for callers that hold the node as an Object.
 */
public final class GraphHelper {

    private GraphHelper() {
    }

    @SuppressWarnings("unchecked")
    public static <N> Iterable<N> predecessors(Graph<N> graph, Object node) {
        return graph.predecessorsOf((N) node);
    }

    @SuppressWarnings("unchecked")
    public static <N> Iterable<N> successors(Graph<N> graph, Object node) {
        return graph.successorsOf((N) node);
    }
}
