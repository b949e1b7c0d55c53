package unnamed;

public interface RenderConfig {
    Appender appendAnnotation(Appender appendable, Annotation annotation, boolean z);

    Appender appendAnnotations(Appender appendable, Annotation[] annotationArr, boolean z);

    Appender appendType(Appender appendable, Type type, boolean z);

    Appender appendTypes(Appender appendable, Type[] typeArr, boolean z);
}
