package unnamed;

public interface OrderKey extends Comparable<OrderKey> {
}
