package unnamed

interface CompositionRecord
