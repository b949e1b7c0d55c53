package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class VersionedKeyValue2 extends GeneratedMessageBase<VersionedKeyValue2, VersionedKeyValue2.Builder> implements VersionedKeyValue2OrBuilder {
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    private static volatile MessageParser<VersionedKeyValue2> PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final VersionedKeyValue2 DEFAULT_INSTANCE;
    private int version_;
    private ImmutableByteArray keyValue_ = ImmutableByteArray.EMPTY;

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

    public static MessageParser<VersionedKeyValue2> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageBase.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionedKeyValue2();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                MessageParser<VersionedKeyValue2> parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyValue2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageBase.DefaultInstanceParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // unnamed.VersionedKeyValue2OrBuilder
    public ImmutableByteArray getKeyValue() {
        return this.keyValue_;
    }

    @Override // unnamed.VersionedKeyValue2OrBuilder
    public int getVersion() {
        return this.version_;
    }

    public static Builder newBuilder(VersionedKeyValue2 versionedKeyValue2) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(versionedKeyValue2);
    }

    private void setKeyValue(ImmutableByteArray byteString) {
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

    public static void setKeyValue(VersionedKeyValue2 message, ImmutableByteArray value) {
        message.setKeyValue(value);
    }

    public static void setVersion(VersionedKeyValue2 message, int value) {
        message.setVersion(value);
    }

    static {
        VersionedKeyValue2 versionedKeyValue2 = new VersionedKeyValue2();
        DEFAULT_INSTANCE = versionedKeyValue2;
        GeneratedMessageBase.registerDefaultInstance(VersionedKeyValue2.class, versionedKeyValue2);
    }

    public static VersionedKeyValue2 parseFromByteBuffer(ByteBuffer byteBuffer) throws InvalidProtocolBufferException2 {
        return GeneratedMessageBase.parseFromByteBuffer(DEFAULT_INSTANCE, byteBuffer);
    }

    public static VersionedKeyValue2 parseFromByteBuffer(ByteBuffer byteBuffer, ExtensionRegistryLite2 extensionRegistryLite2) throws InvalidProtocolBufferException2 {
        return GeneratedMessageBase.parseFromByteBuffer(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite2);
    }

    public static VersionedKeyValue2 parseFromByteString(ImmutableByteArray byteString) throws InvalidProtocolBufferException2 {
        return GeneratedMessageBase.parseFromByteString(DEFAULT_INSTANCE, byteString);
    }

    public static VersionedKeyValue2 parseFromByteString(ImmutableByteArray byteString, ExtensionRegistryLite2 extensionRegistryLite2) throws InvalidProtocolBufferException2 {
        return GeneratedMessageBase.parseFromByteString(DEFAULT_INSTANCE, byteString, extensionRegistryLite2);
    }

    public static VersionedKeyValue2 parseFromBytes(byte[] bArr) throws InvalidProtocolBufferException2 {
        return GeneratedMessageBase.parseFromBytes(DEFAULT_INSTANCE, bArr);
    }

    public static VersionedKeyValue2 parseFromBytes(byte[] bArr, ExtensionRegistryLite2 extensionRegistryLite2) throws InvalidProtocolBufferException2 {
        return GeneratedMessageBase.parseFromBytes(DEFAULT_INSTANCE, bArr, extensionRegistryLite2);
    }

    public static VersionedKeyValue2 parseFromStream(InputStream inputStream) throws IOException {
        return GeneratedMessageBase.parseFromStream(DEFAULT_INSTANCE, inputStream);
    }

    public static VersionedKeyValue2 parseFromStreamWithRegistry(InputStream inputStream, ExtensionRegistryLite2 extensionRegistryLite2) throws IOException {
        return GeneratedMessageBase.parseFromStreamWithRegistry(DEFAULT_INSTANCE, inputStream, extensionRegistryLite2);
    }

    public static VersionedKeyValue2 parseDelimitedFromStream(InputStream inputStream) throws IOException {
        return GeneratedMessageBase.parseDelimitedFromStream(DEFAULT_INSTANCE, inputStream);
    }

    public static VersionedKeyValue2 parseDelimitedFromStreamWithRegistry(InputStream inputStream, ExtensionRegistryLite2 extensionRegistryLite2) throws IOException {
        return GeneratedMessageBase.parseDelimitedFromStreamWithRegistry(DEFAULT_INSTANCE, inputStream, extensionRegistryLite2);
    }

    public static VersionedKeyValue2 parseFromCodedStream(CodedInputStream2 codedInputStream2) throws IOException {
        return GeneratedMessageBase.parseFromCodedStream(DEFAULT_INSTANCE, codedInputStream2);
    }

    public static VersionedKeyValue2 parseFromCodedStreamWithRegistry(CodedInputStream2 codedInputStream2, ExtensionRegistryLite2 extensionRegistryLite2) throws IOException {
        return GeneratedMessageBase.parseFromCodedStreamWithRegistry(DEFAULT_INSTANCE, codedInputStream2, extensionRegistryLite2);
    }

    public static final class Builder extends GeneratedMessageBase.GeneratedBuilder<VersionedKeyValue2, Builder> implements VersionedKeyValue2OrBuilder {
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
        public ImmutableByteArray getKeyValue() {
            return this.instance.getKeyValue();
        }

        @Override // unnamed.VersionedKeyValue2OrBuilder
        public int getVersion() {
            return this.instance.getVersion();
        }

        public Builder setKeyValue(ImmutableByteArray byteString) {
            copyOnWrite();
            VersionedKeyValue2.setKeyValue(this.instance, byteString);
            return this;
        }

        public Builder setVersion(int i) {
            copyOnWrite();
            VersionedKeyValue2.setVersion(this.instance, i);
            return this;
        }

        public Builder() {
            super(VersionedKeyValue2.defaultInstance());
        }
    }
}
