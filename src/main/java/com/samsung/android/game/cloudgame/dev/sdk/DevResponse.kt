package com.samsung.android.game.cloudgame.dev.sdk

/**
 * The dev service's answer to a session: on success the message is a JSON object of kind to
 * value, otherwise the reason of the failure.
 */
class DevResponse(val message: String, val isSuccess: Boolean)
