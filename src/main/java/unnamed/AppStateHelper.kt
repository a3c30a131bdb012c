package unnamed

import com.blankj.utilcode.util.Utils
import com.test.rommatch.util.AutoPermissionManager

/**
 * The permission states that FixToolActivity reads again when the user comes back from a settings page: `refresh`
 * reads them, `reset` forgets them, `notifyListeners` hands the last states to the listeners (none registers in the
 * tree).
 */
class AppStateHelper private constructor() {

    private var states: Map<Int, Boolean> = emptyMap()
    private val listeners = ArrayList<(Map<Int, Boolean>) -> Unit>()

    fun refresh() {
        states = AutoPermissionManager.getPermissionStates(Utils.getApp())
    }

    fun reset() {
        states = emptyMap()
    }

    fun notifyListeners() {
        for (l in listeners) l(states)
    }

    companion object {
        private val instance = AppStateHelper()

        @JvmStatic
        fun getInstance(): AppStateHelper = instance
    }
}
