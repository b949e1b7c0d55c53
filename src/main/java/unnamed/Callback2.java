package unnamed;

/**
 * Reports an outcome either as a Payload2 through onSuccess or as an Exception through onFailure.
 */
public interface Callback2 {
    void onFailure(Exception exc);

    void onSuccess(Payload2 payload2);
}
