/*
 * Runs as a coroutine body that asks the user for Android permissions on behalf of a browser ad
 * controller. The permission names arrive as a JSON array string. invokeSuspend parses them into a
 * string array and passes it, together with the stored request code, to
 * ActivityCompat.requestPermissions on the controller's activity. The grant result is delivered to
 * that activity, not back to this job.
 */
package unnamed;

import androidx.core.app.ActivityCompat;

import com.hyprmx.android.sdk.overlay.HyprMXBrowserActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONArray;
import org.json.JSONException;

public final class PermissionRequestJob extends SuspendLambda implements Function2 {

    public final int requestCode;
    /**
     * Expected to be a JSON array of permission names, such as ["android.permission.CAMERA"].
     */
    public final String permissionsJson;
    public final BrowserAdController controller;

    public PermissionRequestJob(int i, ContinuationCallback completion, BrowserAdController browserAdController, String str) {
        super(2, completion);
        this.controller = browserAdController;
        this.permissionsJson = str;
        this.requestCode = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh job bound to the given continuation and runs its body straight away.
        return ((PermissionRequestJob) create((CoroutineScope) obj, (ContinuationCallback) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback completion) {
        PermissionRequestJob job = new PermissionRequestJob(this.requestCode, completion, this.controller, this.permissionsJson);
        return job;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.b(obj);
            HyprMXBrowserActivity hyprMXBrowserActivity = this.controller.activity;
            // When no activity is attached, the job finishes without requesting anything.
            if (hyprMXBrowserActivity == null) {
                return Unit.INSTANCE;
            }
            // Invalid JSON, or a non-array value, makes this throw JSONException, which the catch
            // below handles.
            JSONArray jsonArray = new JSONArray(this.permissionsJson);
            ArrayList permissions = new ArrayList();
            int length = jsonArray.length();
            for (int index = 0; index < length; index++) {
                permissions.add(jsonArray.getString(index));
            }
            // An empty JSON array still reaches requestPermissions, as a zero-length array.
            String[] permissionArray = (String[]) permissions.toArray(new String[0]);
            permissionArray.getClass();
            ActivityCompat.requestPermissions(hyprMXBrowserActivity, permissionArray, this.requestCode);
            return Unit.INSTANCE;
        } catch (JSONException e) {
            // Rethrows the checked JSONException unchanged to the coroutine's caller instead of
            // wrapping it.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
