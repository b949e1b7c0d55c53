package unnamed

interface BaseType
