package unnamed;

import com.google.common.collect.Iterators;
import com.google.common.collect.UnmodifiableIterator;
import com.google.common.graph.EndpointPair;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Iterates over the edges of a graph; an undirected edge is returned once.
 */
public final class EndpointPairIterator {

    private EndpointPairIterator() {
    }

    public static <N> UnmodifiableIterator<EndpointPair<N>> of(Graph<N> graph) {
        List<EndpointPair<N>> edges = new ArrayList<>();
        Set<N> visited = new HashSet<>();
        for (N node : graph.nodes()) {
            for (N successor : graph.successorsOf(node)) {
                if (graph.isDirected()) {
                    edges.add(EndpointPair.ordered(node, successor));
                } else if (!visited.contains(successor)) {
                    edges.add(EndpointPair.unordered(node, successor));
                }
            }
            visited.add(node);
        }
        return Iterators.unmodifiableIterator(edges.iterator());
    }
}
