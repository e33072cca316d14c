/*
 * Contract for a component that uploads stored records and cleans storage afterwards, with a
 * helper class holding the shared logic. handleDeletion passes the task and a result handler to
 * getRecordStorage().onAdLoaded. On Success, the handler deletes that one record from session
 * storage. On an ErrorResult it may remove the whole session, depending on canDeleteSession.
 * Implementers supply both storages and the deletion policy.
 */
package unnamed;

import com.smartlook.sdk.smartlook.core.api.model.LogListener;
import com.smartlook.sdk.smartlook.util.logging.annotation.LogAspect;
import com.smartlook.sdk.smartlook.util.logging.annotation.LogSeverity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface UploadRecordStore {

    final class RecordDeletionHandler {

        public static boolean isClientError(@NotNull Result4.ErrorResult errorResult) {
            // Codes 400 to 499 inclusive, plus -1, count as client errors. For example, 404 and -1
            // give true, while 399 and 500 give false.
            return (400 <= errorResult.code && errorResult.code <= 499) || errorResult.code == -1;
        }

        /**
         * function1 receives the same Result4 object the handler got. A result that is neither
         * Success nor ErrorResult changes no storage and triggers no callback.
         */
        public static void handleDeletion(@NotNull final UploadRecordStore uploadRecordStore, @NotNull final RecordUploadTask recordUploadBase, @NotNull final Function1<? super Result4<Unit>, Unit> function1) {
            // On success the uploaded record is deleted; on a deletable error the whole session is removed
            // unless it is still in use. The callback is notified in both cases.
            final class UploadResultHandler extends FunctionBase implements Function1 {
                UploadResultHandler() {
                    super(1);
                }

                @Override
                public final Object invoke(Object obj) {
                    Result4 result4 = (Result4) obj;
                    Function1 callback = function1;
                    if (result4 instanceof Result4.Success) {
                        LogListener logListener = AsyncHost.logListener;
                        LogAspect aspect = LogAspect.RECORD_STORAGE;
                        LogSeverity severity = LogSeverity.DEBUG;
                        // The debug text is only built when checkAspect returns ordinal 0 for this
                        // aspect and severity, so the string work is skipped otherwise.
                        if (AsyncHost.checkAspect(aspect, true, severity).ordinal() == 0) {
                            LogOutput.closeAndLog(new StringBuilder()
                                    .append("onSuccess() deleting record with: sessionId = " + recordUploadBase.sessionId + ", recordIndex = " + recordUploadBase.recordIndex)
                                    .append(", [logAspect: ")
                                    .append(aspect), ']', aspect, severity, "UploadRecordBase");
                        }
                        ((SessionStorage3) uploadRecordStore.getSessionStorage()).deleteRecord(recordUploadBase.sessionId, recordUploadBase.recordIndex);
                        // The callback runs after deleteRecord returns, so an exception there
                        // would skip it.
                        callback.invoke(result4);
                    } else if (result4 instanceof Result4.ErrorResult) {
                        // When the policy refuses, nothing is removed, but the callback still
                        // receives the error.
                        if (uploadRecordStore.canDeleteSession((Result4.ErrorResult) result4)) {
                            SessionStorage3 sessionStorage = (SessionStorage3) uploadRecordStore.getSessionStorage();
                            String sessionId = recordUploadBase.sessionId;
                            LogListener logListener2 = AsyncHost.logListener;
                            LogAspect aspect = LogAspect.RECORD_STORAGE;
                            LogSeverity severity = LogSeverity.DEBUG;
                            if (AsyncHost.checkAspect(aspect, false, severity).ordinal() == 0) {
                                StringBuilder a6 = new StringBuilder();
                                LogText.appendField("deleteSessionIfPossible() called with: sessionId = ", sessionId, a6, ", [logAspect: ", aspect);
                                LogOutput.closeAndLog(a6, ']', aspect, severity, "SessionStorage");
                            }
                            // removeSession runs only when deleteSession returns false. When it
                            // returns true, nothing further is done for the session here.
                            if (!((SessionFileStore) sessionStorage.sessionFiles).deleteSession(sessionId)) {
                                if (AsyncHost.checkAspect(aspect, false, severity).ordinal() == 0) {
                                    StringBuilder a7 = new StringBuilder();
                                    LogText.appendField("deleteSessionIfPossible() deleting sessionId = ", sessionId, a7, ", [logAspect: ", aspect);
                                    LogOutput.closeAndLog(a7, ']', aspect, severity, "SessionStorage");
                                }
                                sessionStorage.removeSession(sessionId);
                            }
                        }
                        callback.invoke(result4);
                    }
                    return Unit.INSTANCE;
                }
            }
            // The handler closes over the store, the task and function1, so it acts on them
            // whenever onAdLoaded invokes it.
            uploadRecordStore.getRecordStorage().onAdLoaded(recordUploadBase, new UploadResultHandler());
        }
    }

    /**
     * Provides the upload call that handleDeletion hands its result handler to.
     */
    @NotNull
    AdLoadListener getRecordStorage();

    /**
     * handleDeletion casts this to SessionStorage3 and its sessionFiles to SessionFileStore, so
     * implementations must return those types.
     */
    @NotNull
    SessionStorage getSessionStorage();

    /**
     * Decides whether a failed upload leads to removing the record's whole session.
     */
    boolean canDeleteSession(@NotNull Result4.ErrorResult<?> errorResult);
}
