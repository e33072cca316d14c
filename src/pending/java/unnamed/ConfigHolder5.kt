/*
 * ConfigHolder whose settings and key are assigned after construction. Reading either one before
 * it is set throws.
 */
package unnamed

class ConfigHolder5 : ConfigHolder {
    lateinit var settings: ConfigSettings
    lateinit var key: String
}
