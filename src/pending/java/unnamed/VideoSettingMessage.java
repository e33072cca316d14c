/*
 * Log message callback reporting a loaded video setting with its index and the entry's duration,
 * with the text built only when getMessage is called.
 */
package unnamed;

public final class VideoSettingMessage implements AsyncHost.AsyncCallback {

    public final int index;
    public final ReportEntry entry;

    @Override
    public final String getMessage() {
        return MultiAdapter2.appendTriple(this.index, "Loaded video setting : ", " ").append(this.entry.duration).toString();
    }

    public VideoSettingMessage(int index, ReportEntry reportEntry) {
        this.index = index;
        this.entry = reportEntry;
    }
}
