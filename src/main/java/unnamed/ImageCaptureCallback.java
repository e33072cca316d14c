package unnamed;

public interface ImageCaptureCallback {
    /**
     * Called when an image has been captured.
     *
     * @param filePath The path reported for the captured image.
     */
    void imageCaptured(final String filePath);
}
