/*
 * EditText input filter that rejects any edit unless the resulting text parses as an integer no
 * greater than maxValue.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

import com.hyprmx.android.sdk.utility.HyprMXLog;

public final class MaxValueInputFilter implements InputFilter {
    public final int maxValue;

    public MaxValueInputFilter(int maxValue) {
        super();
        this.maxValue = maxValue;
    }

    @Override  // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Builds the text as it would be after the edit: the kept prefix, the inserted slice,
            // then the kept suffix. For example, dest "12" with the cursor at 2, inserting "5"
            // under maxValue 100, gives 125, which is rejected.
            int newValue = Integer.parseInt(dest.toString().substring(0, dstart) + source.subSequence(start, end).toString() + dest.toString().substring(dend, dest.toString().length()));
            // Accept the edit unchanged while the result stays within the limit.
            if (newValue <= maxValue) {
                return null;
            }
        } catch (NumberFormatException error) {
            HyprMXLog.d("HyprMXRequiredInformationActivity", "NumberFormatException for EditText field input: " + error.getLocalizedMessage());
        }
        // Returning "" cancels the inserted text. This covers values that are too large and text
        // that does not parse, such as a lone minus sign or digits beyond int range.
        return "";
    }
}
