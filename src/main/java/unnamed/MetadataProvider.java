package unnamed;

public interface MetadataProvider extends Provider, Resource {

    @NeverNull
    Metadata getMetadata();

}
