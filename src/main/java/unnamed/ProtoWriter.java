package unnamed;

public interface ProtoWriter {
}
