/*
 * Annotates opt-in marker annotations with a usage severity, ERROR unless WARNING is given.
 */
package unnamed

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
public annotation class OptInRequirement(val level: Level = Level.ERROR) {
    public enum class Level {
        WARNING, ERROR;
    }
}
