package unnamed;

public class AgreementParams {
    public final boolean flagged;

    public AgreementParams(boolean flagged) {
        this.flagged = flagged;
    }

    public boolean isFlagged() {
        return flagged;
    }
}
