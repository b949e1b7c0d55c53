/*
 * Protobuf lite message with an integer version in field 1 and a byte-string payload in field 3.
 * The message itself exposes only getters; changes go through Builder, which copies its wrapped
 * instance on write and then calls the static helpers, which reach the private setters. A single
 * default instance, made and registered in the static block, serves as the prototype for every
 * parse method, builder and parser, and dynamicMethod answers the runtime's requests for new
 * instances, builders, field layout and the parser.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class VersionedKeyValue2 extends GeneratedMessageLite<VersionedKeyValue2, VersionedKeyValue2.Builder> implements VersionedKeyValue2OrBuilder {
    /**
     * Wire field numbers: version is field 1 and the key value field 3.
     */
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    /**
     * Created lazily by the GET_PARSER case; volatile so a parser published by one thread is seen
     * fully by others.
     */
    private static volatile Parser<VersionedKeyValue2> PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final VersionedKeyValue2 DEFAULT_INSTANCE;
    /**
     * Starts at 0, the value clearVersion restores.
     */
    private int version_;
    /**
     * Starts as the empty ByteString; clearKeyValue restores whatever the default instance holds.
     */
    private ByteString keyValue_ = ByteString.EMPTY;

    private void clearKeyValue() {
        this.keyValue_ = getDefaultInstance().getKeyValue();
    }

    private void clearVersion() {
        this.version_ = 0;
    }

    public static VersionedKeyValue2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Used by the builder's constructor.
    public static VersionedKeyValue2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<VersionedKeyValue2> parser() {
        // All instances share the parser built lazily in dynamicMethod.
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        // The returned builder starts from the default instance, so both fields hold their
        // defaults.
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        // Any request not listed below throws UnsupportedOperationException.
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionedKeyValue2();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The listed names must match the private fields exactly, since the runtime finds
                // the fields by these names in this order.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unlocked read serves the common case, and the second
                // read inside the lock stops two threads from each creating a parser.
                Parser<VersionedKeyValue2> parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyValue2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Every instance reports itself as initialized, returning 1 without memoizing
                // anything.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // Nothing is stored, since the answer above never changes.
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // unnamed.VersionedKeyValue2OrBuilder
    public ByteString getKeyValue() {
        return this.keyValue_;
    }

    @Override // unnamed.VersionedKeyValue2OrBuilder
    public int getVersion() {
        return this.version_;
    }

    public static Builder newBuilder(VersionedKeyValue2 versionedKeyValue2) {
        // The builder starts as a copy of the given message, which stays unchanged.
        return (Builder) DEFAULT_INSTANCE.createBuilder(versionedKeyValue2);
    }

    private void setKeyValue(ByteString byteString) {
        // getClass() dereferences the argument, so a null ByteString throws NullPointerException
        // before the field changes.
        byteString.getClass();
        this.keyValue_ = byteString;
    }

    private void setVersion(int i) {
        this.version_ = i;
    }

    // Static helpers through which the builder changes the message it wraps.
    public static void clearKeyValue(VersionedKeyValue2 message) {
        message.clearKeyValue();
    }

    public static void clearVersion(VersionedKeyValue2 message) {
        message.clearVersion();
    }

    public static void setKeyValue(VersionedKeyValue2 message, ByteString value) {
        message.setKeyValue(value);
    }

    public static void setVersion(VersionedKeyValue2 message, int value) {
        message.setVersion(value);
    }

    static {
        // Runs when the class loads, so the default instance exists and is registered before any
        // parse, builder or parser call uses it.
        VersionedKeyValue2 versionedKeyValue2 = new VersionedKeyValue2();
        DEFAULT_INSTANCE = versionedKeyValue2;
        GeneratedMessageLite.registerDefaultInstance(VersionedKeyValue2.class, versionedKeyValue2);
    }

    public static VersionedKeyValue2 parseFromByteBuffer(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        // Each parse method hands the default instance to GeneratedMessageLite as the prototype,
        // and malformed input raises InvalidProtocolBufferException.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static VersionedKeyValue2 parseFromByteBuffer(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite2) throws InvalidProtocolBufferException {
        // The extension registry is passed through to the parser unchanged.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite2);
    }

    public static VersionedKeyValue2 parseFromByteString(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static VersionedKeyValue2 parseFromByteString(ByteString byteString, ExtensionRegistryLite extensionRegistryLite2) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite2);
    }

    public static VersionedKeyValue2 parseFromBytes(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static VersionedKeyValue2 parseFromBytes(byte[] bArr, ExtensionRegistryLite extensionRegistryLite2) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite2);
    }

    public static VersionedKeyValue2 parseFromStream(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static VersionedKeyValue2 parseFromStreamWithRegistry(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite2) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite2);
    }

    public static VersionedKeyValue2 parseDelimitedFromStream(InputStream inputStream) throws IOException {
        // Reads a varint length prefix first and then exactly that many bytes as one message, so
        // several messages can follow each other on one stream.
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static VersionedKeyValue2 parseDelimitedFromStreamWithRegistry(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite2) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite2);
    }

    public static VersionedKeyValue2 parseFromCodedStream(CodedInputStream codedInputStream2) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream2);
    }

    public static VersionedKeyValue2 parseFromCodedStreamWithRegistry(CodedInputStream codedInputStream2, ExtensionRegistryLite extensionRegistryLite2) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream2, extensionRegistryLite2);
    }

    /**
     * Builder keeps one message in instance; getters read it directly, while every setter and
     * clearer first calls copyOnWrite so that a message already returned by build() is not changed
     * afterwards.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<VersionedKeyValue2, Builder> implements VersionedKeyValue2OrBuilder {
        public Builder clearKeyValue() {
            copyOnWrite();
            VersionedKeyValue2.clearKeyValue(this.instance);
            return this;
        }

        public Builder clearVersion() {
            copyOnWrite();
            VersionedKeyValue2.clearVersion(this.instance);
            return this;
        }

        @Override // unnamed.VersionedKeyValue2OrBuilder
        public ByteString getKeyValue() {
            // Reads without copying, so it reflects every earlier setter call.
            return this.instance.getKeyValue();
        }

        @Override // unnamed.VersionedKeyValue2OrBuilder
        public int getVersion() {
            return this.instance.getVersion();
        }

        public Builder setKeyValue(ByteString byteString) {
            copyOnWrite();
            // A null ByteString fails inside the message's setter after the copy is made.
            VersionedKeyValue2.setKeyValue(this.instance, byteString);
            return this;
        }

        public Builder setVersion(int i) {
            copyOnWrite();
            VersionedKeyValue2.setVersion(this.instance, i);
            return this;
        }

        public Builder() {
            // The builder is created from the default instance, which its setters leave unchanged.
            super(VersionedKeyValue2.defaultInstance());
        }
    }
}
