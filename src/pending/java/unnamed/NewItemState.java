/*
 * Marker that wraps a list head, reports itself as never removable and exposes the wrapped head
 * through getState().
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class NewItemState implements ListHeadMarker {
  @NotNull
  public final ListHead state;

  public NewItemState(@NotNull ListHead state) {
    super();
    this.state = state;
  }

  @Override
  public final boolean isRemovable() {
    return false;
  }

  @Override
  @NotNull
  public final ListHead getState() {
    return this.state;
  }

  @Override
  @NotNull
  public final String toString() {
    String description;
    // The static debug flag is read on each call, so the text can change while the program runs.
    if (DebugFlags.enabled) {
      description = this.getState().describeList("New");
    } else {
      description = super.toString();
    }

    return description;
  }
}
