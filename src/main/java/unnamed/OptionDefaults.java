package unnamed;

public class OptionDefaults {
    public static OptionDefaults create() {
        return new OptionDefaults();
    }
}
