/*
 * Marker interface that adds no members to SharedBase.
 */
package unnamed

interface SharedMarker : SharedBase
