/*
 * SessionConfig is an immutable protobuf-lite message with three fields: an int version, a nested
 * Params2 message and a ByteString key value. Callers get instances from the static parseFrom and
 * parseDelimitedFrom overloads, or from a Builder that edits a private copy and then builds. Every
 * Builder setter first calls copyOnWrite and then goes through a public static helper to reach the
 * message's private mutator. That mutator writes the field directly. Encoding, decoding and
 * builder creation all run through the library's dynamicMethod hook, which uses the shared
 * DEFAULT_INSTANCE as the schema prototype.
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

public final class SessionConfig extends
        GeneratedMessageLite<SessionConfig, SessionConfig.Builder> implements
        SessionConfigOrBuilder {
    /**
     * The shared, never-built empty message. Every parse, builder and parser lookup starts from
     * it, so it must not be mutated.
     */
    private static final SessionConfig DEFAULT_INSTANCE = new SessionConfig();

    public static final SessionConfig getDefaultInstance() {
        return SessionConfig.DEFAULT_INSTANCE;
    }

    /**
     * Field 1. It defaults to 0 when it is absent from the wire data.
     */
    private int version_;

    /**
     * Field 2. Null means unset, which lets hasParams tell "absent" apart from "present with
     * default values".
     */
    private Params2 params_;

    public static final int VERSION_FIELD_NUMBER = 1;

    private void clearVersion() {
        this.version_ = 0;
    }

    private void setVersion(final int value) {
        this.version_ = value;
    }

    @Override
    public int getVersion() {
        return this.version_;
    }

    public static final int PARAMS_FIELD_NUMBER = 2;

    private void clearParams() {
        this.params_ = null;
    }

    private void setParams(final Params2 value) {
        // Forces a NullPointerException on a null argument, so a null can never be stored.
        // Clearing the field is done with clearParams instead.
        value.getClass();
        this.params_ = value;
    }

    @Override
    public Params2 getParams() {
        // Falls back to the default Params2 so readers never receive null. Use hasParams to learn
        // whether the field was actually set.
        return (this.params_ == null) ? Params2.getDefaultInstance() : this.params_;
    }

    @Override
    public boolean hasParams() {
        return this.params_ != null;
    }

    public static final int KEY_VALUE_FIELD_NUMBER = 3;

    /**
     * Field 3. It starts as ByteString.EMPTY rather than null, so getKeyValue never returns null.
     */
    private ByteString keyValue_ = ByteString.EMPTY;

    private void clearKeyValue() {
        // Resets to the default instance's value, which starts as ByteString.EMPTY. It does not
        // null the field.
        this.keyValue_ = getDefaultInstance().getKeyValue();
    }

    private void setKeyValue(final ByteString value) {
        value.getClass();

        this.keyValue_ = value;
    }

    @Override
    public ByteString getKeyValue() {
        return this.keyValue_;
    }

    /**
     * Each parseFrom overload passes DEFAULT_INSTANCE as the prototype that describes the fields
     * to decode. Malformed input raises InvalidProtocolBufferException, and stream overloads can
     * also raise IOException.
     */
    public static SessionConfig parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                SessionConfig.DEFAULT_INSTANCE, data);
    }

    public static SessionConfig parseFrom(
            final ByteBuffer data,
            final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                SessionConfig.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SessionConfig parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                SessionConfig.DEFAULT_INSTANCE, data);
    }

    public static SessionConfig parseFrom(
            final ByteString data,
            final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                SessionConfig.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SessionConfig parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                SessionConfig.DEFAULT_INSTANCE, data);
    }

    public static SessionConfig parseFrom(
            final byte[] data,
            final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                SessionConfig.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SessionConfig parseFrom(final InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(
                SessionConfig.DEFAULT_INSTANCE, input);
    }

    public static SessionConfig parseFrom(
            final InputStream input,
            final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                SessionConfig.DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SessionConfig parseFrom(final CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(
                SessionConfig.DEFAULT_INSTANCE, input);
    }

    public static SessionConfig parseFrom(
            final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                SessionConfig.DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then parses only that many bytes. This allows several
     * messages to be read one after another from one stream.
     */
    public static SessionConfig parseDelimitedFrom(final InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                SessionConfig.DEFAULT_INSTANCE, input);
    }

    public static SessionConfig parseDelimitedFrom(
            final InputStream input,
            final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                SessionConfig.DEFAULT_INSTANCE, input, extensionRegistry);
    }

    // Static helpers the Builder uses to mutate its wrapped instance.
    public static void clearVersion(SessionConfig sessionConfig) {
        sessionConfig.clearVersion();
    }

    public static void setVersion(SessionConfig sessionConfig, int version) {
        sessionConfig.setVersion(version);
    }

    public static void clearParams(SessionConfig sessionConfig) {
        sessionConfig.clearParams();
    }

    /**
     * Despite its name, this helper merges: Builder.mergeParams reaches the private mergeParams
     * through it. Plain replacement goes through setParams2.
     */
    public static void setParams(SessionConfig sessionConfig, Params2 params) {
        sessionConfig.mergeParams(params);
    }

    public static void setParams2(SessionConfig sessionConfig, Params2 params) {
        sessionConfig.setParams(params);
    }

    public static void clearKeyValue(SessionConfig sessionConfig) {
        sessionConfig.clearKeyValue();
    }

    public static void setKeyValue(SessionConfig sessionConfig, ByteString keyValue) {
        sessionConfig.setKeyValue(keyValue);
    }

    // Merges into the current params, or replaces them when unset or default.
    private void mergeParams(final Params2 value) {
        // The null check runs before anything else, so a null argument leaves the current params
        // untouched.
        value.getClass();
        Params2 params = this.params_;
        // Merging is only needed when real data is already present. For example, if params_ is
        // null, value is stored as it is. If params_ already holds set fields, the fields set in
        // value override them and the rest are kept, and buildPartial skips the required-field
        // check.
        if ((params != null) &&
                (params != Params2.getDefaultInstance())) {
            this.params_ =
                    Params2.newBuilder(this.params_).mergeFrom(value)
                            .buildPartial();
        } else {
            this.params_ = value;
        }
    }

    /**
     * Builders start from the empty default, so every field begins at its default until it is set.
     */
    public static Builder newBuilder() {
        return (Builder) SessionConfig.DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Starts the builder from prototype's current field values.
     */
    public static Builder newBuilder(final SessionConfig prototype) {
        return (Builder) SessionConfig.DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Returns the same lazily created parser that the GET_PARSER branch caches.
     */
    public static Parser<SessionConfig> parser() {
        return SessionConfig.DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Holds a working copy in the inherited instance field. Reads delegate to that copy, and build
     * returns it.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<SessionConfig, Builder>
            implements SessionConfigOrBuilder {
        public Builder() {
            super(SessionConfig.getDefaultInstance());
        }

        @Override
        public int getVersion() {
            return this.instance.getVersion();
        }

        public Builder setVersion(final int value) {
            // copyOnWrite must come before every mutation so that a message already returned by
            // build is never changed by later builder calls.
            copyOnWrite();
            SessionConfig.setVersion(this.instance, value);
            return this;
        }

        public Builder clearVersion() {
            copyOnWrite();
            SessionConfig.clearVersion(this.instance);
            return this;
        }

        @Override
        public Params2 getParams() {
            return this.instance.getParams();
        }

        public Builder setParams(final Params2 value) {
            copyOnWrite();
            SessionConfig.setParams2(this.instance, value);
            return this;
        }

        /**
         * Builds the given builder immediately, so later changes to builderForValue do not affect
         * this message.
         */
        public Builder setParams(final Params2.Builder builderForValue) {
            copyOnWrite();
            SessionConfig.setParams2(this.instance,
                    builderForValue.build());
            return this;
        }

        /**
         * Unlike setParams, this keeps the existing Params2 fields that value leaves unset. See
         * the private mergeParams for the replace-or-merge rule.
         */
        public Builder mergeParams(final Params2 value) {
            copyOnWrite();
            SessionConfig.setParams(this.instance, value);
            return this;
        }

        public Builder clearParams() {
            copyOnWrite();
            SessionConfig.clearParams(this.instance);
            return this;
        }

        @Override
        public boolean hasParams() {
            return this.instance.hasParams();
        }

        @Override
        public ByteString getKeyValue() {
            return this.instance.getKeyValue();
        }

        public Builder setKeyValue(final ByteString value) {
            copyOnWrite();
            SessionConfig.setKeyValue(this.instance, value);
            return this;
        }

        public Builder clearKeyValue() {
            copyOnWrite();
            SessionConfig.clearKeyValue(this.instance);
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(
            final MethodToInvoke method,
            final Object arg0, final Object arg1) {
        switch (method) {
            // Reports the message as initialized unconditionally, so build never fails on missing
            // fields. For that reason the SET branch has nothing to store.
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case BUILD_MESSAGE_INFO: {
                // The field names must stay in field-number order (1, 2, 3) to match the
                // descriptor string, because the library binds them to the private fields by
                // reflection.
                Object[] objects = new Object[]{
                        "version_",
                        "params_",
                        "keyValue_"
                };
                String info =
                        "";
                return GeneratedMessageLite.newMessageInfo(
                        SessionConfig.DEFAULT_INSTANCE, info, objects);
            }
            case NEW_MUTABLE_INSTANCE: {
                return new SessionConfig();
            }
            case GET_DEFAULT_INSTANCE: {
                return SessionConfig.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile read makes the fast path skip the lock. The
                // second read inside the lock stops two threads from each creating a parser.
                Parser<SessionConfig> parser = SessionConfig.PARSER;
                if (parser == null) {
                    synchronized (SessionConfig.class) {
                        parser = SessionConfig.PARSER;
                        if (parser == null) {
                            SessionConfig.PARSER =
                                    parser =
                                            new DefaultInstanceBasedParser<>(
                                                    SessionConfig.DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
        }
        throw new UnsupportedOperationException();
    }

    static {
        // Registers the default instance so the library can look it up by class, for example when
        // this type is nested in another message.
        GeneratedMessageLite.registerDefaultInstance(
                SessionConfig.class, SessionConfig.DEFAULT_INSTANCE);
    }

    /**
     * Volatile so that a parser published inside the synchronized block in dynamicMethod is seen
     * fully built by threads that read it without locking.
     */
    private static volatile Parser<SessionConfig> PARSER;
}
