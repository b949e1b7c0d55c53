package unnamed;

public interface ListItem {
}
