package unnamed;

public interface TagNode {
}
