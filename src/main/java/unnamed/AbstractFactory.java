package unnamed;

public abstract class AbstractFactory {
    public abstract Product create();
}
