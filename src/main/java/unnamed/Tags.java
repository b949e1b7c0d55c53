package unnamed;

public final class Tags {
    public static final int TAG = 0;
}
