/*
 * Holds a restriction mode for five privacy data groups and runs one of three callbacks according
 * to a mode. applyMode turns the mode into a case number through WhenMappings, then invokes the
 * pass, mask or suppress function. applyWithDefaultSuppress and run both use only the sensitiveId
 * group; the other four fields are only compared, hashed and printed here. The int constructor
 * sets three groups from bits and always suppresses sensitiveId and demographics.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class PrivacyGroupRestrictions {
    public final RestrictionMode2 sensitiveId;
    public final RestrictionMode2 network;
    public final RestrictionMode2 preciseLocation;
    public final RestrictionMode2 deviceFingerprint;
    public final RestrictionMode2 demographics;

    // Bits 2, 4 and 8 suppress network, precise location and device fingerprint; otherwise they pass.
    public PrivacyGroupRestrictions(int i) {
        // Example: i = 6 has bits 2 and 4 set, so network and preciseLocation suppress and
        // deviceFingerprint passes; sensitiveId and demographics suppress for every i, including
        // 0.
        this(RestrictionMode2.SUPPRESS,
                (i & 2) != 0 ? RestrictionMode2.SUPPRESS : RestrictionMode2.PASS,
                (i & 4) != 0 ? RestrictionMode2.SUPPRESS : RestrictionMode2.PASS,
                (i & 8) != 0 ? RestrictionMode2.SUPPRESS : RestrictionMode2.PASS,
                RestrictionMode2.SUPPRESS);
    }

    /**
     * Looking up the ordinal and then branching on the mapped case runs exactly one callback; a
     * mapped value other than 1, 2 or 3 runs none.
     */
    public static final void applyMode(RestrictionMode2 restrictionMode2, Function0 onPass, Function0 onMask, Function0 onSuppress) {
        int i = WhenMappings.$EnumSwitchMapping$0[restrictionMode2.ordinal()];
        if (i == 1) {
            onPass.invoke();
            return;
        }
        if (i == 2) {
            onMask.invoke();
        } else {
            if (i != 3) {
                return;
            }
            onSuppress.invoke();
        }
    }

    public static void applyWithDefaultSuppress(PrivacyGroupRestrictions privacyGroupRestrictions, Function0 onPass, Function0 onMask) {
        // Suppress falls back to the shared DefaultSuppressAction instance, so callers supply only
        // the pass and mask branches.
        DefaultSuppressAction suppressAction = DefaultSuppressAction.INSTANCE;
        applyMode(privacyGroupRestrictions.sensitiveId, onPass, onMask, suppressAction);
    }

    public final void run(final Runnable runnable, final Runnable runnable2, final Runnable runnable3) {
        // Each Runnable is wrapped in a Function0 adapter so the same applyMode dispatch serves
        // Runnable callers: the first runs on pass, the second on mask, the third on suppress.
        applyMode(this.sensitiveId, new RunnableInvokerOne(runnable), new RunnableInvokerTwo(runnable2), new RunnableInvokerThree(runnable3));
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrivacyGroupRestrictions)) {
            return false;
        }
        PrivacyGroupRestrictions privacyGroupRestrictions = (PrivacyGroupRestrictions) obj;
        // Enum constants are singletons, so reference comparison gives value equality for every
        // field.
        if (this.sensitiveId != privacyGroupRestrictions.sensitiveId) {
            return false;
        }
        if (this.network != privacyGroupRestrictions.network) {
            return false;
        }
        if (this.preciseLocation != privacyGroupRestrictions.preciseLocation) {
            return false;
        }
        if (this.deviceFingerprint != privacyGroupRestrictions.deviceFingerprint) {
            return false;
        }
        return this.demographics == privacyGroupRestrictions.demographics;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the five enum hashes in field order with multiplier 31; enum hash codes are
        // identity-based, so the result can differ between process runs.
        return this.demographics.hashCode() + ((this.deviceFingerprint.hashCode() + ((this.preciseLocation.hashCode() + ((this.network.hashCode() + (this.sensitiveId.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "PrivacyGroupRestrictions(sensitiveId=" + this.sensitiveId + ", network=" + this.network + ", preciseLocation=" + this.preciseLocation + ", deviceFingerprint=" + this.deviceFingerprint + ", demographics=" + this.demographics + ")";
    }

    public PrivacyGroupRestrictions(RestrictionMode2 restrictionMode2, RestrictionMode2 restrictionMode22, RestrictionMode2 restrictionMode23, RestrictionMode2 restrictionMode24, RestrictionMode2 restrictionMode25) {
        this.sensitiveId = restrictionMode2;
        this.network = restrictionMode22;
        this.preciseLocation = restrictionMode23;
        this.deviceFingerprint = restrictionMode24;
        this.demographics = restrictionMode25;
    }

    /**
     * Declaration order fixes the ordinals that WhenMappings indexes, so reordering these
     * constants means updating that table.
     */
    public enum RestrictionMode2 {
        SUPPRESS,
        MASK,
        PASS;

        RestrictionMode2() {}
    }

    public abstract static class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        // PASS -> 1, MASK -> 2, SUPPRESS -> 3
        static {
            // The table is sized by values().length so every ordinal has a slot; by declaration
            // order SUPPRESS is 0, MASK 1 and PASS 2.
            int[] mapping = new int[RestrictionMode2.values().length];
            try {
                mapping[2] = 1;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[1] = 2;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[0] = 3;
            } catch (NoSuchFieldError ignored) {}
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
