package unnamed

interface WriteBuffer
