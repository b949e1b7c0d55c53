package unnamed

abstract class Base
