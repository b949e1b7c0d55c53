package unnamed

interface Change
