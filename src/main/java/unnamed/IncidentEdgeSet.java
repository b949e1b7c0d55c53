package unnamed;

import com.google.common.collect.Iterators;
import com.google.common.graph.EndpointPair;

import java.util.AbstractSet;

/**
 * The edges that touch one node of a graph; subclasses supply the iterator.
 *
 * @param <N> the node type
 */
public abstract class IncidentEdgeSet<N> extends AbstractSet<EndpointPair<N>> {
    public final Graph<N> graph;
    public final N node;

    public IncidentEdgeSet(Graph<N> graph, N node) {
        this.graph = graph;
        this.node = node;
    }

    @Override
    public int size() {
        return Iterators.size(iterator());
    }
}
