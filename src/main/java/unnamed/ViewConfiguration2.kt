package unnamed

interface ViewConfiguration2
