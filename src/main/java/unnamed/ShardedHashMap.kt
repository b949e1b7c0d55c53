/*
 * Builds a sharded map over the given node using eight fresh ShardImpl shards.
 */
package unnamed

public class ShardedHashMap<K, V>(
    node: Node<K, V>,
) : BaseShardedMap<K, V, Map.Entry<K, V>>(
    node,
    Array(8) {
        ShardImpl()
    }
)
