/*
 * Declares an empty final class with no fields or methods.
 */
package com.rennolin.sunshineisland;

public final class R$mipmap {
}
