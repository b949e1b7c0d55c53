/*
 * Closed set of login outcomes: DNS code login with JSON settings, device activation, MAC key, or
 * a failure carrying a message resource.
 */
package unnamed

sealed class LoginRoute {
    data class RouteToDnsCodeLogin(
        val code: String,
        val dnsArrayJson: String,
        val isOneStream: Boolean,
        val codeModeConfigJson: String
    ) : LoginRoute()

    data class RouteToActivateDevice(val code: String) : LoginRoute()
    data class RouteToMacKey(val code: String) : LoginRoute()
    data class Failure(val messageRes: Int) : LoginRoute()
}
