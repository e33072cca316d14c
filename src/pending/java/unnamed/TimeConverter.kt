package unnamed

class TimeConverter() {
    constructor(i: Int) : this()

    companion object {
        @JvmStatic
        fun convertDuration(value: Double, sourceUnit: TimeUnit2, targetUnit: TimeUnit2): Double{
            val from = sourceUnit.unit
            val to = targetUnit.unit

            //convert scale to target N from source scale
            val converted = to.convert(1, from)
            // A positive result is a whole multiple: seconds to milliseconds gives 1000, so 2.5
            // becomes 2500. Zero means the target unit is coarser.
            if (converted > 0L)
                return value * converted

            //Otherwise the target unit is coarser than the source unit
            return value / from.convert(1, to)
        }
    }
}
