package unnamed;

public class OptionsBase {
    public final OptionDefaults defaults;
    public final boolean enabled;

    public OptionsBase(OptionDefaults defaults) {
        this(defaults, false);
    }

    public OptionsBase(OptionDefaults defaults, boolean enabled) {
        this.defaults = defaults;
        this.enabled = enabled;
    }
}
