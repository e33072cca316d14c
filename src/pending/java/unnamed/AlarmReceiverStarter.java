/*
 * Runnable that forwards each run to a static helper on the alarm-scheduler broadcast receiver.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class AlarmReceiverStarter implements Runnable {
    @Override
    public final void run() {
        AlarmManagerSchedulerBroadcastReceiver.a();
    }
}
