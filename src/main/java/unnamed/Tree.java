package unnamed;

public interface Tree {
    Iterable getChildren(Object node);

    Iterable getParents(Object node);
}
