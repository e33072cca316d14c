/*
 * Declares a Kotlin object, one shared instance, with no members.
 */
package unnamed

object SingletonHolder {

}
