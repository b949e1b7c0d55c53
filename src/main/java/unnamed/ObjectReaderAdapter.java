package unnamed;

import java.io.IOException;

public class ObjectReaderAdapter implements Asn1Reader {
  public Asn1StreamReader delegate;

  /**
   * Create a new adapter over the given {@link Asn1StreamReader}.
   *
   * @param delegate the reader the elements are read from.
   */
  public ObjectReaderAdapter(Asn1StreamReader delegate) {
    this.delegate = delegate;
  }

  /**
   * Reads the next element from the underlying reader.
   *
   * @return the element read.
   * @throws IOException if an I/O error occurs.
   */
  @Override
  public Asn1Element readObject() throws IOException {
    return delegate.readElement();
  }

  @Override
  public Asn1Primitive readDelegate() throws IOException  {
    // Reads the raw bytes of one primitive and lets Asn1Factory build the object.
    return Asn1Factory.createPrimitive(delegate.readPrimitiveBytes());
  }

  @Override
  public Asn1Primitive readUnchecked() {
    // Same as readDelegate, except that an IOException is rethrown as Asn1RuntimeException with
    // its message and cause kept.
    try {
      return readDelegate();
    } catch (IOException e) {
      throw new Asn1RuntimeException(e.getMessage(), e);
    }
  }
}
