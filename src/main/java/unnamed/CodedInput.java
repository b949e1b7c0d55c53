package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExperimentalApi;
import com.google.protobuf.ExtensionRegistryLite;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Reads protocol-buffer style fields from an encoded source. Each list reader adds decoded values
 * to the list it is given.
 */
@ExperimentalApi
public interface CodedInput {

    /**
     * Largest limit an int can hold, used as the default when no smaller size limit is set.
     */
    int MAX_SIZE_LIMIT = Integer.MAX_VALUE;

    /**
     * Zero is never a valid field tag, so it can stand for "no tag".
     */
    public static final int NO_TAG = 0;

    /** Read a double field from the input. */
    double readDouble() throws IOException;

    /** Read a float field from the input. */
    float readFloat() throws IOException;

    /** Reads a repeated int32 field value from the input. */
    void readInt32List(List<Integer> list) throws IOException;

    /** Read an int32 field from the input. */
    int readInt32() throws IOException;

    /**
     * Returns the tag most recently read, or NO_TAG if there is none.
     */
    int getLastTag();

    /** Read an int64 field from the input. */
    long readInt64() throws IOException;

    /** Reads a repeated group field from the input. */
    @Deprecated
    <T> void readGroupList(
            List<T> list, ProtoSchema<T> parser, ExtensionRegistryLite liteExtensionRegistry)
            throws IOException;

    /** Reads a repeated float field value from the input. */
    void readFloatList(List<Float> list) throws IOException;

    /** Read a message field from the input. */
    <T> T readMessage(Class<T> type, ExtensionRegistryLite liteExtensionRegistry)
            throws IOException;

    /** Read a uint32 field from the input. */
    int readUInt32() throws IOException;

    /** Read a string field from the input. */
    String readString() throws IOException;

    /** Read an enum field from the input. */
    int readEnum() throws IOException;

    /** Reads a repeated bool field value from the input. */
    void readBoolList(List<Boolean> list) throws IOException;

    /** Read an sint32 field from the input. */
    int readSInt32() throws IOException;

    /**
     * A fixed32 value is unsigned, but it comes back in a Java int, so values of 2^31 and above
     * read as negative.
     */
    int readFixed32() throws IOException;

    /** Reads a repeated uint64 field value from the input. */
    void readUInt64List(List<Long> list) throws IOException;

    /**
     * Values of 2^63 and above come back as negative longs.
     */
    long readUInt64() throws IOException;

    /** Read a group field from the input. */
    <T> T readGroup(ProtoSchema<T> parser, ExtensionRegistryLite liteExtensionRegistry)
            throws IOException;

    /**
     * uint32 values above Integer.MAX_VALUE are added as negative Integers.
     */
    void readUInt32List(List<Integer> list) throws IOException;

    void readDoubleList(List<Double> list) throws IOException;

    /**
     * The parser-based readers below use a ProtoSchema instead of a Class.
     */
    @Deprecated
    <T> void readMessageListOf(
            List<T> list, Class<T> type, ExtensionRegistryLite liteExtensionRegistry)
            throws IOException;

    /** Reads a repeated enum value from the input. */
    void readEnumList(List<Integer> list) throws IOException;

    /** Reads a repeated fixed64 field value from the input. */
    void readFixed64List(List<Long> list) throws IOException;

    /**
     * Reads a single group into a new instance of the given type.
     */
    @Deprecated
    <T> T readGroupOf(final Class<T> type, final ExtensionRegistryLite liteExtensionRegistry)
            throws IOException;

    <T> void readMessageList(
            List<T> list, Class<T> type, ExtensionRegistryLite liteExtensionRegistry)
            throws IOException;

    <T> void mergeMessage(
            T previous, ProtoSchema<T> parser, ExtensionRegistryLite liteExtensionRegistry)
            throws IOException;

    /** Reads an sfixed32 field from the input. */
    int readSFixed32() throws IOException;

    /** Reads a repeated string field value from the input. */
    void readStringList(List<String> list) throws IOException;

    /** Reads a repeated sint64 field value from the input. */
    void readSInt64List(List<Long> list) throws IOException;

    /** Reads a repeated message field using the provided parser. */
    <T> void readMessageListWith(
            List<T> list, ProtoSchema<T> parser, ExtensionRegistryLite liteExtensionRegistry)
            throws IOException;

    /** Reads a repeated int64 field value from the input. */
    void readInt64List(List<Long> list) throws IOException;

    long readSFixed64() throws IOException;

    void readSFixed64List(List<Long> list) throws IOException;

    /**
     * Returns the decoded signed value, not the raw zigzag-encoded varint.
     */
    long readSInt64() throws IOException;

    void readStringListUtf8(List<String> list) throws IOException;

    ByteString readBytes() throws IOException;

    boolean readBool() throws IOException;

    <T> void readMessageInto(T messageType, ProtoSchema<T> parser, ExtensionRegistryLite liteExtensionRegistry) throws IOException;

    long readFixed64() throws IOException;

    /**
     * True once no more fields remain to be read.
     */
    boolean isAtEnd();

    /**
     * Reads a varint without a tag and returns its low 32 bits.
     */
    int readRawVarint32() throws IOException;

    <K, V> void readMap(Map<K, V> extraParse, MapEntryCodec.Metadata<K, V> mapEntryLite, ExtensionRegistryLite liteExtensionRegistry) throws IOException;

    void readSFixed32List(List<Integer> rawInt32List) throws IOException;

    /**
     * Reads a bool without a field tag.
     */
    boolean readRawBool() throws IOException;

    void readBytesList(List<ByteString> byteStrings) throws IOException;

    void readSInt32List(List<Integer> rawInt32List) throws IOException;

    /**
     * Reads one group using the given parser.
     */
    @Deprecated
    <T> T readGroupValue(ProtoSchema<T> parser,
            ExtensionRegistryLite liteExtensionRegistry) throws IOException;

    String readStringUtf8() throws IOException;

    void readFixed32List(List<Integer> rawInt32List) throws IOException;
}
