package unnamed

interface ComposeScope
