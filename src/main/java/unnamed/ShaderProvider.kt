/*
 * Contract for building an Android Shader that depends on the pressed state.
 */
package unnamed

import android.graphics.Shader

interface ShaderProvider {
    fun createShader(pressed: Boolean): Shader
}
