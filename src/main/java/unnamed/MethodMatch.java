package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Repeatable annotation for methods and constructors that lists method names.
 */
@Repeatable(MethodMatch.Container.class)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@ExperimentalMarker
@Qualified(qualifier = MethodQualifier.class)
public @interface MethodMatch
{

    /**
     * The method names, aliased to {@link #value()}.
     *
     * @return The method names.
     */
    @AttributeAlias("value")
    String[] methods();

    /**
     * The method names.
     *
     * @return The method names.
     */
    String[] value();

    /**
     * Allows specifying {@link MethodMatch} instances.
     *
     */
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @ExperimentalMarker
    @Qualified(qualifier = MethodQualifier.class)
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @interface Container
    {

        /**
         * Array of {@link MethodMatch} instances.
         *
         * @return array of {@link MethodMatch} instances.
         */
        MethodMatch[] value();
    }
}
