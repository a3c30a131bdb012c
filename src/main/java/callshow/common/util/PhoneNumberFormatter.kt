package callshow.common.util

object PhoneNumberFormatter {

    /** Groups an 11-digit mobile number as 3-4-4 ("138 0013 8000"); other numbers come back as given. */
    @JvmStatic
    fun format(number: String?): String {
        if (number == null) {
            return ""
        }
        val digits = number.replace(" ", "")
        if (digits.length != 11 || !digits.all { it.isDigit() }) {
            return number
        }
        return digits.substring(0, 3) + " " + digits.substring(3, 7) + " " + digits.substring(7)
    }
}
