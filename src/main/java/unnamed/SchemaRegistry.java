/*
 * Process-wide cache, reached through INSTANCE, mapping message classes to ProtoSchema objects. On
 * a miss, schemaFor builds a schema with DefaultProtoSchemaFactory and stores it with putIfAbsent.
 * The merge, write, make-immutable and initialization calls each resolve the schema from the
 * message's runtime class and delegate to it.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import java.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.util.Collection;
import java.util.concurrent.ConcurrentMap;

public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    public final ProtoSchemaFactory schemaFactory = new DefaultProtoSchemaFactory();
    public final ConcurrentMap<Class<?>, ProtoSchema<?>> schemas = new ConcurrentHashMap<>();

    public static SchemaRegistry getInstance() {
        return INSTANCE;
    }

    public final <T> void mergeFrom(T message, ProtoReader reader, ExtensionRegistryLite extensionRegistry) throws IOException {
        schemaFor(message).mergeFrom(message, reader, extensionRegistry);
    }

    /**
     * Same as the three-argument form, using ExtensionRegistryLite's empty registry.
     */
    public final <T> void mergeFrom(T message, ProtoReader reader) throws IOException {
        mergeFrom(message, reader, ExtensionRegistryLite.getEmptyRegistry());
    }

    public final int getSize() {
        Collection<ProtoSchema<?>> collectionValues = this.schemas.values();
        int size = 0;
        for (ProtoSchema<?> schema : collectionValues) {
            // Schemas that do not implement SizedProtoSchema count as zero; an empty registry
            // gives 0.
            if (schema instanceof SizedProtoSchema) {
                size += ((SizedProtoSchema) schema).getSchemaSize();
            }
        }
        return size;
    }

    public final ProtoSchema<?> putSchemaIfAbsent(Class<?> messageType, ProtoSchema<?> schema) {
        NullChecks.checkNotNull(messageType, "messageType");
        NullChecks.checkNotNull(schema, "schema");
        // Returns the schema already stored, or null when this one was stored.
        return this.schemas.putIfAbsent(messageType, schema);
    }

    public final ProtoSchema<?> putSchema(Class<?> messageType, ProtoSchema<?> schema) {
        NullChecks.checkNotNull(messageType, "messageType");
        NullChecks.checkNotNull(schema, "schema");
        // Replaces any earlier schema and returns it, or null if none existed.
        return this.schemas.put(messageType, schema);
    }

    public final <T> void makeImmutable(T message) {
        schemaFor(message).makeImmutable(message);
    }

    public final <T> boolean isInitialized(T message) {
        return schemaFor(message).isInitialized(message);
    }

    public final <T> void writeTo(T message, ProtoWriter writer) throws IOException {
        schemaFor(message).writeTo(message, writer);
    }

    // Creates the schema on first use; a schema registered concurrently by another thread wins.
    public final <T> ProtoSchema<T> schemaFor(Class<T> messageType) {
        NullChecks.checkNotNull(messageType, "messageType");
        ConcurrentMap<Class<?>, ProtoSchema<?>> concurrentMap = this.schemas;
        ProtoSchema schema = concurrentMap.get(messageType);
        if (schema == null) {
            // Two threads missing at once may each build a schema; the unstored one is discarded
            // and both return the stored one.
            schema = this.schemaFactory.createSchema(messageType);
            ProtoSchema<?> existingSchema = putSchemaIfAbsent(messageType, schema);
            if (existingSchema != null) {
                schema = existingSchema;
            }
        }
        return schema;
    }

    public final <T> ProtoSchema<T> schemaFor(T message) {
        // Keyed by the exact runtime class, so each subclass gets its own entry.
        return (ProtoSchema<T>) schemaFor((Class) message.getClass());
    }
}
