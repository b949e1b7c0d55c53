package unnamed

interface LocalKey<T>
