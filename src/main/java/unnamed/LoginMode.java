package unnamed;

/**
 * The login options that follow from the remote config's app mode. LoginModeMapper fills it, and
 * the DNS code login screen reads it back from its JSON arguments to decide which fields and
 * controls it shows.
 */
public class LoginMode {
    private boolean codeLogin = false;
    private boolean activateLogin = false;
    private boolean macKeyLogin = false;
    private boolean defaultLogin = false;
    private boolean multiProfile = false;
    private boolean serverSelection = false;
    private boolean usernameVisible = true;
    private boolean passwordVisible = true;
    private boolean serverVisible = true;
    private boolean oneStream = false;
    private boolean codeRequired = false;
    private boolean legacy = false;
    private boolean setup = false;

    public void setCodeLogin(boolean codeLogin) {
        this.codeLogin = codeLogin;
    }

    public void setActivateLogin(boolean activateLogin) {
        this.activateLogin = activateLogin;
    }

    public void setMacKeyLogin(boolean macKeyLogin) {
        this.macKeyLogin = macKeyLogin;
    }

    public void setDefaultLogin(boolean defaultLogin) {
        this.defaultLogin = defaultLogin;
    }

    public boolean isMultiProfile() {
        return multiProfile;
    }

    public void setMultiProfile(boolean multiProfile) {
        this.multiProfile = multiProfile;
    }

    public void setServerSelection(boolean serverSelection) {
        this.serverSelection = serverSelection;
    }

    /**
     * The server list is offered as a drop-down only when server selection is on; otherwise every
     * server of the list is tried in turn.
     */
    public boolean isDnsDropdownEnabled() {
        return serverSelection;
    }

    public boolean isUsernameVisible() {
        return usernameVisible;
    }

    public boolean isPasswordVisible() {
        return passwordVisible;
    }

    public boolean isServerVisible() {
        return serverVisible;
    }

    public boolean isOneStream() {
        return oneStream;
    }

    public boolean isCodeRequired() {
        return codeRequired;
    }

    public boolean isLegacy() {
        return legacy;
    }

    public boolean isSetup() {
        return setup;
    }
}
