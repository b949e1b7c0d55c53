package unnamed;

/**
 * Posted on the EventBus when an item's favourite flag changes, with its list position.
 */
public class FavoriteEvent {
    public final boolean favourite;
    public final int position;
    public final Object model;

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
