/*
 * Lets an implementer report its protocol as an HttpProtocol value.
 */
package unnamed

interface HasProtocol {
  fun protocol(): HttpProtocol
}
