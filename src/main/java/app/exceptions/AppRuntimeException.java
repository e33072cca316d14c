/*
 * Runtime exception with no message or state of its own.
 */
package app.exceptions;

public final class AppRuntimeException extends RuntimeException {}
