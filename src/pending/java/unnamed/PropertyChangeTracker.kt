/*
 * Records which layout properties have changed by OR-ing a distinct bit into changedFlags whenever
 * a setter receives a value different from the stored one. Repeating an identical value leaves the
 * flags untouched, and setters only ever add bits, never clear them. Density values are forwarded
 * to layoutDensity.
 */
package unnamed

public class PropertyChangeTracker() : LayoutPropertiesSink
{
    // Bit set of changed properties. Starting from 0, setWidth(10f) then setHeight(5f) gives 3,
    // and a second setWidth(10f) keeps it at 3.
    var changedFlags: Int = 0
    override fun setClip(value: Boolean)
    {
        // clip starts false, so a first setClip(false) marks nothing.
        if (clip != value)
        {
            changedFlags = changedFlags or 0x4000
            clip = value
        }
    }

    override fun setScale(value: Float)
    {

    }

    override fun setTint(value: Long)
    {
        val target = tint
        if (target == value) return
        changedFlags = changedFlags or 0x1000
        tint = value
    }

    override fun setShape(value: ShapeType)
    {
        // shape starts null, so the first non-null shape always sets its bit.
        if (shape != value)
        {
            changedFlags = changedFlags or 0x2000
            shape = value
        }
    }

    var alpha: Float = 0f
    override fun setAlpha(value: Float)
    {
        // Float == treats NaN as unequal to itself, so setting NaN always marks a change, while 0f
        // and -0f count as equal.
        if (alpha == value) return
        changedFlags = changedFlags or 4
        alpha = value
    }

    var width: Float = 0f
    override fun setWidth(value: Float)
    {
        // Prevent an unneeded update with same value
        if (width == value) return // No change
        // Update the changed flag
        changedFlags = changedFlags or 1
        // Update width
        width = value
    }

    var height: Float = 0f
    override fun setHeight(value: Float)
    {
        if (height == value) return
        changedFlags = changedFlags or 2
        height = value
    }


    var elevation: Float = 0f
    override fun setElevation(value: Float)
    {
        if (elevation == value) return
        changedFlags = changedFlags or 0x20
        elevation = value
    }

    var rotation: Float = 0f
    override fun setRotation(value: Float)
    {
        if (rotation == value) return
        changedFlags = changedFlags or 0x800
        rotation = value
    }

    public var background: Long = 0L
    override fun setBackground(value: Long)
    {
        // Colors are compared with ColorValues.areEqual rather than raw ==.
        if (!ColorValues.areEqual(background, value))
        {
            changedFlags = changedFlags or 0x40
            background = value
        }
    }

    var foreground: Long = 0L
    override fun setForeground(value: Long)
    {
       if (!ColorValues.areEqual(foreground, value))
       {
           changedFlags = changedFlags or 0x80
           foreground = value
       }
    }

    var tint: Long = 0L
    var shape: ShapeType? = null
    var clip: Boolean = false

    override fun onStart() {}
    override fun onStop() {}
    override fun onAttach()
    {

    }

    override fun onDetach()
    {

    }

    override fun onReset()
    {

    }

    override fun setPivotX(pivot: Float)
    {
    }

    /**
     * Values delegated to [layoutDensity].
     */
    override val fontScale: Float
        get() = layoutDensity.fontScale
    override val density: Float
        get() = layoutDensity.density

    // Must be assigned before fontScale or density is read, or the lateinit access throws.
    lateinit var layoutDensity: DensityConverter

}
