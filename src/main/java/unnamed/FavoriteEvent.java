package unnamed;

/**
 * Posted on the event bus when an item is added to or removed from the favourites, so open lists
 * can update the item at that position.
 */
public class FavoriteEvent {
    private final boolean favourite;
    private final int position;
    private final Object model;

    public FavoriteEvent(boolean favourite, int position, Object model) {
        this.favourite = favourite;
        this.position = position;
        this.model = model;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public int getPosition() {
        return position;
    }

    public Object getModel() {
        return model;
    }
}
