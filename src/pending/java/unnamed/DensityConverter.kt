/*
 * Converts between pixels, dp-style values and packed text units using only density and fontScale,
 * which implementers supply. Every conversion is a default method built on toPx, toDpFromFloat,
 * toDpFromTextUnit and toSp. toSp inverts the scaling that toDpFromTextUnit applies, and packed
 * sizes keep their unspecified sentinel instead of being converted.
 */
package unnamed

interface DensityConverter {
    val fontScale: Float

    fun roundToPxFromTextUnit(j: Long): Int {
        return MathRounding.roundToInt(toPxFromTextUnit(j))
    }

    fun roundToPx(f: Float): Int {
        val px = toPx(f)
        // Both infinities map to Int.MAX_VALUE, so only finite products reach MathRounding.
        return if (px.isInfinite()) {
            Int.MAX_VALUE
        } else MathRounding.roundToInt(px)
    }

    val density: Float

    fun toDpFromTextUnit(j: Long): Float {
        // Only the type constant that toSp also packs with is accepted. Any other type reaches
        // illegalState and yields 0f if that call returns.
        return if (TextUnitTypes.isEqual(
                TextUnitValues.type(j),
                4294967296L
            )
        ) {
            val f = fontScale
            val scale = FontScaleConverters.converterCache
            val toDp: Float
            toDp =
                if (f >= FontScaleConverters.minScale && !(FontScaleSettings.forceLinear.value as Boolean)) {
                    val converter: FontScaleConverter? = FontScaleConverters.forScale(fontScale)
                    if (converter == null) {
                        val sp = TextUnitValues.value(j)
                        sp * fontScale
                    } else {
                        converter.spToDp(TextUnitValues.value(j))
                    }
                } else {
                    val sp = TextUnitValues.value(j)
                    sp * fontScale
                }
            toDp
        } else {
            CoroutineUtils.illegalState("Only Sp can convert to Px")
            0.0f
        }
    }

    fun toDpFromInt(i: Int): Float {
        return i / density
    }

    fun toDpSize(j: Long): Long {
        // The unspecified sentinel becomes the dp sentinel; otherwise each axis is divided by
        // density.
        return if (j != PackedSize.UNSPECIFIED) {
            DpSizeFactory.dpSize(
                toDpFromFloat(PackedSize.width(j)),
                toDpFromFloat(PackedSize.height(j))
            )
        } else {
            DpSizeValues.UNSPECIFIED
        }
    }

    fun toPxFromTextUnit(j: Long): Float {
        return if (TextUnitTypes.isEqual(
                TextUnitValues.type(j),
                4294967296L
            )
        ) toPx(toDpFromTextUnit(j)) else {
            CoroutineUtils.illegalState("Only Sp can convert to Px")
            0.0f
        }
    }

    fun toPx(f: Float): Float {
        return f * density
    }

    fun toSize(j: Long): Long {
        return if (j != DpSizeValues.UNSPECIFIED) {
            SizeFactory.size(
                toPx(DpSizeValues.width(j)),
                toPx(DpSizeValues.height(j))
            )
        } else {
            PackedSize.UNSPECIFIED
        }
    }

    fun toSp(f: Float): Long {
        val s: Float
        var f2 = f
        val f3 = fontScale
        val scale = FontScaleConverters.converterCache
        // Uses the same selection as toDpFromTextUnit, inverted: at fontScale 1.5 with no
        // converter, 15 becomes 10 before packing.
        if (f3 >= FontScaleConverters.minScale && !(FontScaleSettings.forceLinear.value as Boolean)) {
            val converter: FontScaleConverter? = FontScaleConverters.forScale(fontScale)
            if (converter != null) {
                f2 = converter.dpToSp(f2)
            } else {
                f2 /= fontScale
            }
            s = f2
        } else {
            f2 /= fontScale
            s = f2
        }
        return TextUnitFactory.pack(4294967296L, s)
    }

    fun toSpFromInt(i: Int): Long {
        // Pixels become dp first, so 30 px at density 2 and fontScale 1.5 gives 10.
        return toSp(toDpFromInt(i))
    }

    fun toDpFromFloat(f: Float): Float {
        return f / density
    }

    fun toSpFromFloat(f: Float): Long {
        return toSp(toDpFromFloat(f))
    }
}
