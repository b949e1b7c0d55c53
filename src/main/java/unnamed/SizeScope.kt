package unnamed

interface SizeScope
