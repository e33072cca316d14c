/*
 * Parallel arrays of slots and formats, matched index by index, with shared targeting and optional
 * extras.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class SlotConfig {
    public final SlotEntry[] slots;
    public final FormatEntry[] formats;
    public final TargetingInfo targeting;
    @Nullable
    public final Object extras;
    public final int slotCount;

    public SlotConfig(SlotEntry[] slots, FormatEntry[] formats, TargetingInfo targeting, @Nullable SlotExtras extras) {
        int count = slots.length;
        ArgumentChecks.checkArgument(count == formats.length);
        this.slots = slots;
        // Only formats is cloned; slots keeps the caller's array, so later writes to that array
        // show here.
        this.formats = (FormatEntry[])formats.clone();
        this.targeting = targeting;
        this.extras = extras;
        this.slotCount = count;
    }

    public final boolean hasSlot(int index) {
        return this.slots[index] != null;
    }

    public final boolean matchesSlot(@Nullable SlotConfig other, int index) {
        // Objects.equals treats two nulls as equal, so empty slots with null formats compare
        // equal. A null other gives false.
        return other != null && Objects.equals(this.slots[index], other.slots[index]) && Objects.equals(this.formats[index], other.formats[index]);
    }
}
