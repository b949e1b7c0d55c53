package unnamed

interface TouchLockListener {
    fun executeLock(lock: Boolean)
}
