package unnamed;

import java.util.Collection;

public interface ValidatedValue {
    Collection<?> getChildren();
}
