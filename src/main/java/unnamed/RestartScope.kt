package unnamed

interface RestartScope
