/*
 * Holds a protobuf-lite message pairing an integer version (field 1) with a nested Params message
 * (field 2). Every static parseFrom overload delegates to GeneratedMessageLite using the shared
 * DEFAULT_INSTANCE, which the static initializer creates and registers. Reads go through getters
 * that fall back to defaults. Writes happen on a Builder, which copies its wrapped instance on
 * write and then calls static helpers that reach the private mutators. dynamicMethod is the hook
 * the runtime calls to obtain new instances, builders, the parser and field metadata.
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

public final class VersionedParams extends GeneratedMessageLite<VersionedParams, VersionedParams.Builder> implements VersionedParamsOrBuilder {
    /**
     * Wire tag numbers: version is written as field 1 and params as field 2.
     */
    public static final int PARAMS_FIELD_NUMBER = 2;

    /**
     * Lets the nested Builder's constructor reach the private DEFAULT_INSTANCE as its starting
     * prototype.
     */
    public static VersionedParams getDefaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }
    public static final int VERSION_FIELD_NUMBER = 1;

    /**
     * Returns the lazily created parser from the GET_PARSER case of dynamicMethod.
     */
    public static Parser<VersionedParams> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Starts a builder pre-filled with the fields of prototype.
     */
    public static Builder newBuilder(final VersionedParams prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Each parseFrom overload builds a fresh message from DEFAULT_INSTANCE; malformed bytes raise
     * InvalidProtocolBufferException, and stream variants may also raise IOException.
     */
    public static VersionedParams parseFrom(final CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    /**
     * Assigned only in the static initializer at the bottom; unset-params fallbacks, builders and
     * the parser all start from this one instance.
     */
    private static final VersionedParams DEFAULT_INSTANCE;

    public static VersionedParams parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }


    public static VersionedParams parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VersionedParams parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VersionedParams parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VersionedParams parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VersionedParams parseFrom(final InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static VersionedParams parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Delimited variants first read a varint length prefix, so several messages can be read one
     * after another from one stream.
     */
    public static VersionedParams parseDelimitedFrom(final InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static VersionedParams parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VersionedParams parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VersionedParams parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Null means params was never set or was cleared; getParams hides this by returning the
     * default instance.
     */
    private Params params_;
    /**
     * Zero when unset; with no presence flag, an explicit 0 and an unset version look the same.
     */
    private int version_;
    /**
     * Volatile so the double-checked lazy init in GET_PARSER publishes a fully built parser to
     * other threads.
     */
    private static volatile Parser<VersionedParams> PARSER;

    public static VersionedParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setVersion(final int value) {
        version_ = value;
    }

    public final void setParams(final Params value) {
        // getClass() throws NullPointerException on a null argument before any field changes.
        value.getClass();
        params_ = value;
    }

    /**
     * If params_ already holds a non-default message, the fields set in value are merged into a
     * copy of it, overriding matching fields while the others keep their values; if params_ is
     * unset or default, value simply replaces it.
     */
    public final void mergeParams(final Params value) {
        value.getClass();
        if (params_ != null && params_ != Params.getDefaultInstance()) {
            params_ = Params.newBuilder(params_).mergeFrom(value).buildPartial();
        } else {
            params_ = value;
        }
    }

    private void clearVersion() {
        version_ = 0;
    }

    /**
     * Storing null rather than the default instance is what makes hasParams report false
     * afterwards.
     */
    private void clearParams() {
        params_ = null;
    }

    @Override
    public Params getParams() {
        // Never returns null, so callers must use hasParams to tell an unset field from an empty
        // Params.
        return params_ == null ? Params.getDefaultInstance() : params_;
    }

    @Override
    public int getVersion() {
        return version_;
    }

    @Override
    public boolean hasParams() {
        return params_ != null;
    }

    @Override
    public final Object dynamicMethod(final MethodToInvoke method, final Object arg1, final Object arg2) {
        // Each case answers one request from the protobuf-lite runtime; any method not listed
        // falls through to the exception below.
        switch(method) {
            case NEW_MUTABLE_INSTANCE: {
                return new VersionedParams();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Names must match the private fields exactly and follow field-number order, since
                // the runtime builds its schema from them.
                final Object objects[] = new Object[] {
                    "version_",
                    "params_",
                };
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the unsynchronized read skips the lock once PARSER is
                // set, and the second read inside the lock keeps two threads from each creating a
                // parser.
                Parser<VersionedParams> tmp = PARSER;
                if (tmp == null) {
                    synchronized (VersionedParams.class) {
                        tmp = PARSER;
                        if (tmp == null) {
                            tmp = PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return tmp;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // A value of 1 means initialized; no field here is required, so this check always
                // passes.
                return Byte.valueOf((byte) 1);
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                // Nothing needs storing because the answer above is fixed.
                return null;
            }
            default: {
                break;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Static bridges the Builder uses to call the private mutators on its wrapped instance.
     */
    public static void clearVersion(final VersionedParams versionedParams) {
        versionedParams.clearVersion();
    }

    public static void mergeParams(final VersionedParams versionedParams, final Params params) {
        versionedParams.mergeParams(params);
    }

    public static void clearParams(final VersionedParams versionedParams) {
        versionedParams.clearParams();
    }

    public static void setVersion(final VersionedParams versionedParams, final int value) {
        versionedParams.setVersion(value);
    }

    public static void setParams(final VersionedParams versionedParams, final Params params) {
        versionedParams.setParams(params);
    }

    static {
        // Runs once at class load; registering lets the runtime look up the default instance by
        // class.
        DEFAULT_INSTANCE = new VersionedParams();
        GeneratedMessageLite.registerDefaultInstance(VersionedParams.class, DEFAULT_INSTANCE);
    }

    /**
     * Each mutator calls copyOnWrite first so that a message already returned by build() is not
     * altered afterwards.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<VersionedParams, Builder> implements VersionedParamsOrBuilder {

        /**
         * Getters read the current state of the builder's instance without copying it.
         */
        @Override
        public Params getParams() {
            return instance.getParams();
        }

        @Override
        public int getVersion() {
            return instance.getVersion();
        }

        @Override
        public boolean hasParams() {
            return instance.hasParams();
        }

        public Builder() {
            // Every new builder starts from the default instance: version 0 and no params.
            super(getDefaultInstanceForBuilder());
        }

        /**
         * Clears the value of the 'version' field.
         */
        public Builder clearVersion() {
            copyOnWrite();
            VersionedParams.clearVersion(instance);
            return this;
        }

        /**
         * Follows the instance mergeParams rule, so a builder with no params just takes value.
         */
        public Builder mergeParams(final Params value) {
            copyOnWrite();
            VersionedParams.mergeParams(instance, value);
            return this;
        }

        public Builder setVersion(final int value) {
            copyOnWrite();
            VersionedParams.setVersion(instance, value);
            return this;
        }

        /**
         * The given builder is built at this call; later edits to builderForValue do not reach
         * this message.
         */
        public Builder setParams(final Params.Builder builderForValue) {
            copyOnWrite();
            VersionedParams.setParams(instance, builderForValue.build());
            return this;
        }

        /**
         * A null value throws NullPointerException from the instance setter, after copyOnWrite has
         * already run.
         */
        public Builder setParams(final Params value) {
            copyOnWrite();
            VersionedParams.setParams(instance, value);
            return this;
        }

        /**
         * Clears the value of the 'params' field.
         */
        public Builder clearParams() {
            copyOnWrite();
            VersionedParams.clearParams(instance);
            return this;
        }
    }
}
