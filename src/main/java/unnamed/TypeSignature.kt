package unnamed

interface TypeSignature<T>
