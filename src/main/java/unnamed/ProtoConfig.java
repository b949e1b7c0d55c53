/*
 * Protobuf lite message carrying an int version (field 1), a nested ProtoParams (field 2) and a
 * byte string (field 3). Its private setters change the instance in place and are reached only
 * through Builder, which calls copyOnWrite before each change so that a message already handed out
 * is not altered. The static parseFrom and parseDelimitedFrom overloads, newBuilder and parser()
 * all start from DEFAULT_INSTANCE. The protobuf runtime calls dynamicMethod to create instances,
 * builders, the parser and the field layout.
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

public final class ProtoConfig extends
    GeneratedMessageLite<ProtoConfig, ProtoConfig.Builder> implements
    ProtoConfigOrBuilder {
  /**
   * Starts with an empty byte string so getKeyValue never returns null; version_ starts at 0 and
   * params_ at null.
   */
  private ProtoConfig() {
    keyValue_ = ByteString.EMPTY;
  }
  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;

  @Override
  public int getVersion() {
    return version_;
  }

  private void setVersion(int value) {

    version_ = value;
  }

  private void clearVersion() {

    version_ = 0;
  }

  public static final int PARAMS_FIELD_NUMBER = 2;
  private ProtoParams params_;

  @Override
  public boolean hasParams() {
    // Presence is tracked by null alone, so a params_ equal to the default instance still counts
    // as set.
    return params_ != null;
  }

  @Override
  public ProtoParams getParams() {
    // Never returns null: an unset field reads as the shared default ProtoParams.
    return params_ == null ? ProtoParams.getDefaultInstance() : params_;
  }

  private void setParams(ProtoParams value) {
    // getClass() throws NullPointerException for a null argument, so null can never be stored here
    // or in the other setters that use it.
    value.getClass();
  params_ = value;

  }

  @SuppressWarnings({"ReferenceEquality"})
  private void mergeParams(ProtoParams value) {
    value.getClass();
  // When the current value is unset or is the default instance, the argument replaces it outright.
  // Otherwise the two are merged field by field into a new ProtoParams, with set fields of the
  // argument overriding, and the old object is left unchanged.
  if (params_ != null &&
        params_ != ProtoParams.getDefaultInstance()) {
      params_ =
        ProtoParams.newBuilder(params_).mergeFrom(value).buildPartial();
    } else {
      params_ = value;
    }

  }

  private void clearParams() {  params_ = null;

  }

  public static final int KEY_VALUE_FIELD_NUMBER = 3;
  private ByteString keyValue_;

  @Override
  public ByteString getKeyValue() {
    return keyValue_;
  }

  private void setKeyValue(ByteString value) {
    value.getClass();

    keyValue_ = value;
  }

  private void clearKeyValue() {

    // Resets to the default instance's value, which the constructor set to ByteString.EMPTY.
    keyValue_ = getDefaultInstance().getKeyValue();
  }

  public static ProtoConfig parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ProtoConfig parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ProtoConfig parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ProtoConfig parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ProtoConfig parseFrom(
      byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ProtoConfig parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ProtoConfig parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ProtoConfig parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first, then exactly that many bytes, so several messages can
   * share one stream.
   */
  public static ProtoConfig parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ProtoConfig parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ProtoConfig parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ProtoConfig parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // The cast holds because dynamicMethod answers NEW_BUILDER with this class's Builder.
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ProtoConfig prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ProtoConfig, Builder>
      implements
      ProtoConfigOrBuilder {
    // Construct using ProtoConfig.newBuilder()
    public Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public int getVersion() {
      // Reads go straight to the wrapped instance without copying; only setters and clears call
      // copyOnWrite.
      return instance.getVersion();
    }

    public Builder setVersion(int value) {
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
    public boolean hasParams() {
      return instance.hasParams();
    }

    @Override
    public ProtoParams getParams() {
      return instance.getParams();
    }

    public Builder setParams(ProtoParams value) {
      copyOnWrite();
      instance.setParams(value);
      return this;
      }

    public Builder setParams(
        ProtoParams.Builder builderForValue) {
      copyOnWrite();
      // The nested builder is built at once, so later changes to builderForValue do not reach this
      // message.
      instance.setParams(builderForValue.build());
      return this;
    }

      @SuppressWarnings({"ReferenceEquality", "SynchronizeOnNonFinalField"})
    public Builder mergeParams(ProtoParams value) {
      copyOnWrite();
      instance.mergeParams(value);
      return this;
    }

    public Builder clearParams() {  copyOnWrite();
      instance.clearParams();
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

    public Builder clearKeyValue() {  copyOnWrite();
      instance.clearKeyValue();
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    // Dispatch point used by the GeneratedMessageLite runtime. Each case returns the object that
    // the runtime asks for, and any other operation throws UnsupportedOperationException.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ProtoConfig();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Names of the three backing fields, listed in the order of their field numbers 1 to 3,
          // handed to newMessageInfo together with DEFAULT_INSTANCE.
          Object[] objects = new Object[] {
            "version_",
            "params_",
            "keyValue_",
          };
          String info =
              "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the volatile read skips the lock once the parser exists, and the
        // second read under the lock keeps two threads from each creating one.
        Parser<ProtoConfig> parser = PARSER;
        if (parser == null) {
          synchronized (ProtoConfig.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Reports every instance as initialized, so build() and parsing never fail an initialization
      // check.
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      // Nothing is memoized, so the store request is ignored.
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final ProtoConfig DEFAULT_INSTANCE;
  static {
    // Must run before any parse or builder call, since all of them go through DEFAULT_INSTANCE;
    // registering it lets the runtime find the default by class.
    DEFAULT_INSTANCE = new ProtoConfig();
    GeneratedMessageLite.registerDefaultInstance(
      ProtoConfig.class, DEFAULT_INSTANCE);
  }

  public static ProtoConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ProtoConfig> PARSER;

  public static Parser<ProtoConfig> parser() {
    // Goes through dynamicMethod GET_PARSER, so the same lazily created PARSER is shared by all
    // callers.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
