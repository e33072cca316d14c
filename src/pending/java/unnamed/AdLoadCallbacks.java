/*
 * Load callbacks for request sent, response with an optional exception, error, and completion.
 */
package unnamed;

public interface AdLoadCallbacks {
    void onRequestSent(CancelableJob job);

    void onResponseReceived(LoadResult result, DataSourceException exception);

    void onError(CancelableJob job, DataSourceException exception);

    void onCompleted(LoadResult result);
}
