/*
 * Declares the reading side of a protobuf wire decoder: one method per scalar field type, plus
 * list variants for repeated fields, and message, group and map readers that take a ProtoSchema or
 * class together with an ExtensionRegistryLite for nested content. isAtEnd and getTotalBytesRead
 * report how far the reader has got. Several readers are marked @Deprecated and kept as legacy
 * entry points next to their current counterparts.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface ProtoReader {
  /**
   * Set to Integer.MAX_VALUE, the largest int, which keeps it distinct from NO_TAG so the two
   * sentinels can be told apart.
   */
  int END_OF_INPUT = 2147483647;

  /**
   * Zero; protobuf field numbers start at 1, so a tag of 0 never names a real field.
   */
  int NO_TAG = 0;

  /**
   * List readers return nothing and put decoded values into the list passed in, so the caller owns
   * that list and must pass a mutable one.
   */
  void readDoubleList(List<Double> list) throws IOException;

  <T> void readMessageList(List<T> list, ProtoSchema<T> codec,
      ExtensionRegistryLite registry) throws IOException;

  void readFixed32List(List<Integer> list) throws IOException;

  void readUInt64List(List<Long> list) throws IOException;

  double readDouble() throws IOException;

  void readBoolList(List<Boolean> list) throws IOException;

  void readEnumList(List<Integer> list) throws IOException;

  long readSFixed64() throws IOException;

  @Deprecated
  <T> T readGroupLegacy(Class<T> clazz, ExtensionRegistryLite registry)
      throws IOException;

  int getTotalBytesRead();

  int readInt32() throws IOException;

  void readInt64List(List<Long> list) throws IOException;

  long readUInt64() throws IOException;

  @Deprecated
  <T> T readMessageLegacy(ProtoSchema<T> codec, ExtensionRegistryLite registry)
      throws IOException;

  /**
   * Returns ByteString, protobuf's immutable byte sequence, instead of a byte array.
   */
  ByteString readBytes() throws IOException;

  int readEnum() throws IOException;

  float readFloat() throws IOException;

  void readFloatList(List<Float> list) throws IOException;

  long readInt64() throws IOException;

  <T> T readMessage(ProtoSchema<T> codec, ExtensionRegistryLite registry)
      throws IOException;

  boolean isAtEnd();

  @Deprecated
  <T> void readMessageListLegacy(List<T> list, ProtoSchema<T> codec,
                                 ExtensionRegistryLite registry) throws IOException;

  <T> T readGroup(Class<T> clazz, ExtensionRegistryLite registry)
      throws IOException;

  int readSInt32() throws IOException;

  void readStringList(List<String> list) throws IOException;

  void readStringListStrict(List<String> list) throws IOException;

  void readFixed64List(List<Long> list) throws IOException;

  int readSize() throws IOException;

  String readString() throws IOException;

  void readBytesList(List<ByteString> list) throws IOException;

  <K, V> void readMap(Map<K, V> map, MapEntryCodec.Metadata<K, V> entry,
                      ExtensionRegistryLite registry) throws IOException;

  void readSInt64List(List<Long> list) throws IOException;

  long readSInt64() throws IOException;

  String readStringStrict() throws IOException;

  int readFixed32() throws IOException;

  long readFixed64() throws IOException;

  void readSFixed64List(List<Long> list) throws IOException;

  int readUInt32() throws IOException;

  boolean readBool() throws IOException;

  void readSFixed32List(List<Integer> list) throws IOException;

  void readSInt32List(List<Integer> list) throws IOException;

  <T> void readGroupList(List<T> list, Class<T> clazz,
                         ExtensionRegistryLite registry) throws IOException;

  @Deprecated
  <T> void readGroupListLegacy(List<T> list, Class<T> clazz,
                               ExtensionRegistryLite registry) throws IOException;

  void readInt32List(List<Integer> list) throws IOException;

  boolean readBoolValue() throws IOException;

  void readUInt32List(List<Integer> list) throws IOException;

  int readSFixed32() throws IOException;
}
