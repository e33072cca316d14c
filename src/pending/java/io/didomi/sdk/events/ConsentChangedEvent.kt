/*
 * Event that carries an optional UserAuth, which is null when constructed without arguments.
 */
package io.didomi.sdk.events

import androidx.annotation.Keep
import io.didomi.sdk.user.model.UserAuth

@Keep
class ConsentChangedEvent(val userAuth: UserAuth? = null) : Event
