/*
 * Draws through a replaceable lambda that gets the content draw scope as its receiver.
 */
package unnamed

import androidx.compose.ui.Modifier

class OnDrawModifierNode constructor(
    @JvmField var onDraw: ContentDrawScope.() -> Unit
) : Modifier.Node(), DrawModifierNode {

    override fun ContentDrawScope.draw() {
        // Content is drawn only if the lambda itself calls drawContent.
        onDraw.invoke(this)
    }
}
