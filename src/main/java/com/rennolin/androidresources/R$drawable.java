/*
 * Declares an empty final class with no fields or methods.
 */
package com.rennolin.androidresources;

public final class R$drawable {
}
