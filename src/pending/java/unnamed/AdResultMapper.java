/*
 * A single-method contract that turns a BidsContinuation into a resolved result object.
 */
package unnamed;

public interface AdResultMapper {
    Object resolve(BidsContinuation continuation);
}
