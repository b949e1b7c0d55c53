package unnamed;

public interface SizedProtoSchema {
    int getSchemaSize();
}
