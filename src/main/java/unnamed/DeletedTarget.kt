package unnamed

class DeletedTarget
