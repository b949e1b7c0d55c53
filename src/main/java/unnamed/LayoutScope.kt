package unnamed

interface LayoutScope
