package unnamed;

import java.lang.reflect.Type;

public interface ValueParser {
    Object parseObject(Type type);
}
