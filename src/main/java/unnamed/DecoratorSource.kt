package unnamed

interface DecoratorSource
