package unnamed;

public abstract class BaseHttpRequest {
    public abstract String getMethod();
}
