/*
 * Plain mutable holder of two lists and a label, all null until assigned.
 */
package unnamed;

import java.util.ArrayList;

public final class PayloadDescriptor extends BaseKeysProvider {
   public ArrayList entries;
   public ArrayList extras;
   public String label;
}
