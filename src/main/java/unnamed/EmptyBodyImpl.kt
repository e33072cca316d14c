/*
 * Concrete subclass of EmptyBody, whose companion holds one instance of it.
 */
package unnamed

class EmptyBodyImpl : EmptyBody()
