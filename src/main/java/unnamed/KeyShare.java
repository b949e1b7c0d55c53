/*
 * Holds a message with an integer version, a nested CurveParams2 params message and two
 * byte-string fields, x and y, on top of protobuf-lite's GeneratedMessageLite. Instances expose
 * only getters. All changes go through the nested Builder, whose methods call copyOnWrite and then
 * the matching private mutator on the builder's instance. Every static parse method and every
 * builder factory starts from the shared DEFAULT_INSTANCE. The library calls dynamicMethod to
 * obtain new instances, builders, the parser and the message description.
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

public final class KeyShare
        extends GeneratedMessageLite<KeyShare, KeyShare.Builder>
        implements KeyShareOrBuilder {

    /**
     * Wire field numbers: version is 1, params is 2, x is 3 and y is 4.
     */
    public static final int PARAMS_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 1;
    public static final int X_FIELD_NUMBER = 3;
    public static final int Y_FIELD_NUMBER = 4;
    /**
     * Shared immutable empty message, assigned once in the static block and used as the prototype
     * for builders and parsing.
     */
    private static final KeyShare DEFAULT_INSTANCE;
    /**
     * Created lazily in dynamicMethod. It is volatile so that the double-checked locking there
     * publishes a fully built parser to other threads.
     */
    private static volatile Parser<KeyShare> PARSER;
    /**
     * Null means unset. hasParams tests for null, and getParams substitutes the default
     * CurveParams2 in that case.
     */
    private CurveParams2 params_;
    private int version_;
    /**
     * x_ and y_ are never null: the constructor starts them at ByteString.EMPTY and the setters
     * reject null.
     */
    private ByteString x_;
    private ByteString y_;

    static {
        KeyShare defaultInstance = new KeyShare();
        DEFAULT_INSTANCE = defaultInstance;
        // Registers the instance with the library so that it can find the default instance by
        // class. DEFAULT_INSTANCE is assigned first so that it is set before registration.
        GeneratedMessageLite.registerDefaultInstance(KeyShare.class, defaultInstance);
    }

    /**
     * Only the static block and the NEW_MUTABLE_INSTANCE case create instances.
     */
    private KeyShare() {
        ByteString empty = ByteString.EMPTY;
        x_ = empty;
        y_ = empty;
    }

    /**
     * Setting the field to null, rather than to the default CurveParams2, is what makes hasParams
     * return false again.
     */
    private void clearParams() {
        params_ = null;
    }

    private void clearVersion() {
        version_ = 0;
    }

    private void clearX() {
        // Resets x to the default instance's value, which stays EMPTY because the default instance
        // is never modified.
        x_ = getDefaultInstance().getX();
    }

    private void clearY() {
        y_ = getDefaultInstance().getY();
    }

    public static KeyShare getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeParams(CurveParams2 value) {
        // Throws NullPointerException on a null value before any field changes.
        value.getClass();
        CurveParams2 params_ = this.params_;
        // Merges only when a non-default value is already present. For example, if the existing
        // params set one field and value sets another, the result carries both, and value wins
        // where both set the same singular field. buildPartial skips the initialization check.
        if (params_ != null && params_ != CurveParams2.getDefaultInstance()) {
            this.params_ = CurveParams2.newBuilder(this.params_).mergeFrom(value).buildPartial();
        } else {
            // With nothing to merge into, value is stored as it is rather than merged.
            this.params_ = value;
        }
    }

    public static KeyShare.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * The builder starts with the prototype's field values.
     */
    public static KeyShare.Builder newBuilder(KeyShare prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Reads a varint length prefix, then that many bytes. This lets several messages share one
     * stream.
     */
    public static KeyShare parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static KeyShare parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Each parseFrom overload throws on malformed input instead of returning a partial message.
     */
    public static KeyShare parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static KeyShare parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static KeyShare parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static KeyShare parseFrom(
            ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static KeyShare parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static KeyShare parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static KeyShare parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static KeyShare parseFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static KeyShare parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static KeyShare parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Returns the same lazily created parser as the GET_PARSER case.
     */
    public static Parser<KeyShare> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setParams(CurveParams2 value) {
        value.getClass();
        params_ = value;
    }

    /**
     * Accepts any int, including zero and negative values.
     */
    private void setVersion(int value) {
        version_ = value;
    }

    private void setX(ByteString value) {
        value.getClass();
        x_ = value;
    }

    private void setY(ByteString value) {
        value.getClass();
        y_ = value;
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // Each case answers one library request. Any request not listed throws
        // UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyShare();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects =
                        {
                                "",
                                "",
                                "",
                                "",
                        };
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The value is read into a local once, then checked again under the class lock, so
                // racing threads all end up with the single parser stored in PARSER.
                Parser<KeyShare> parser = PARSER;
                if (parser == null) {
                    synchronized (KeyShare.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<KeyShare>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports 1, so every instance counts as initialized. The SET case below
                // stores nothing and returns null.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public CurveParams2 getParams() {
        // Never returns null: an unset field yields CurveParams2's default instance.
        CurveParams2 params_ = this.params_;
        return params_ == null ? CurveParams2.getDefaultInstance() : params_;
    }

    @Override
    public int getVersion() {
        return version_;
    }

    @Override
    public ByteString getX() {
        return x_;
    }

    @Override
    public ByteString getY() {
        return y_;
    }

    @Override
    public boolean hasParams() {
        // Returns true even when params was explicitly set to the default CurveParams2.
        return params_ != null;
    }

    /**
     * Accumulates changes on a private instance. copyOnWrite before each change copies that
     * instance when needed, so messages already built from this builder are not altered.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<KeyShare, Builder>
            implements KeyShareOrBuilder {
        public Builder() {
            // A new builder starts from the empty default instance.
            super(DEFAULT_INSTANCE);
        }

        public Builder clearParams() {
            copyOnWrite();
            ((KeyShare) this.instance).clearParams();
            return this;
        }

        public Builder clearVersion() {
            copyOnWrite();
            ((KeyShare) this.instance).clearVersion();
            return this;
        }

        public Builder clearX() {
            copyOnWrite();
            ((KeyShare) this.instance).clearX();
            return this;
        }

        public Builder clearY() {
            copyOnWrite();
            ((KeyShare) this.instance).clearY();
            return this;
        }

        @Override
        public CurveParams2 getParams() {
            // Getters read the builder's current instance and do not copy it.
            return ((KeyShare) this.instance).getParams();
        }

        @Override
        public int getVersion() {
            return ((KeyShare) this.instance).getVersion();
        }

        @Override
        public ByteString getX() {
            return ((KeyShare) this.instance).getX();
        }

        @Override
        public ByteString getY() {
            return ((KeyShare) this.instance).getY();
        }

        @Override
        public boolean hasParams() {
            return ((KeyShare) this.instance).hasParams();
        }

        /**
         * Applies the same merge rules as the message's mergeParams, after copyOnWrite.
         */
        public Builder mergeParams(CurveParams2 value) {
            copyOnWrite();
            ((KeyShare) this.instance).mergeParams(value);
            return this;
        }

        public Builder setParams(CurveParams2 value) {
            copyOnWrite();
            ((KeyShare) this.instance).setParams(value);
            return this;
        }

        /**
         * Calls build() on the nested builder, so the stored params is a finished message and
         * later changes to that builder do not reach it.
         */
        public Builder setParams(CurveParams2.Builder builderForValue) {
            copyOnWrite();
            ((KeyShare) this.instance).setParams(builderForValue.build());
            return this;
        }

        public Builder setVersion(int value) {
            copyOnWrite();
            ((KeyShare) this.instance).setVersion(value);
            return this;
        }

        /**
         * A null value fails inside the private setter after copyOnWrite has run, leaving x
         * unchanged.
         */
        public Builder setX(ByteString value) {
            copyOnWrite();
            ((KeyShare) this.instance).setX(value);
            return this;
        }

        public Builder setY(ByteString value) {
            copyOnWrite();
            ((KeyShare) this.instance).setY(value);
            return this;
        }
    }
}
