/*
 * A protocol buffer lite message whose field number 1 is stored in value_, which defaults to
 * ByteString.EMPTY and never holds null. Builder copies on write and reaches the private setters
 * through the static setValueOf and clearValueOf helpers. The lite runtime creates instances,
 * builders, the schema and the parser through dynamicMethod. Every static parse method delegates
 * to an inherited parser, with DEFAULT_INSTANCE as the prototype; the static block registers that
 * instance so it can be looked up by class.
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

/**
 * Lite message holding a single bytes field.
 */
public final class ValueMessage extends GeneratedMessageLite<ValueMessage, ValueMessage.Builder>
		implements ValueMessageOrBuilder {
	public static final class Builder extends GeneratedMessageLite.Builder<ValueMessage, Builder>
			implements ValueMessageOrBuilder {
		/**
		 * Starts from the shared default instance. copyOnWrite swaps in a private mutable copy
		 * before the first change, so the default is never altered through a builder.
		 */
		public Builder() {
			super(defaultInstance());
		}

		/**
		 * <code>bytes value = 1;</code>
		 * @return The value.
		 */
		@Override
		public ByteString getValue() {
			// Reads the builder's current instance, which is the default until a setter runs.
			return instance.getValue();
		}

		/**
		 * <code>bytes value = 1;</code>
		 * @return This builder for chaining.
		 */
		public Builder clearValue() {
			copyOnWrite();
			ValueMessage.clearValueOf(instance);
			return this;
		}

		/**
		 * <code>bytes value = 1;</code>
		 * @param value The value to set.
		 * @return This builder for chaining.
		 */
		public Builder setValue(ByteString value) {
			copyOnWrite();
			// A null value makes setValueOf throw NullPointerException, leaving the builder's copy
			// unchanged.
			ValueMessage.setValueOf(instance, value);
			return this;
		}
	}

	public static Builder newBuilder() {
		// createBuilder gets a fresh Builder through the NEW_BUILDER case of dynamicMethod.
		return DEFAULT_INSTANCE.createBuilder();
	}

	public static Builder newBuilderFrom(ValueMessage prototype) {
		// The returned builder starts with the prototype's field merged in.
		return DEFAULT_INSTANCE.createBuilder(prototype);
	}

	public static final int VALUE_FIELD_NUMBER = 1;

	/**
	 * Shared default whose value_ stays ByteString.EMPTY; it seeds builders and parsers, and
	 * clearValue copies its value.
	 */
	private static final ValueMessage DEFAULT_INSTANCE = new ValueMessage();

	public static ValueMessage defaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static ValueMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	private ByteString value_ = ByteString.EMPTY;

	/**
	 * <code>bytes value = 1;</code>
	 * @return The value.
	 */
	@Override
	public ByteString getValue() {
		return value_;
	}

	/**
	 * <code>bytes value = 1;</code>
	 * @param value The value to set.
	 */
	private void setValue(ByteString value) {
		// Dereferencing value makes a null argument throw NullPointerException before the field is
		// touched.
		value.getClass();

		value_ = value;
	}

	/**
	 * <code>bytes value = 1;</code>
	 */
	private void clearValue() {

		// Resets to the default's empty bytes rather than to null, so getValue keeps returning a
		// non-null ByteString.
		value_ = getDefaultInstance().getValue();
	}

	public static ValueMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
		// Malformed input throws InvalidProtocolBufferException instead of returning a partial
		// message.
		return parseFrom(DEFAULT_INSTANCE, data);
	}

	public static ValueMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static ValueMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data);
	}

	@Override
	@SuppressWarnings({ "unchecked" })
	public final Object dynamicMethod(final MethodToInvoke method, final Object arg0, final Object arg1) {
		// The lite runtime calls this for instances, builders, the schema and the parser. Any
		// unhandled operation falls through to UnsupportedOperationException.
		switch (method) {
		case NEW_MUTABLE_INSTANCE:
			return new ValueMessage();
		case NEW_BUILDER:
			return new Builder();
		case BUILD_MESSAGE_INFO:
			// The array names the Java field that backs field 1, so the runtime can read and write
			// value_ reflectively.
			final Object[] objects = new Object[] { "value_" };
			final String info = "";
			return newMessageInfo(DEFAULT_INSTANCE, info, objects);
		case GET_DEFAULT_INSTANCE:
			return DEFAULT_INSTANCE;
		case GET_PARSER:
			// Double-checked locking: the volatile PARSER is read once without the lock, then
			// checked again under the class lock, so racing threads create only one parser.
			Parser<ValueMessage> parser = PARSER;
			if (parser == null) {
				synchronized (ValueMessage.class) {
					parser = PARSER;
					if (parser == null) {
						PARSER = parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
					}
				}
			}
			return parser;
		case GET_MEMOIZED_IS_INITIALIZED:
			// A value of 1 tells the runtime the message is initialized; with no required fields
			// it always is.
			return Byte.valueOf((byte) 1);
		case SET_MEMOIZED_IS_INITIALIZED:
			// The memo is ignored because the answer above never changes.
			return null;
		default:
			break;
		}
		throw new UnsupportedOperationException();
	}

	/**
	 * Created lazily by GET_PARSER. volatile makes a parser published by one thread fully visible
	 * to the others.
	 */
	private static volatile Parser<ValueMessage> PARSER;

	public static ValueMessage of(ByteString value) {
		// A null value throws NullPointerException from setValue before anything is built.
		return newBuilder().setValue(value).build();
	}

	public static ValueMessage parseDelimitedFrom(InputStream input) throws IOException {
		// Reads a varint length prefix, then parses that many bytes as one message.
		return parseDelimitedFrom(DEFAULT_INSTANCE, input);
	}

	public static ValueMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static ValueMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data);
	}

	public static ValueMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static ValueMessage parseFrom(CodedInputStream input) throws IOException {
		return parseFrom(DEFAULT_INSTANCE, input);
	}

	public static ValueMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static ValueMessage parseFrom(InputStream input) throws IOException {
		return parseFrom(DEFAULT_INSTANCE, input);
	}

	public static ValueMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static ValueMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static Parser<ValueMessage> parser() {
		// getParserForType returns the parser built in the GET_PARSER case.
		return DEFAULT_INSTANCE.getParserForType();
	}

	public static void clearValueOf(ValueMessage m) {
		// Static entry point through which Builder reaches the private mutator of its own copy.
		m.clearValue();
	}

	public static void setValueOf(ValueMessage m, ByteString value) {
		m.setValue(value);
	}

	static {
		// Runs after DEFAULT_INSTANCE is assigned, so the registered instance is never null.
		GeneratedMessageLite.registerDefaultInstance(ValueMessage.class, DEFAULT_INSTANCE);
	}
}
