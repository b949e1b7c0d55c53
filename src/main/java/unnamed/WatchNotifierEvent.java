package unnamed;

/**
 * Posted on the EventBus when an episode was recorded as watched from the player, so episode lists
 * reload their watched marks.
 */
public class WatchNotifierEvent {
}
