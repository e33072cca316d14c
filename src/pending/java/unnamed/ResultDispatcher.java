package unnamed;

/**
 * A Runnable that, when run, unwraps the stored callback, wraps the result in a new ResultWrapper
 * and passes it to FileStorage.Callback.dispatch.
 */
public final class ResultDispatcher implements Runnable {
    public final FileStorage.Callback callback;

    public ResultDispatcher(FileStorage.Callback callback) {
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FileStorage.Callback.dispatch(new ResultWrapper(FileStorage.Callback.unwrap(this.callback)));
    }
}
