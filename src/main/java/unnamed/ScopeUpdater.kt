package unnamed

interface ScopeUpdater
