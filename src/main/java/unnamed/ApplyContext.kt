package unnamed

interface ApplyContext
