package unnamed

interface MovableBlock<T>
