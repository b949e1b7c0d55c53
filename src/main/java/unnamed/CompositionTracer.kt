package unnamed

interface CompositionTracer

/** The tracer installed through Composer.setTracer, if any. */
internal var activeCompositionTracer: CompositionTracer? = null

fun setCompositionTracer(tracer: CompositionTracer) {
    activeCompositionTracer = tracer
}
