package unnamed;

/**
 * Posted on the EventBus when the favourites changed, so favourite lists reload.
 */
public class FavouriteChangedEvent {
}
