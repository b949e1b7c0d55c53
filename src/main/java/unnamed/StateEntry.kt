package unnamed

interface StateEntry
