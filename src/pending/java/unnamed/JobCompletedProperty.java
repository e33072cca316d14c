/*
 * Wraps Job.isCompleted as a property reference; the shared completedProperty instance reads that
 * flag from whatever Job get receives.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class JobCompletedProperty extends PropertyReference {
    public static final JobCompletedProperty completedProperty = new JobCompletedProperty(Job.class, "isCompleted", "isCompleted()Z", 0);

    @Override
    public final Object get(Object receiver) {
        return ((Job) receiver).isCompleted();
    }

    public JobCompletedProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
