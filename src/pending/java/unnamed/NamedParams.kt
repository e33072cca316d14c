/*
 * Binds a name and result type to values derived from the given list.
 */
package unnamed

public class NamedParams (
    public val type: TargetResult<*>,
    public val name: String,
    list: ArrayList<String>,
) {
    public val values: List<String> = list.s0()
}
