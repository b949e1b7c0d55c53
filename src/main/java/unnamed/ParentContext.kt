package unnamed

interface ParentContext
