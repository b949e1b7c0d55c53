/*
 * Holds a protocol buffer lite message with an integer version and a byte-string keyValue, and
 * converts it to and from wire form. The fields change only through private setters. Public static
 * bridges expose these setters to the nested Builder, which calls copyOnWrite before each change.
 * GeneratedMessageLite drives parsing and building by calling dynamicMethod for new instances,
 * builders, the field schema, the default instance and a lazily created parser. The default
 * instance is created and registered once, when the class loads.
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

public final class VersionedKeyValue extends
    GeneratedMessageLite<VersionedKeyValue, VersionedKeyValue.Builder> implements
    VersionedKeyValueOrBuilder {
  /**
   * Starts keyValue at ByteString.EMPTY rather than null, so a fresh or default message returns
   * empty bytes.
   */
  public VersionedKeyValue() {
    keyValue_ = ByteString.EMPTY;
  }
  /**
   * Wire tag numbers; these and KEY_VALUE_FIELD_NUMBER must keep their values for already encoded
   * data to parse the same way.
   */
  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;
  /**
   * @return The version.
   */
  @Override
  public int getVersion() {
    return version_;
  }
  /**
   * @param value The version to set.
   */
  private void setVersion(int value) {
    
    version_ = value;
  }
  /**
   * Resets the version to 0.
   */
  private void clearVersion() {
    
    version_ = 0;
  }

  public static final int KEY_VALUE_FIELD_NUMBER = 2;
  private ByteString keyValue_;
  /**
   * @return The keyValue.
   */
  @Override
  public ByteString getKeyValue() {
    return keyValue_;
  }
  /**
   * @param value The keyValue to set.
   */
  private void setKeyValue(ByteString value) {
    // Throws NullPointerException on null before assigning, so a failed set leaves the old bytes
    // in place.
    value.getClass();
  
    keyValue_ = value;
  }
  /**
   * Resets the keyValue to the default instance's value.
   */
  private void clearKeyValue() {
    
    // The default instance's keyValue is the ByteString.EMPTY set by the constructor, so clearing
    // yields empty bytes.
    keyValue_ = getDefaultInstance().getKeyValue();
  }

  /**
   * These public bridges let the Builder reach the private setters and clearers of its working
   * instance.
   */
  public static void setVersion(VersionedKeyValue message, int value) {
    message.setVersion(value);
  }
  public static void clearVersion(VersionedKeyValue message) {
    message.clearVersion();
  }
  public static void setKeyValue(VersionedKeyValue message, ByteString value) {
    message.setKeyValue(value);
  }
  public static void clearKeyValue(VersionedKeyValue message) {
    message.clearKeyValue();
  }

  /**
   * Each parseFrom overload passes DEFAULT_INSTANCE to the inherited parser to produce a new
   * message. Malformed bytes raise InvalidProtocolBufferException.
   */
  public static VersionedKeyValue parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static VersionedKeyValue parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VersionedKeyValue parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static VersionedKeyValue parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VersionedKeyValue parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static VersionedKeyValue parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VersionedKeyValue parseFrom(InputStream input) throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static VersionedKeyValue parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix before the message, so several messages can be read in turn from
   * one stream.
   */
  public static VersionedKeyValue parseDelimitedFrom(InputStream input) throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static VersionedKeyValue parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static VersionedKeyValue parseFrom(CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static VersionedKeyValue parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  /**
   * The builder starts with the prototype's field values instead of 0 and empty bytes.
   */
  public static Builder newBuilder(VersionedKeyValue prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        VersionedKeyValue, Builder> implements
      VersionedKeyValueOrBuilder {
    public Builder() {
      super(VersionedKeyValue.defaultInstance());
    }


    /**
     * @return The version.
     */
    @Override
    public int getVersion() {
      return instance.getVersion();
    }
    /**
     * @param value The version to set.
     * @return This builder for chaining.
     */
    public Builder setVersion(int value) {
      // copyOnWrite runs before the change so that a message already returned by build is not
      // altered by later builder calls.
      copyOnWrite();
      VersionedKeyValue.setVersion(instance, value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearVersion() {
      copyOnWrite();
      VersionedKeyValue.clearVersion(instance);
      return this;
    }

    /**
     * @return The keyValue.
     */
    @Override
    public ByteString getKeyValue() {
      return instance.getKeyValue();
    }
    /**
     * @param value The keyValue to set.
     * @return This builder for chaining.
     */
    public Builder setKeyValue(ByteString value) {
      copyOnWrite();
      VersionedKeyValue.setKeyValue(instance, value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearKeyValue() {
      copyOnWrite();
      VersionedKeyValue.clearKeyValue(instance);
      return this;
    }
  }
  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    // Kinds not handled below fall through to UnsupportedOperationException.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new VersionedKeyValue();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Backing field names, in declaration order, that the runtime uses to read and write the
          // fields.
          Object[] objects = new Object[] {
            "version_",
            "keyValue_",
          };
          
          return newMessageInfo(
              DEFAULT_INSTANCE,
              "",
              objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the volatile read skips the lock once PARSER is set. The second
        // read inside the lock keeps racing threads from creating separate parsers.
        Parser<VersionedKeyValue> parser = PARSER;
        if (parser == null) {
          synchronized (VersionedKeyValue.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<VersionedKeyValue>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    // Always reports the message as initialized (1); the matching SET case stores nothing.
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  /**
   * The registration below lets GeneratedMessageLite find this default instance by class.
   */
  private static final VersionedKeyValue DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new VersionedKeyValue();
    registerDefaultInstance(
      VersionedKeyValue.class, DEFAULT_INSTANCE);
  }

  public static VersionedKeyValue getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static VersionedKeyValue defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<VersionedKeyValue> PARSER;

  public static Parser<VersionedKeyValue> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
