package unnamed

interface PointerInfo
