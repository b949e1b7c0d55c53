package unnamed

class ShardImpl
