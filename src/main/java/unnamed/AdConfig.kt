package unnamed

/**
 * One MAX ad's params as AdUtils.parseAdConfig reads them: its ad unit and ad space, the APS slot
 * whose bid it takes, the autorefresh switches and the extra parameters ("lep") set on the ad.
 */
data class AdConfig(
    val adUnitId: String,
    val adSpace: String?,
    val apsSlotId: String?,
    val autorefresh: Boolean,
    val autorefreshFix: Boolean,
    val extraParameters: Map<String, String>,
)
