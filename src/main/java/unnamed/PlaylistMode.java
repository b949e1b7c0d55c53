package unnamed;

/** What a tap on a playlist tile does: open it, edit it, delete it or send it to the cloud. */
public enum PlaylistMode {
    SWITCH,
    EDIT,
    DELETE,
    SEND_TO_CLOUD
}
