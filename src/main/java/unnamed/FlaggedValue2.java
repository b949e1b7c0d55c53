/*
 * Pairs a boolean flag, held by the AgreementParams superclass, with a ParameterSet, and bases
 * both equality and hashing on the two together.
 */
package unnamed;

public class FlaggedValue2 extends AgreementParams {
    public ParameterSet value;

    public FlaggedValue2(boolean flag, ParameterSet value) {
        super(flag);
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        // The instanceof test also accepts subclasses of FlaggedValue2.
        if (!(o instanceof FlaggedValue2)) {
            return false;
        }

        FlaggedValue2 other = (FlaggedValue2) o;
        boolean valuesEqual;
        if (this.value == null) {
            valuesEqual = other.getValue() == null;
        } else {
            valuesEqual = this.value.equals(other.getValue());
        }

        return valuesEqual && isFlagged() == other.isFlagged();
    }

    @Override
    public int hashCode() {
        // A true flag seeds 0 and a false flag seeds 1, then the value's hash is XORed in. For
        // example, flag false with a value hash of 6 gives 7, and a null value leaves the seed as
        // is.
        int hash = isFlagged() ? 0 : 1;

        if (this.value != null) {
            hash ^= this.value.hashCode();
        }

        return hash;
    }

    public ParameterSet getValue() {
        return this.value;
    }
}
