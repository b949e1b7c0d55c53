package unnamed

interface MapOwner
