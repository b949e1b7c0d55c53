package unnamed;

public class ParameterSet {
    public final String id;

    public ParameterSet(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
