package unnamed;

public class NetStreamFactory {
    public NetStream wrap(NetStream underlying) {
        return underlying;
    }
}
