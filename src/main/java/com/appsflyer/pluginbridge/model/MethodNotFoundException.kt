/*
 * A subclass of IllegalArgumentException, so handlers that catch that type also catch this one.
 */
package com.appsflyer.pluginbridge.model

class MethodNotFoundException(message: String) : IllegalArgumentException(message)
