/*
 * Declares a callback that receives a success value of the first type parameter.
 */
package unnamed

interface ResultCallback2<SuccessType, ErrorType> {

    fun onSuccess(media: SuccessType)
}
