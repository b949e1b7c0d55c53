package unnamed;

/**
 * A simple data source that can provide {@link ListItem ListItems} for specific positions.
 */
public interface ItemProvider {

  /**
   * Returns the {@link ListItem} for the given position.
   *
   * @param position The position.
   * @return The item.
   */
  ListItem get(int position);
}
