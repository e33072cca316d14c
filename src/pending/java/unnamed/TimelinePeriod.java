/*
 * Gives access to a timeline and a uid object for each implementer.
 */
package unnamed;

public interface TimelinePeriod {
    Timeline2 getTimeline();

    Object getUid();
}
