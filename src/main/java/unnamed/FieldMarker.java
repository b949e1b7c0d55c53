/*
 * Declares a marker annotation, kept at runtime, that applies to fields and other annotations and
 * itself carries AnnotationMarker.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.FIELD})
@AnnotationMarker
public @interface FieldMarker {
}
