/*
 * An Error subclass marking an operation that is not implemented, with a default message.
 */
package unnamed

class NotImplementedError
constructor(message: String = "An operation is not implemented.") : java.lang.Error(message)
