/*
 * Holds a kind and two values for two interfaces. execute ignores kind and passes the values as an
 * Uploader and an Iterable to an Uploader method. get uses kind: 0 forwards a String and a Double,
 * and any other kind formats a reservation log line.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import io.bidmachine.AdRequest;
import io.bidmachine.NetworkAdUnit;

public final class MultiActionTask implements LogMessageSupplier, SynchronizationGuard.CriticalSection {
    public final int kind;
    public final Object value;
    public final Object value2;

    public MultiActionTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.value = obj;
        this.value2 = obj2;
    }

    public Object execute() {
        return Uploader.e((Uploader) this.value, (Iterable) this.value2);
    }

    public Object get() {
        int i = this.kind;
        Object obj = this.value2;
        Object obj2 = this.value;
        switch (i) {
            case 0:
                return AdRequest.a((String) obj2, (Double) obj);
            default:
                // An ad unit ID "u1" gives "reserveGAMAd (networkAdUnitId - u1, X)", with X the
                // ReservationInfo's string form.
                Object[] objArr = new Object[2];
                objArr[0] = ((NetworkAdUnit) obj2).getId();
                objArr[1] = (ReservationInfo) obj;
                return String.format("reserveGAMAd (networkAdUnitId - %s, %s)", objArr);
        }
    }
}
