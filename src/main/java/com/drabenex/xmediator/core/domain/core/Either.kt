package com.drabenex.xmediator.core.domain.core

/**
 * A result that holds either an error or a success value. The error type comes first.
 */
sealed class Either<out E, out S> {

    data class Error<out E>(val error: E) : Either<E, Nothing>()

    data class Success<out S>(val value: S) : Either<Nothing, S>()
}

fun <E> E.error(): Either<E, Nothing> = Either.Error(this)

fun <S> S.success(): Either<Nothing, S> = Either.Success(this)

@JvmName("errorOf")
fun <E> error(error: E): Either<E, Nothing> = Either.Error(error)

@JvmName("successOf")
fun <S> success(value: S): Either<Nothing, S> = Either.Success(value)

val Either<*, *>.isSuccess: Boolean
    get() = this is Either.Success

val <S> Either<*, S>.value: S?
    get() = (this as? Either.Success)?.value
