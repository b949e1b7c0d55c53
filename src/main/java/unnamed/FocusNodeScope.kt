package unnamed

interface FocusNodeScope
