/*
 * Composable modifier transform that animates both values in padding over 250 ms with easing v62.a
 * and feeds the animated values into layout modifiers wrapped around the incoming one.
 */
package unnamed

public class PaddingModifierLambda(
    @JvmField
    val padding: n27
) : vz3<Any?>(3), ay2<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = p1 as androidx.compose.ui.e
        val composer = p2 as i31
        (p3 as Number).toInt()
        // The y and H calls bracket this group in the composer, so H must run before returning,
        // and the key must stay the same across recompositions.
        composer.y(-1541271084)
        val padding = this.padding
        val bottom = padding.b
        val easing: jd1 = v62.a
        val bottomState: vq6 = xm.a(bottom, su.h(250, 2, easing), composer)
        val topState: vq6 = xm.a(padding.a, su.h(250, 2, easing), composer)
        val result = androidx.compose.foundation.layout.d.h(
            androidx.compose.foundation.layout.b.a(
                androidx.compose.foundation.layout.d.j(modifier.g(androidx.compose.foundation.layout.d.a_6)),
                (topState.value as i22).b,
                2
            ),
            (bottomState.value as i22).b
        )
        composer.H()
        return result
    }
}
