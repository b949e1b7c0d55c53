package unnamed;

public class KeyDomainParameters {
}
