package unnamed

interface ContentScope
