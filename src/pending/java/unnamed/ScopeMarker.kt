/*
 * A marker interface that extends BaseMarker and adds no members.
 */
package unnamed

interface ScopeMarker : BaseMarker
