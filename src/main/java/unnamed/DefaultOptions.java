/*
 * Options object whose superclass receives a fresh OptionDefaults.create() result, plus an
 * optional flag.
 */
package unnamed;

public class DefaultOptions extends OptionsBase {
    public DefaultOptions() {
        super(OptionDefaults.create());
    }

    public DefaultOptions(boolean z) {
        super(OptionDefaults.create(), z);
    }
}
