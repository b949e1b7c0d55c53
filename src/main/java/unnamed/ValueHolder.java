/*
 * Passes the success flag to AgreementParams and stores a final Payload, exposed both directly and
 * through getValue.
 */
package unnamed;

public class ValueHolder extends AgreementParams {
    public final Payload value;

    public ValueHolder(boolean success, Payload value) {
        super(success);
        this.value = value;
    }

    public Payload getValue() {
        return value;
    }
}
