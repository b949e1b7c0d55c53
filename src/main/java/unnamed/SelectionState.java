package unnamed;

/**
 * Position of the grid item that has the focus on the search, favourites and history screen.
 */
public class SelectionState {
    public static int currentlySelectedPosition = 0;
}
