/*
 * Turns the remote config's app_mode string into a LoginMode with the matching flags set. The
 * match is case-sensitive, and unmatched values fall back to default login.
 */
package unnamed

import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel

object LoginModeMapper {
    fun fromRemoteConfig(remoteConfigModel: RemoteConfigModel): LoginMode {
        val loginMode = LoginMode()
        when (remoteConfigModel.app_mode) {
            "CodeLogin" -> {
                loginMode.setCodeLogin(true)
            }

            "Activate" -> {
                loginMode.setActivateLogin(true)
            }

            "WinPlusActivate" -> {
                loginMode.setActivateLogin(true)
            }

            "Xstream" -> {
                // Multi-profile must be set first, because the server-selection rule below reads
                // it back through isMultiProfile.
                loginMode.setMultiProfile(
                    remoteConfigModel.multi_profile.equals("true", ignoreCase = true)
                )

                val autoLogin = remoteConfigModel.auto_login.equals("true", ignoreCase = true)
                val enableServerSelection =
                    remoteConfigModel.server_selection.equals("true", ignoreCase = true)
                // Selection stays on unless one server, multi-profile and auto-login all hold. For
                // example, "TRUE","true","true" with a single server gives false, while auto_login
                // "false" gives true.
                val serverList =
                    enableServerSelection && !(ServerConfig.hasSingleServer() && loginMode.isMultiProfile() && autoLogin)
                loginMode.setServerSelection(serverList)
            }

            "OneStream" -> {
                // Same rule as the Xstream case, applied to this mode.
                loginMode.setMultiProfile(
                    remoteConfigModel.multi_profile.equals("true", ignoreCase = true)
                )
                val autoLogin = remoteConfigModel.auto_login.equals("true", ignoreCase = true)
                val enableServerSelection =
                    remoteConfigModel.server_selection.equals("true", ignoreCase = true)
                val serverList =
                    enableServerSelection && !(ServerConfig.hasSingleServer() && loginMode.isMultiProfile() && autoLogin)
                loginMode.setServerSelection(serverList)

            }

            "M3U" -> {
                // M3U clears both multi-profile and server selection regardless of the other
                // config fields.
                loginMode.setMultiProfile(false)
                loginMode.setServerSelection(false)
            }

            "MacKey" -> {
                loginMode.setMacKeyLogin(true) // Enable MAC login mode
            }

            else -> {
                loginMode.setDefaultLogin(true)
            }
        }

        return loginMode
    }
}
