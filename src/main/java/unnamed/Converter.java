package unnamed;

import android.content.Context;

public interface Converter<F, T> {
    Holder<T> convert(Holder<F> holder, Context context);
}
