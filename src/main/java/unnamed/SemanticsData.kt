package unnamed

interface SemanticsData
