package unnamed;

/** What a tap on a profile tile does: switch to that profile or delete it. */
public enum ProfileMode {
    SWITCH,
    DELETE
}
