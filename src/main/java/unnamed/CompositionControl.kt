package unnamed

interface CompositionControl
