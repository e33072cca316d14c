/*
 * Maps a line index to that line's bounding rectangle in the wrapped StaticLayout.
 */
package unnamed;

import android.graphics.Rect;
import android.text.StaticLayout;

import kotlin.jvm.functions.Function1;

public final class LineBoundsFunction extends LambdaBase implements Function1 {
   public final StaticLayout layout;

   public LineBoundsFunction(ViewBoundsHelper helper, StaticLayout layout) {
      super(1);
      this.layout = layout;
   }

   // Returns the bounds of the given line index within the layout.
   @Override
   public final Object invoke(Object lineObject) {
      // Accepts any Number, so an Integer or a Long index both work.
      int line = ((Number) lineObject).intValue();
      // Left is getLineLeft, and right adds getLineMax to it. Top is baseline plus the negative
      // ascent, and bottom is baseline plus descent. For example, baseline 40, ascent -30 and
      // descent 8 give top 10 and bottom 48.
      Rect bounds = new Rect((int)this.layout.getLineLeft(line), this.layout.getLineBaseline(line) + this.layout.getLineAscent(line), (int)this.layout.getLineLeft(line) + (int)this.layout.getLineMax(line), this.layout.getLineBaseline(line) + this.layout.getLineDescent(line));
      return bounds;
   }
}
