/*
 * Derives the usual graph queries (degrees, edge count, edge membership and lazy edge views) from
 * the primitives a subclass supplies: nodes, successorsOf, predecessorsOf, adjacentNodes,
 * isDirected and allowsSelfLoops. edgeCount and the size of the edges() view both rest on
 * degree(), so degree must count each edge once per endpoint and a self-loop twice. hasEdge and
 * the edges() view accept an endpoint pair only when its ordering matches the graph's
 * directedness, as tested by isOrderingCompatible.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.base.Preconditions;
import com.google.common.collect.Iterators;
import com.google.common.collect.Sets;
import com.google.common.collect.UnmodifiableIterator;
import com.google.common.graph.ElementOrder;
import com.google.common.graph.EndpointPair;
import com.google.common.math.IntMath;
import com.google.common.primitives.Ints;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

import javax.annotation.CheckForNull;

@Beta
public abstract class AbstractGraph<N> implements Graph<N> {
    @Override
    public Iterable successors(final Object node) {
        return GraphHelper.successors(this, node);
    }

    /**
     * Sums every node's degree into a long, so many large int degrees cannot overflow. A triangle
     * gives 2 + 2 + 2 = 6, which becomes 3 edges.
     */
    public long edgeCount() {
        long degreeSum = 0L;
        for (N node : nodes()) {
            degreeSum += degree(node);
        }
        // every edge is counted once at each of its two endpoints
        Preconditions.checkState((1L & degreeSum) == 0);

        // The unsigned shift halves the sum, and it is exact because the check above has already
        // thrown IllegalStateException on an odd total.
        return degreeSum >>> 1;
    }

    @Override
    public Set<EndpointPair<N>> edges() {
        // Lazy view that copies nothing, so membership, size and iteration read the graph's
        // current state on each call.
        return new AbstractSet<EndpointPair<N>>() {

            @Override
            public boolean contains(@CheckForNull Object obj) {
                if (!(obj instanceof EndpointPair)) {
                    return false;
                }
                EndpointPair<?> endpoints = (EndpointPair<?>) obj;
                // The ordering test comes first, so an unordered pair never matches a directed
                // graph; the source must be a node before successorsOf is asked about it.
                return isOrderingCompatible(endpoints)
                        && nodes().contains(endpoints.source())
                        && successorsOf((N) endpoints.source()).contains(endpoints.target());
            }

            @Override
            public boolean remove(@CheckForNull Object o) {
                // Removal through the view is refused with UnsupportedOperationException.
                throw new UnsupportedOperationException();
            }

            @Override
            public int size() {
                // Set.size must be an int, so a count above Integer.MAX_VALUE is clamped to that
                // maximum.
                return Ints.saturatedCast(edgeCount());
            }

            @Override
            public UnmodifiableIterator<EndpointPair<N>> iterator() {
                return EndpointPairIterator.of(AbstractGraph.this);
            }
        };
    }

    @Override
    public Set<EndpointPair<N>> incidentEdges(final N node) {
        // Null and foreign nodes are rejected eagerly, before any view is built, so the view never
        // has to handle them.
        Preconditions.checkNotNull(node);
        Preconditions.checkArgument(nodes().contains(node), "Node %s is not an element of this graph.", node);
        return new IncidentEdgeSet<N>(this, node) {
            @Override
            public UnmodifiableIterator<EndpointPair<N>> iterator() {
                // In a directed graph, incoming edges come first as (other, node), then outgoing
                // edges as (node, other).
                if (graph.isDirected()) {
                    Iterator<EndpointPair<N>> incomingEdges = Iterators.transform(
                            graph.predecessorsOf(node).iterator(), other -> predecessorEdge(other));
                    // a self-loop is already among the incoming edges
                    Iterator<EndpointPair<N>> outgoingEdges =
                            Iterators.transform(
                                    Sets.difference(graph.successorsOf(node), Collections.singleton(node)).iterator(),
                                    other -> successorEdge(other));
                    // Example: with edges a→n, n→n and n→b this yields (a,n), (n,n), then (n,b),
                    // so the loop appears only once.
                    return Iterators.unmodifiableIterator(Iterators.concat(incomingEdges, outgoingEdges));
                } else {
                    // In an undirected graph each neighbour gives one unordered pair, so a
                    // self-loop appears once as (node, node).
                    return Iterators.unmodifiableIterator(
                            Iterators.transform(
                                    graph.adjacentNodes(node).iterator(), other -> undirectedEdge(other)));
                }
            }

            public final EndpointPair<N> predecessorEdge(N other) {
                return EndpointPair.ordered(other, node);
            }

            public final EndpointPair<N> successorEdge(N other) {
                return EndpointPair.ordered(node, other);
            }

            public final EndpointPair<N> undirectedEdge(N other) {
                return EndpointPair.unordered(node, other);
            }
        };
    }

    /**
     * Throws IllegalArgumentException when an ordered pair meets an undirected graph, or an
     * unordered pair meets a directed one.
     */
    public final void validateEndpoints(final EndpointPair<?> endpoints) {
        Preconditions.checkNotNull(endpoints);
        Preconditions.checkArgument(
                isOrderingCompatible(endpoints),
                "Mismatch: endpoints' ordering is not compatible with directionality of the graph");
    }

    public final boolean isOrderingCompatible(final EndpointPair<?> endpoints) {
        return endpoints.isOrdered() == isDirected();
    }

    @Override
    public Iterable predecessors(final Object node) {
        return GraphHelper.predecessors(this, node);
    }

    @Override
    public boolean hasEdgeConnecting(final N nodeU, final N nodeV) {
        Preconditions.checkNotNull(nodeU);
        Preconditions.checkNotNull(nodeV);
        // An unknown nodeU gives false before successorsOf is consulted.
        return nodes().contains(nodeU) && successorsOf(nodeU).contains(nodeV);
    }

    @Override
    public boolean hasEdge(final EndpointPair<N> endpoints) {
        Preconditions.checkNotNull(endpoints);
        // Unlike validateEndpoints, a mismatched ordering here is reported as an absent edge
        // rather than thrown.
        if (!isOrderingCompatible(endpoints)) {
            return false;
        }
        final N nodeU = endpoints.source();
        final N nodeV = endpoints.target();

        return nodes().contains(nodeU) && successorsOf(nodeU).contains(nodeV);
    }

    @Override
    public int degree(final N node) {
        if (isDirected()) {
            // A directed self-loop sits in both the predecessor and the successor set, so it
            // counts twice.
            return IntMath.saturatedAdd(predecessorsOf(node).size(), successorsOf(node).size());
        } else {
            Set<N> neighbors = adjacentNodes(node);
            // An undirected self-loop puts the node among its own neighbours only once, and adding
            // one makes it count twice, which keeps the degree sum even for edgeCount. Example:
            // neighbours {n, x} give 2 + 1 = 3.
            int selfLoopCount = (allowsSelfLoops() && neighbors.contains(node)) ? 1 : 0;
            return IntMath.saturatedAdd(neighbors.size(), selfLoopCount);
        }
    }

    @Override
    public int inDegree(final N node) {
        // In an undirected graph every edge is both incoming and outgoing, so both degrees equal
        // degree().
        return isDirected() ? predecessorsOf(node).size() : degree(node);
    }

    @Override
    public int outDegree(final N node) {
        return isDirected() ? successorsOf(node).size() : degree(node);
    }

    @Override
    public ElementOrder<N> nodeOrder() {
        // Reports no guaranteed node order unless a subclass overrides it.
        return ElementOrder.<N>unordered();
    }
}
