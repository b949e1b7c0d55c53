package unnamed

interface LocalValueMap
