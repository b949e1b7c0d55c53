package unnamed

interface LocalValue<T>
