/*
 * Captures a name, event, code and time at construction and forwards them to a_2.a when run, with
 * the time moved to the first argument.
 */
package unnamed;

import com.mbridge.msdk.mbbid.common.report.a_2;

public final class ReportRunnable implements Runnable {
    public final String name;
    public final String event;
    public final int code;
    public final long time;

    public ReportRunnable(String str, String str2, int i, long j) {
        this.name = str;
        this.event = str2;
        this.code = i;
        this.time = j;
    }

    @Override
    public final void run() {
        a_2.a(this.time, this.name, this.event, this.code);
    }
}
