/*
 * An immutable protobuf-lite message holding an int version as field 1 and a ByteString key value
 * as field 2. Readers use the getters, and changes go through Builder, which calls copyOnWrite
 * before each private setter on its wrapped instance. Every parse overload and newBuilder works
 * from the shared DEFAULT_INSTANCE as prototype. The library calls dynamicMethod to get new
 * instances, builders, field info and the cached parser.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class KeyValueMessage extends GeneratedMessageLite<KeyValueMessage, KeyValueMessage.Builder> implements KeyValueMessageOrBuilder {
    /**
     * Starts from a copy of DEFAULT_INSTANCE, so version is 0 and the key value is
     * ByteString.EMPTY until set.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private int version_;
    public static final int VERSION_FIELD_NUMBER = 1;

    /**
     * Never null: it starts as EMPTY and setKeyValue rejects null.
     */
    private ByteString keyValue_ = ByteString.EMPTY;
    public static final int KEY_VALUE_FIELD_NUMBER = 2;

    @Override
    public int getVersion() {
        return version_;
    }

    /**
     * Private, so outside code can change a message only through Builder, which copies first.
     */
    private void setVersion(int value) {
        version_ = value;
    }

    private void clearVersion() {
        version_ = 0;
    }

    @Override
    public ByteString getKeyValue() {
        return keyValue_;
    }

    private void setKeyValue(ByteString value) {
        // Throws NullPointerException for a null value.
        value.getClass();
        keyValue_ = value;
    }

    /**
     * Restores ByteString.EMPTY, the value the default instance was built with.
     */
    private void resetKeyValue() {
        keyValue_ = getDefaultInstance().getKeyValue();
    }

    /**
     * Each parseFrom overload hands the bytes to the library with DEFAULT_INSTANCE as prototype,
     * and throws InvalidProtocolBufferException on malformed input.
     */
    public static KeyValueMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static KeyValueMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static KeyValueMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static KeyValueMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static KeyValueMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static KeyValueMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static KeyValueMessage parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static KeyValueMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix, then exactly that many bytes, and returns null if the stream
     * is already at end of input.
     */
    public static KeyValueMessage parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static KeyValueMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static KeyValueMessage parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static KeyValueMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * The builder starts with the prototype's version and key value, which can then be overridden.
     */
    public static Builder newBuilder(KeyValueMessage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<KeyValueMessage, Builder> implements KeyValueMessageOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public int getVersion() {
            return instance.getVersion();
        }

        public Builder setVersion(int value) {
            // Gives the builder its own mutable instance first, so a message already returned by
            // build() keeps its values.
            copyOnWrite();
            instance.setVersion(value);
            return this;
        }

        public Builder clearVersion() {
            copyOnWrite();
            instance.clearVersion();
            return this;
        }

        @Override
        public ByteString getKeyValue() {
            return instance.getKeyValue();
        }

        public Builder setKeyValue(ByteString value) {
            copyOnWrite();
            instance.setKeyValue(value);
            return this;
        }

        public Builder resetKeyValue() {
            copyOnWrite();
            instance.resetKeyValue();
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // The library invokes this callback for each lifecycle operation it needs, switching on
        // the requested method.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyValueMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // The library binds these names to the fields above, so they must match the field
                // names exactly or the fields will not be read or written.
                Object[] objects = {"version_", "keyValue_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "",
                        objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            // Double-checked locking: a lock-free read of the volatile field, then a recheck under
            // the class lock, so only one parser is ever published.
            case GET_PARSER: {
                Parser<KeyValueMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (KeyValueMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports the message as initialized without checking any field; the matching SET
                // request stores nothing.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any other MethodToInvoke value is not handled by this message.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Must be declared above the static block, because static initializers run in textual order
     * and registration needs a non-null instance.
     */
    private static final KeyValueMessage DEFAULT_INSTANCE = new KeyValueMessage();

    static {
        // Lets the library look up the default instance by class.
        GeneratedMessageLite.registerDefaultInstance(KeyValueMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * Stays null until the first GET_PARSER request; volatile makes the instance created under the
     * lock visible to other threads.
     */
    private static volatile Parser<KeyValueMessage> PARSER;

    public static KeyValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<KeyValueMessage> parser() {
        // Reaches GET_PARSER in dynamicMethod through getParserForType.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
