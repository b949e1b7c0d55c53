package unnamed;

public final class KotlinTypeFactory {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        /**
         * Builds a simple type carrying the given annotations; the arguments left out by mask take
         * their defaults.
         */
        public KotlinType simpleType$default(TypeAttributes attributes, Annotations annotations, Object arguments, Object nullable, int mask, Object marker) {
            return new SimpleKotlinType(annotations.isEmpty() ? null : new AnnotationTypeAttribute(annotations));
        }
    }
}
