/*
 * Callback contract notified when an ad is shown, dismissed or clicked.
 */
package unnamed;

public interface AdClickListener {
    void onAdShown();

    void onAdDismissed();

    void onAdClicked();
}
