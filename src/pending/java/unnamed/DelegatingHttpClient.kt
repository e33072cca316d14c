/*
 * Wraps an AdPresenter and forwards its whole interface to it through Kotlin class delegation. The
 * three factory methods are overridden explicitly, but each still passes its arguments unchanged
 * to the wrapped instance, so results match the delegate's. The constructor also builds a
 * ChannelHelper and a ContextHelper, the latter from the delegate's appContext.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashSet

class DelegatingHttpClient(
    private val httpClient: AdPresenter,
    private val bridgeConnector: TypedItem2,
    private val presentationController: PresentationController?,
    private val adNetworkContainer: ViewModelBridge?,
    private val assetLoadErrorEvents: SmartlookBridge?
) : AdPresenter by httpClient {

    private val mutex = ChannelHelper()
    /**
     * appContext is read from the delegate during construction, so the delegate must already
     * provide it at that point.
     */
    private val contextHelper = ContextHelper(httpClient.appContext)

    init {
        // created but never kept
        Mutex()
        Collections.synchronizedList(ArrayList<Any?>())
        Collections.synchronizedSet(LinkedHashSet<Any?>())
    }

    /**
     * These parameters shadow the constructor properties, so the call forwards the caller's
     * arguments and not the stored values.
     */
    override fun createSession(
        applicationContext: AdPresenter,
        bridgeConnector: TypedItem2,
        adContainer: PresentationController?,
        adNetworkContainer: ViewModelBridge?,
        assetErrorReporter: SmartlookBridge?
    ): PresenterSession = httpClient.createSession(
        applicationContext, bridgeConnector, adContainer, adNetworkContainer, assetErrorReporter
    )

    override fun createPipeline(
        activeAdRegistry: PresentationController?,
        pipelineContext: BitmapRepository, bridgeConnector: TypedPair?, bridgeContainer: List<Bridge2>
    ): PresenterPipeline = httpClient.createPipeline(
        activeAdRegistry, pipelineContext, bridgeConnector, bridgeContainer
    )

    /**
     * Forwards both arguments directly, and nulls pass through unchanged.
     */
    override fun createRequest(adData: PresentationController?, fetcherContext: TypedPair?): AdFetchRequest = httpClient.createRequest(adData, fetcherContext)
}
