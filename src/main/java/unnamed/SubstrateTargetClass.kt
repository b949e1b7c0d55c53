package unnamed

class SubstrateTargetClass
