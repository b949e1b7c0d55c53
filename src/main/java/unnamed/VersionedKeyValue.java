package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class VersionedKeyValue extends
    zd4<VersionedKeyValue, VersionedKeyValue.Builder> implements
    VersionedKeyValueOrBuilder {
  public VersionedKeyValue() {
    keyValue_ = u1834u1818u1826.ᠣᠨᠽ;
  }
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
  private u1834u1818u1826 keyValue_;
  /**
   * @return The keyValue.
   */
  @Override
  public u1834u1818u1826 getKeyValue() {
    return keyValue_;
  }
  /**
   * @param value The keyValue to set.
   */
  private void setKeyValue(u1834u1818u1826 value) {
    value.getClass();
  
    keyValue_ = value;
  }
  /**
   * Resets the keyValue to the default instance's value.
   */
  private void clearKeyValue() {
    
    keyValue_ = getDefaultInstance().getKeyValue();
  }

  public static void setVersion(VersionedKeyValue message, int value) {
    message.setVersion(value);
  }
  public static void clearVersion(VersionedKeyValue message) {
    message.clearVersion();
  }
  public static void setKeyValue(VersionedKeyValue message, u1834u1818u1826 value) {
    message.setKeyValue(value);
  }
  public static void clearKeyValue(VersionedKeyValue message) {
    message.clearKeyValue();
  }

  public static VersionedKeyValue parseFrom(
      ByteBuffer data)
      throws vo5 {
    return ᠹᠨᠡ(DEFAULT_INSTANCE, data);
  }
  public static VersionedKeyValue parseFrom(
      ByteBuffer data,
      k23 extensionRegistry)
      throws vo5 {
    return ᠦᠻᠹ(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VersionedKeyValue parseFrom(
      u1834u1818u1826 data)
      throws vo5 {
    return ᠲᠣᠨ(DEFAULT_INSTANCE, data);
  }
  public static VersionedKeyValue parseFrom(
      u1834u1818u1826 data,
      k23 extensionRegistry)
      throws vo5 {
    return ᠽᠫᠢ(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VersionedKeyValue parseFrom(byte[] data)
      throws vo5 {
    return ᠷᠭᠳ(DEFAULT_INSTANCE, data);
  }
  public static VersionedKeyValue parseFrom(
      byte[] data,
      k23 extensionRegistry)
      throws vo5 {
    return ᠮᠡᠷ(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static VersionedKeyValue parseFrom(InputStream input) throws IOException {
    return ᠴ᠗᠐(DEFAULT_INSTANCE, input);
  }
  public static VersionedKeyValue parseFrom(
      InputStream input,
      k23 extensionRegistry)
      throws IOException {
    return ᠧᠢᠺ(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static VersionedKeyValue parseDelimitedFrom(InputStream input) throws IOException {
    return ᠺ᠒ᠬ(DEFAULT_INSTANCE, input);
  }
  public static VersionedKeyValue parseDelimitedFrom(
      InputStream input,
      k23 extensionRegistry)
      throws IOException {
    return ᠯ᠑ᠣ(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static VersionedKeyValue parseFrom(fp input)
      throws IOException {
    return ᠫᠡᠠ(DEFAULT_INSTANCE, input);
  }
  public static VersionedKeyValue parseFrom(
      fp input,
      k23 extensionRegistry)
      throws IOException {
    return ᠤᠷᠻ(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.ᠦ᠑ᠨ();
  }
  public static Builder newBuilder(VersionedKeyValue prototype) {
    return (Builder) DEFAULT_INSTANCE.ᠽ᠔ᠱ(prototype);
  }

  public static final class Builder extends
      zd4.u1833u1811u1826<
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
      return ᠨᠣᠻ.getVersion();
    }
    /**
     * @param value The version to set.
     * @return This builder for chaining.
     */
    public Builder setVersion(int value) {
      ᠩᠭᠦ();
      VersionedKeyValue.setVersion(ᠨᠣᠻ, value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearVersion() {
      ᠩᠭᠦ();
      VersionedKeyValue.clearVersion(ᠨᠣᠻ);
      return this;
    }

    /**
     * @return The keyValue.
     */
    @Override
    public u1834u1818u1826 getKeyValue() {
      return ᠨᠣᠻ.getKeyValue();
    }
    /**
     * @param value The keyValue to set.
     * @return This builder for chaining.
     */
    public Builder setKeyValue(u1834u1818u1826 value) {
      ᠩᠭᠦ();
      VersionedKeyValue.setKeyValue(ᠨᠣᠻ, value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearKeyValue() {
      ᠩᠭᠦ();
      VersionedKeyValue.clearKeyValue(ᠨᠣᠻ);
      return this;
    }
  }
  @Override
  public final Object ᠢᠨᠹ(
      zd4.u183eu1815u1835 method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new VersionedKeyValue();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "version_",
            "keyValue_",
          };
          
          return ᠿᠠᠶ(
              DEFAULT_INSTANCE,
              "",
              objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        c9a<VersionedKeyValue> parser = PARSER;
        if (parser == null) {
          synchronized (VersionedKeyValue.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new zd4.u182au1814u1836<VersionedKeyValue>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final VersionedKeyValue DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new VersionedKeyValue();
    ᠢᠶᠷ(
      VersionedKeyValue.class, DEFAULT_INSTANCE);
  }

  public static VersionedKeyValue getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static VersionedKeyValue defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile c9a<VersionedKeyValue> PARSER;

  public static c9a<VersionedKeyValue> parser() {
    return DEFAULT_INSTANCE.ᠫᠻ᠙();
  }
}
