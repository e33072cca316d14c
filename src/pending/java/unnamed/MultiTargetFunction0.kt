/*
 * Runs one of three fixed actions chosen by switchId, casting target to the type that action
 * needs. The target must therefore match the id, or invoke throws ClassCastException.
 */
package unnamed

import android.os.Parcelable
import android.util.SparseArray
import androidx.activity.OnBackPressedDispatcher

/**
 * A zero-argument lambda whose behaviour is selected by [switchId].
 */
class MultiTargetFunction0(@JvmField val target: Any, @JvmField val switchId: Int) : ArityLambda(0), Function0<Any>
{
    override fun invoke(): Any
    {
        val switchId = this.switchId
        val targetObj = target
        return when (switchId)
        {
            0 ->
            {
                // A fresh SparseArray receives the view's saved hierarchy state and becomes the
                // result.
                val savedViewHierarchyBundle = SparseArray<Parcelable>()
                (targetObj as SavedStateOwner).view.saveHierarchyState(savedViewHierarchyBundle)
                savedViewHierarchyBundle
            }
            1 ->
            {
                val dispatcher: OnBackPressedDispatcher = targetObj as OnBackPressedDispatcher
                dispatcher.d()
                Unit
            }
            else -> "target - " + (targetObj as String)
        }
    }
}
