package unnamed;

import com.fasterxml.jackson.core.io.CharacterEscapes;
import java.io.IOException;
import java.math.BigInteger;

public interface JsonWriter2 {
    void writeRawText(String text) throws IOException;

    void writeRawChar(char c) throws IOException;

    CharacterEscapes getEscapes();

    void setEscapes(CharacterEscapes escapes);

    void writeNumber(short value) throws IOException;

    void writeNumber(BigInteger value) throws IOException;
}
