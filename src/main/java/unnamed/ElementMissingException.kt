package unnamed

import java.util.NoSuchElementException

/**
 * A [NoSuchElementException] with an optional detail message.
 */
public class ElementMissingException : NoSuchElementException {

    /**
     * Constructs an `ElementMissingException` with the specified detail [message].
     *
     * @param message the detail message.
     */
    public constructor(message: String?) : super(message)
}
