package unnamed;

public final class DefaultProtoSchemaFactory implements ProtoSchemaFactory {
    @Override
    public <T> ProtoSchema<T> createSchema(Class<T> messageType) {
        throw new IllegalArgumentException("No schema registered for " + messageType.getName());
    }
}
