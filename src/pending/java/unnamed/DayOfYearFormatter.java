/*
 * Function that formats a day-of-year number as a decimal string after narrowing it to short,
 * accepting nonzero values from -365 to 366 and reporting any other value through
 * ErrorHelper.fail.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DayOfYearFormatter extends FunctionReference implements Function1 {
   public DayOfYearFormatter(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object value) {
      short day = ((Number)value).shortValue();
      boolean valid;
      // For example, -365 and 366 pass, while 0, -366 and 367 fail.
      if (day != 0 && day > -366 && day <= 366) {
         valid = true;
      } else {
         valid = false;
      }

      if (valid) {
         return String.valueOf(day);
      }

      ErrorHelper.fail(StringHelper.prefixed(day, "invalid day of the year: "));
      return null;
   }
}
