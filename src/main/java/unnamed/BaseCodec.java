/*
 * Declares a deprecated codec API over Context2, Input, Output, Options and Value: a supports
 * check, write methods and read methods that declare ProtocolException and IOException. Every
 * constructor and method throws a RuntimeException, so neither this class nor any subclass can be
 * constructed and none of its calls returns normally.
 */
package unnamed;

import java.io.IOException;

@Deprecated
public class BaseCodec {
    @Deprecated
    public BaseCodec() {
        throw new RuntimeException("Stub!");
    }

    @Deprecated
    public boolean supports(Context2 context2, Value value) {
        throw new RuntimeException("Stub!");
    }

    @Deprecated
    public void writeObject(Context2 context2, Output output, Options options) throws ProtocolException, IOException {
        throw new RuntimeException("Stub!");
    }

    @Deprecated
    public Value readValue(Context2 context2, Input input, Options options) throws ProtocolException, IOException {
        throw new RuntimeException("Stub!");
    }

    @Deprecated
    public Value readItem(Context2 context2, Input input, Options options) throws ProtocolException, IOException {
        throw new RuntimeException("Stub!");
    }

    @Deprecated
    public void writeValue(Value value, Output output, Options options) throws ProtocolException, IOException {
        throw new RuntimeException("Stub!");
    }

    @Deprecated
    public Value readRaw(Context2 context2, Input input, Options options) throws ProtocolException, IOException {
        throw new RuntimeException("Stub!");
    }
}
