package unnamed

interface Node<K, V>
