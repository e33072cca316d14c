/*
 * Wraps an integer code as a StatusResult status.
 */
package unnamed

class ResultCode(@JvmField val code: Int) : StatusResult.Status()
