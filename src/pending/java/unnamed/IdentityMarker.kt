/*
 * Stateless singleton with no members, so code can only use its identity.
 */
package unnamed

object IdentityMarker
