/*
 * Unchecked exception whose four constructors pass message and cause straight to RuntimeException.
 */
package unnamed

public class RuntimeFailure : RuntimeException {
    public constructor() : super()
    public constructor(message: String?) : super(message)
    public constructor(message: String?, cause: Throwable?) : super(message, cause)
    public constructor(cause: Throwable?) : super(cause)
}
