package unnamed

interface FocusStateStore
