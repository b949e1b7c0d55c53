package unnamed;

public interface ProtoSchemaFactory {
    <T> ProtoSchema<T> createSchema(Class<T> messageType);
}
