package unnamed

interface LayoutItem
