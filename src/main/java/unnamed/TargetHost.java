package unnamed;

public interface TargetHost {
}
