package unnamed;

import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;
import androidx.work.WorkRequest;

import com.smartlook.sdk.smartlook.core.api.model.LogListener;
import com.smartlook.sdk.smartlook.util.logging.annotation.LogAspect;
import com.smartlook.sdk.smartlook.util.logging.annotation.LogSeverity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Turns an upload command into a one-time WorkManager request and enqueues it, replacing earlier
 * work that carries the same tag. The task's JSON goes into the input data under DATA. The network
 * constraint comes from requiresConnection, and retries back off linearly from 20 seconds. Before
 * enqueueing, the method counts running and enqueued work and skips scheduling when more than 80
 * requests exist. Exceptions during the query or enqueue are caught and, depending on the log
 * level, logged.
 */
public final class WorkManagerJobScheduler extends ScopedAction {

    public final Context context;

    public WorkManagerJobScheduler(@NotNull Context context, @NotNull TaskDispatcher taskDispatcher) {
        super(taskDispatcher);
        this.context = context;
    }

    @Override
    public final void handle(@NotNull JobCommand jobCommand) {
        Pair[] pairArr = new Pair[1];
        // The cast assumes every command handled here is an Upload; any other JobCommand throws
        // ClassCastException.
        RecordUploadTask recordUploadTask = ((JobCommand.Upload) jobCommand).task;
        // The tag is derived from the task's key and type. Requests that produce the same tag
        // value cancel one another further down.
        int keyTag = RequestKeys.keyFor(recordUploadTask.key, recordUploadTask.type);
        Context context = this.context;
        // The worker class is stored and instantiated by WorkManager through its name.
        WorkRequest.Builder workRequest = (OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(a.a.b.a.e.e.e.c.class).addTag(String.valueOf(keyTag));
        // Only this single entry is stored, so the worker receives the whole task as one JSON
        // string.
        pairArr[0] = TuplesKt.to("DATA", recordUploadTask.toJson().toString());
        Data.Builder dataBuilder = new Data.Builder();
        Pair pair = pairArr[0];
        dataBuilder.put((String) pair.getFirst(), pair.getSecond());
        Data data = dataBuilder.build();
        // These getClass() calls act as null checks and throw NullPointerException if a builder
        // returns null.
        data.getClass();
        WorkRequest.Builder builder = workRequest.setInputData(data);
        builder.getClass();
        boolean requiresConnection = recordUploadTask.requiresConnection;
        Constraints.Builder builder2 = new Constraints.Builder();
        // When requiresConnection is true, any connected network is accepted; when it is false,
        // only an unmetered network is.
        Constraints constraints = builder2.setRequiredNetworkType(requiresConnection ? NetworkType.CONNECTED : NetworkType.UNMETERED).build();
        constraints.getClass();
        WorkRequest.Builder constraints2 = builder.setConstraints(constraints);
        constraints2.getClass();
        // With linear backoff and a 20 s base, WorkManager waits about 20, 40, 60 s and so on
        // before successive retries.
        WorkRequest workRequestBuild = constraints2.setBackoffCriteria(BackoffPolicy.LINEAR, 20L, TimeUnit.SECONDS).build();
        workRequestBuild.getClass();
        OneTimeWorkRequest oneTimeWorkRequest = (OneTimeWorkRequest) workRequestBuild;
        // The request is built before the try block, so errors while building it, such as from
        // toJson, propagate to the caller.
        try {
            WorkManager workManager = WorkManager.getInstance(context);
            workManager.getClass();
            // get() blocks this thread until the query finishes; a failure or interruption while
            // waiting lands in the catch block below.
            List list = (List) workManager.getWorkInfos(WorkQuery.Builder.fromStates(ListFactory.listOf(new WorkInfo.State[]{WorkInfo.State.RUNNING, WorkInfo.State.ENQUEUED})).build()).get();
            // The limit counts work under every tag, not just this one. With 81 running or
            // enqueued requests nothing is scheduled; with exactly 80 the request is still
            // enqueued.
            if (list.size() > 80) {
                LogListener logListener = AsyncHost.logListener;
                LogAspect logAspect = LogAspect.REST;
                // The message is built and logged only when level returns the constant whose
                // ordinal is 0; either way, the method returns without enqueueing.
                if (AsyncHost.level(logAspect, false, LogSeverity.DEBUG).ordinal() == 0) {
                    StringBuilder sb = new StringBuilder("scheduleJob(): job was not scheduled, limit was reached, [logAspect: ");
                    sb.append(logAspect);
                    sb.append(']');
                    AsyncHost.log(logAspect, LogSeverity.DEBUG, "WorkManagerWorker", sb.toString());
                    return;
                }
                return;
            }
            WorkManager enqueueManager = WorkManager.getInstance(context);
            enqueueManager.getClass();
            // Earlier work with this tag is cancelled only once the new request is about to be enqueued.
            enqueueManager.cancelAllWorkByTag(String.valueOf(keyTag));
            // The enqueue result is not awaited; getClass only checks that it is non-null.
            enqueueManager.enqueue(oneTimeWorkRequest).getClass();
        } catch (Exception unused) {
            LogListener logListener = AsyncHost.logListener;
            LogAspect logAspect = LogAspect.REST;
            if (AsyncHost.level(logAspect, false, LogSeverity.DEBUG).ordinal() == 0) {
                StringBuilder sb = new StringBuilder("scheduleJob(): job was not scheduled, limit was reached, [logAspect: ");
                sb.append(logAspect);
                sb.append(']');
                AsyncHost.log(logAspect, LogSeverity.DEBUG, "WorkManagerWorker", sb.toString());
            }
        }
    }
}
