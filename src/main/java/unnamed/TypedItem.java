/*
 * Contract for items that report an integer type through getType.
 */
package unnamed;

public interface TypedItem {

      int getType();

}
