package unnamed;

import com.google.common.graph.ElementOrder;
import com.google.common.graph.EndpointPair;

import java.util.Set;

/**
 * A graph of nodes joined by edges, directed or undirected.
 *
 * @param <N> the node type
 */
public interface Graph<N> {

    Set<N> nodes();

    Set<EndpointPair<N>> edges();

    boolean isDirected();

    boolean allowsSelfLoops();

    ElementOrder<N> nodeOrder();

    Set<N> adjacentNodes(N node);

    Set<N> predecessorsOf(N node);

    Set<N> successorsOf(N node);

    Iterable predecessors(Object node);

    Iterable successors(Object node);

    Set<EndpointPair<N>> incidentEdges(N node);

    int degree(N node);

    int inDegree(N node);

    int outDegree(N node);

    boolean hasEdgeConnecting(N nodeU, N nodeV);

    boolean hasEdge(EndpointPair<N> endpoints);
}
