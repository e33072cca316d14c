/*
 * Contract for objects that take a view, give an identifier and get destroyed.
 */
package unnamed;

public interface Presentable {
    void attachView(Object obj);

    void destroy();

    String getIdentifier();
}
