package unnamed

open class BaseShardedMap<K, V, E>(val node: Node<K, V>, val shards: Array<ShardImpl>)
