/*
 * Pairs the boolean passed up to AgreementParams with a fixed reference to KeyDomainParameters.
 */
package unnamed;

public class FlaggedValue extends AgreementParams {
    public final KeyDomainParameters value;

    public FlaggedValue(boolean z, KeyDomainParameters parameters) {
        super(z);
        this.value = parameters;
    }

    public KeyDomainParameters getValue() {
        return this.value;
    }
}
