package unnamed

interface EventStream<T>
