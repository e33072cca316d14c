/*
 * Puts the date chosen in a date picker into a text field as yyyy-MM-dd and stores the year, month
 * and day on the activity's datePickerDate, using the activity's shared calendar.
 */
package unnamed

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.EditText
import com.hyprmx.android.sdk.activity.HyprMXRequiredInformationActivity
import java.text.SimpleDateFormat
import java.util.Locale

class DatePickerListener(
    private val activity: HyprMXRequiredInformationActivity,
    private val dateField: EditText,
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        with(activity) {
            // Clearing first drops any time and fields left from earlier use, so the text depends
            // only on the picked values.
            calendar.clear()
            calendar.set(year, monthOfYear, dayOfMonth)
            val date = calendar.time
            dateField.setText(dateFormat.format(date))
            val selected = datePickerDate
            // The month is stored as DatePicker gives it, counted from zero: picking March gives 2
            // here, but "MM" formats it as 03.
            selected.year = year
            selected.month = monthOfYear
            selected.dayOfMonth = dayOfMonth
        }
    }
}
