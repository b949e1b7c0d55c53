package unnamed;

/** Checks on raw response bodies. */
public class ResponseUtils {
    /** True for a body that is a server's "401 Unauthorized" page rather than data. */
    public static boolean isUnauthorized(String body) {
        if (body == null) {
            return false;
        }
        String text = body.trim();
        return text.equalsIgnoreCase("Unauthorized") || text.contains("401 Unauthorized");
    }
}
