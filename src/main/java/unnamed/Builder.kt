package unnamed

import android.os.Bundle

abstract class Builder<T : Builder<T>> {
    abstract fun self(): T

    abstract fun getKind(): Int

    abstract fun toBundle(): Bundle
}
