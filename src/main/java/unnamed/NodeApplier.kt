package unnamed

interface NodeApplier<T>
