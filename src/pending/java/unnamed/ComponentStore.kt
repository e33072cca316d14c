/*
 * Contract for saving and loading lists of ComponentEntry keyed by ComponentKey, with a shared
 * ImageCapturer exposed as DEFAULT.
 */
package unnamed

public interface ComponentStore {
    public fun store(config: ComponentKey, configId: List<ComponentEntry>)

    public fun load(config: ComponentKey): List<ComponentEntry>

    public companion object {
        @JvmField
        public val DEFAULT: ImageCapturer = ImageCapturer()
    }
}
