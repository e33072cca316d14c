/*
 * Subclass that only forwards its source string to the superclass constructor.
 */
package com.meltatia.org.apache.http.client;

public class b extends a_2 {
  public b(String source) {
    super(source);
  }
}
