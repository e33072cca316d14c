/*
 * Forwards DatePickerDialog date-set callbacks to the listener field, which may be assigned or
 * replaced at any time. While the field is null, callbacks are dropped. A null DatePicker throws
 * before forwarding.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class DateSetListenerWrapper implements DatePickerDialog.OnDateSetListener {
    public DatePickerListener listener;

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        datePicker.getClass();
        DatePickerListener datePickerListener = this.listener;
        if (datePickerListener != null) {
            datePickerListener.onDateSet(datePicker, i, i2, i3);
        }
    }
}
