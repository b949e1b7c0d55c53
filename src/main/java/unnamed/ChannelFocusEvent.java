package unnamed;

/**
 * Posted on the EventBus when a channel of a list gets the focus.
 */
public class ChannelFocusEvent {
    public final int position;
    public final Object model;

    public ChannelFocusEvent(int position, Object model) {
        this.position = position;
        this.model = model;
    }

    public int getPosition() {
        return position;
    }

    public Object getModel() {
        return model;
    }
}
