package unnamed;

import androidx.work.impl.utils.IdGenerator;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import java.util.concurrent.Callable;

/**
 * A Callable whose id picks one of two static calls on a captured target, made only when call()
 * runs. Id 0 calls DefaultHeartBeatController.a, and any other id calls IdGenerator.b. The target
 * must therefore match the id, or the cast throws ClassCastException.
 */
public final class HeartbeatOrIdCallable implements Callable {
    // Selects which call call() makes.
    public final int id;
    public final Object target;

    public HeartbeatOrIdCallable(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.id) {
            case 0:
                return DefaultHeartBeatController.a((DefaultHeartBeatController) this.target);
            default:
                return IdGenerator.b((IdGenerator) this.target);
        }
    }
}
