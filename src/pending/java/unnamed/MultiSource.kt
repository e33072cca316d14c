/*
 * Marker interface combining xv1 and u22, with no members of its own.
 */
package unnamed

interface MultiSource : xv1, u22
