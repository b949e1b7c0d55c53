package unnamed

open class CoroutineSingletonsKt
