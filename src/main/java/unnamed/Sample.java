package unnamed;

public interface Sample {
}
