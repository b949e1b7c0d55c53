/*
 * Three security modes; their declaration order fixes their ordinals at 0 to 2.
 */
package unnamed

enum class SecurityMode {
    Inherit,
    SecureOn,
    SecureOff
}
