/*
 * Helpers for annotations carried as a type attribute: one replaces the annotations on a
 * KotlinType, the other builds a simple type with empty attributes from a set of annotations.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;

@SourceDebugExtension("SMAP\nTypeAttributes.kt\nKotlin\n*S Kotlin\n*F\n+ 1 TypeAttributes.kt\norg/jetbrains/kotlin/types/TypeAttributesKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,133:1\n1#2:134\n*E\n")
public final class TypeAttributesKt {
    @NotNull
    public static final KotlinType replaceAnnotations(@NotNull KotlinType $this$replaceAnnotations, @NotNull Annotations newAnnotations) {
        Intrinsics.checkNotNullParameter($this$replaceAnnotations, "<this>");
        Intrinsics.checkNotNullParameter(newAnnotations, "newAnnotations");
        // Reference check: when the type already carries this exact Annotations object, the same
        // type is returned and nothing is rebuilt.
        if (TypeAttributeAccess.annotationsOf($this$replaceAnnotations) == newAnnotations) {
            return $this$replaceAnnotations;
        }
        AnnotationTypeAttribute annotationAttribute = TypeAttributeAccess.attributeOf($this$replaceAnnotations);
        KotlinType t = $this$replaceAnnotations;
        if (annotationAttribute != null) {
            // An existing annotation attribute is first passed to refine; a null result falls back
            // to the original type.
            t = t.refine(annotationAttribute);
            if (t == null) {
                t = $this$replaceAnnotations;
            }
        }
        // A new annotation attribute is attached only when the annotations have an element or
        // report non-empty; otherwise t is returned as refined.
        if (newAnnotations.iterator().hasNext() || !newAnnotations.isEmpty()) {
            return t.replaceAttributes(new AnnotationTypeAttribute(newAnnotations));
        }
        return t;
    }

    @NotNull
    public static final KotlinType attributesOf(@NotNull Annotations $this$attributesOf) {
        Intrinsics.checkNotNullParameter($this$attributesOf, "<this>");
        return KotlinTypeFactory.Companion.simpleType$default(TypeAttributes.EMPTY, $this$attributesOf, null, null, 6, null);
    }
}
