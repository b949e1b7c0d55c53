/*
 * Declares class-retained annotations. Exclusion and its nested Marker apply to types, while
 * Exclude applies to types or methods and lists annotation types, none by default. CLASS retention
 * keeps them in class files but hides them from runtime reflection.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface Exclusion {

	@Target(ElementType.TYPE)
	@Retention(RetentionPolicy.CLASS)
	public @interface Marker {
	}

	@Target({ElementType.TYPE, ElementType.METHOD})
	@Retention(RetentionPolicy.CLASS)
	public @interface Exclude {
		/**
		 * The annotation types to exclude.
		 */
		Class<? extends Annotation>[] exclude() default {};
	}

}
