/*
 * Immutable record of a file name and two long timings, written to a JSON object under the keys
 * fileName, duration and generalTime.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReportEntry implements JsonConvertible {

    @NotNull
    public final String fileName;
    public final long duration;
    public final long generalTime;

    public ReportEntry(@NotNull String fileName, long duration, long generalTime) {
        this.fileName = fileName;
        this.duration = duration;
        this.generalTime = generalTime;
    }

    @Override
    @NotNull
    public final JSONObject toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("fileName", this.fileName);
        jSONObject.put("duration", this.duration);
        jSONObject.put("generalTime", this.generalTime);
        return jSONObject;
    }

    /**
     * Derives the file name from an index: 7 gives "7.jpg", and a negative index keeps its sign,
     * so -1 gives "-1.jpg".
     */
    public ReportEntry(int i, long j, long j2) {
        this(i + ".jpg", j, j2);
    }
}
