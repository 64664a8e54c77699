/*
 * Formats millisecond counts as clock strings and epoch timestamps as readable day-month-year
 * text. The month names come from the arrays below, and the current app language decides between
 * English and Thai.
 */
package com.samsung.blind.data.extension

import com.samsung.blind.data.model.entity.AppLanguage
import com.samsung.blind.data.preference.AppPreferenceImpl

import java.util.Calendar
import java.util.Date

/**
 * Each month array holds twelve names indexed by Calendar.MONTH, which runs from 0 for January to
 * 11 for December.
 */
val THAI_MONTHS_SHORT = arrayOf(
    "ม.ค",
    "ก.พ",
    "มี.ค",
    "เม.ย",
    "พ.ค",
    "มิ.ย",
    "ก.ค",
    "ส.ค",
    "ก.ย",
    "ต.ค",
    "พ.ย",
    "ธ.ค"
)

val ENG_MONTHS_SHORT = arrayOf(
    "Jan",
    "Feb",
    "Mar",
    "Apr",
    "May",
    "Jun",
    "Jul",
    "Aug",
    "Sep",
    "Oct",
    "Nov",
    "Dec"
)

val THAI_MONTHS_LONG = arrayOf(
    "มกราคม",
    "กุมภาพันธ์",
    "มีนาคม",
    "เมษายน",
    "พฤษภาคม",
    "มิถุนายน",
    "กรกฎาคม",
    "สิงหาคม",
    "กันยายน",
    "ตุลาคม",
    "พฤษจิกายน",
    "ธันวาคม"
)

val ENG_MONTHS_LONG = arrayOf(
    "January",
    "February",
    "March",
    "April",
    "May",
    "June",
    "July",
    "August",
    "September",
    "October",
    "November",
    "December"
);

/**
 * Peels off milliseconds, seconds, minutes and hours by repeated remainder and division, so
 * 3,723,004 gives 01:02:03.004. Hours wrap modulo 24: 90,000,000 ms (25 h) prints as 01:00:00.000.
 */
fun Long.toHHmmssSSSString() : String{
    var millisLong = this

    val millis = millisLong % 1000
    millisLong /= 1000
    val seconds = millisLong % 60
    millisLong /= 60
    val minutes = millisLong % 60
    millisLong /= 60
    val hours = millisLong % 24

    return String.format("%02d:%02d:%02d.%03d", hours, minutes, seconds, millis)
}

/**
 * The same for an Int millisecond count, as the recorder's positions are.
 */
fun Int.toHHmmssSSSString() : String = toLong().toHHmmssSSSString()

/**
 * Unlike the variant above, hours are not wrapped and milliseconds are truncated rather than
 * rounded, so 90,061,999 gives 25:01:01.
 */
fun Long.toHHMMSSString() : String{
    var millisLong = this

    val millis = millisLong % 1000
    millisLong /= 1000
    val seconds = millisLong % 60
    millisLong /= 60
    val minutes = millisLong % 60
    millisLong /= 60
    val hours = millisLong

    return String.format("%02d:%02d:%02d", hours, minutes, seconds)
}


/**
 * Widens to Long first so the shared formatter does the work.
 */
fun Int.toHHMMSSString() : String{
    val millisLong = this.toLong()

    return millisLong.toHHMMSSString()
}


/**
 * Reads the Long as milliseconds since the epoch.
 */
fun Long.formatDDMMYYYY() : String{
    val date = Date(this)

    return date.formatDDMMYYYY()
}

/**
 * Uses the device's default time zone and locale calendar. The output is day, full month name and
 * year separated by spaces, not numeric DD/MM/YYYY. Every language other than Thai, Bhutanese
 * included, gets the English month names.
 */
fun Date.formatDDMMYYYY() : String{
    val cal = Calendar.getInstance();
    cal.setTime(this);

    val year = cal.get(Calendar.YEAR)
    val month= cal.get(Calendar.MONTH)
    val dayOfMonth = cal.get(Calendar.DAY_OF_MONTH)

    val hour = cal.get(Calendar.HOUR_OF_DAY)
    val min = cal.get(Calendar.MINUTE)
    val second = cal.get(Calendar.SECOND)

    if(AppPreferenceImpl.CURRENT_LANGUAGE != AppLanguage.THAI) {
        return String.format("%s %s %s", dayOfMonth, ENG_MONTHS_LONG[month], year)
    }

    // Thai dates are shown in the Buddhist era
    return String.format("%s %s %s", dayOfMonth, THAI_MONTHS_LONG[month], year +543)
}
