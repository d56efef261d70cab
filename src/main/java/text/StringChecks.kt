package text

/**
 * String checks used by ResponseDispatcher: true for null, empty or whitespace-only text.
 */
object StringChecks {
    @JvmStatic
    fun isNullOrBlankString(value: String?): Boolean = value.isNullOrBlank()
}
