/*
 * Shares one factory through INSTANCE, and each create call returns a new Product.
 */
package unnamed;

public class SingletonFactory extends AbstractFactory {
    public static final SingletonFactory INSTANCE = new SingletonFactory();

    @Override
    public Product create() {
        return new Product();
    }

    public static SingletonFactory getInstance() {
        return INSTANCE;
    }
}
