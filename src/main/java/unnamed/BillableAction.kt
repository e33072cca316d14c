package unnamed

/**
 * toString gives, for example, "action code - 3, is billable - true".
 */
class BillableAction(val actionCode: Int, val billable: Boolean) {
    override fun toString(): String = "action code - $actionCode, is billable - $billable"
}
