/*
 * Runnable that delivers a LoadError2 result to a LoadCallback when run, and does nothing if the
 * callback is null.
 */
package unnamed;

public final class ResultDelivery implements Runnable {

    public final LoadCallback listener;

    public final LoadError2 result;

    public ResultDelivery(SessionKey sessionKey, LoadCallback loadCallback, LoadError2 loadError2) {
        this.listener = loadCallback;
        this.result = loadError2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LoadCallback loadCallback = this.listener;
        if (loadCallback != null) {
            loadCallback.onResult(this.result);
        }
    }
}
