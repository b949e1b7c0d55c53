package unnamed;

public class MessageBus {
}
