/*
 * Declares three flush modes; the enum carries no data or behaviour.
 */
package unnamed;

public enum FlushMode {

    IMMEDIATE,
    BOUNDARY,
    END

}
