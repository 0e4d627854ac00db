package app.holidays;

/**
 * Receives the outcome of NotificationHelper.fetch. Both methods run on the fetch thread.
 */
public interface ResultCallback {
    void onSuccess(String body);

    void onFailure(Exception e);
}
