/*
 * Holds one update item mapped from JSON by Gson through the annotated fields, and turns its time
 * string into display text. Both formatting methods parse time with the same ISO-like pattern
 * ending in a numeric zone offset. Each returns an empty string when time is null or does not
 * match that pattern, so callers get "" rather than an exception.
 */
package com.midafen.cme.ui.activity.dashboard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class UpdatesData (
    @SerializedName(value = "id") @Expose val id: Int?,
    @SerializedName(value = "itemType") @Expose val itemType: String?,
    @SerializedName(value = "title") @Expose val title: String?,
    @SerializedName(value = "description") @Expose val description: String?,
    @SerializedName(value = "media") @Expose val media: String?,
    @SerializedName(value = "mediaType") @Expose val mediaType: String?,
    @SerializedName(value = "clickUrl") @Expose val clickUrl: String?,
    @SerializedName(value = "time") @Expose val time: String?,
    @SerializedName(value = "source") @Expose val source: String?,
    @SerializedName(value = "articleNumber") @Expose val articleNumber: Int?,
    @SerializedName(value = "thumbnail") @Expose val thumbnail: String?,
    @SerializedName(value = "profileName") @Expose val profileName: String?,
    @SerializedName(value = "profileDescription") @Expose val profileDescription: String?,
    @SerializedName(value = "profileImage") @Expose val profileImage: String?,
    @SerializedName(value = "totalArticles") @Expose var totalArticles: Int?,
    @SerializedName(value = "isPoll") @Expose val isPoll: Boolean?,
    @SerializedName(value = "pollQuestion") @Expose val pollQuestion: PollQuestion?,
    @SerializedName(value = "medshotProjectId") @Expose val medshotProjectId: Int?,
    @SerializedName(value = "repDetailsDto") @Expose val repDetailsDto: RepDetailsMedShots?,
    @SerializedName(value = "edetailingEnabled") @Expose val edetailingEnabled: Boolean?
) {
    // Declared as a member extension, so it can only be called where an UpdatesData is an implicit
    // receiver, for example inside with(item) { count.setTotalCount() }; it overwrites the mutable
    // totalArticles.
    fun Int.setTotalCount() { totalArticles = this }

    // Buckets the age of time into the largest whole unit below its next threshold, using
    // truncating division. For example, 5400 s gives 90 minutes and then 1 hour, so the result is
    // "1 hour ago".
    fun getFormattedTime(): String {
        var prettyTime = ""
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
        val localTimeZone = TimeZone.getDefault()
        simpleDateFormat.timeZone = localTimeZone
        try {
            // A null time becomes "", which makes parse throw ParseException, and the empty catch
            // then leaves prettyTime as "".
            val date: Date? = simpleDateFormat.parse(time ?: "")
            val then: Long = date?.time ?: 0L
            val diff: Long = Date().time - then
            val second: Long = diff / 1000
            val minute: Long = second / 60
            val hour: Long = minute / 60
            val day: Long = hour / 24
            val month: Long = day / 30
            // A time in the future gives a negative diff, which falls into this branch as "1
            // second ago".
            if (second < 60) {
                prettyTime = if (second <= 1) "1 second ago" else "$second seconds ago"
            } else if (minute < 60) {
                prettyTime = if (minute == 1L) {
                    "1 minute ago"
                } else {
                    "$minute minutes ago"
                }
            } else if (hour < 24) {
                prettyTime = if (hour == 1L) "1 hour ago" else "$hour hours ago"
            } else if (day < 30) {
                prettyTime = if (day == 1L) "1 day ago" else "$day days ago"
            } else if (month < 12) {
                prettyTime = if (month == 1L) "1 month ago" else "$month months ago"
            } else {
                val year = month / 12
                prettyTime = if (year == 1L) "1 year ago" else "$year years ago"
            }
        } catch (e: ParseException) {
        }
        return prettyTime
    }

    // With true, returns an ordinal day plus the full month name, such as "22nd" followed by the
    // month. With false, returns "Date : " plus day/month-name/year.
    fun getDateString(withOriginalIndicator: Boolean): String {
        var strDate: String = ""
        // The table is indexed by the day of the month (1 to 31) to get its English ordinal
        // suffix, and index 0 is never reached.
        val strArray = arrayOf(
            "0th", "1st", "2nd", "3rd", "4th", "5th", "6th", "7th", "8th", "9th", "10th",
            "11th", "12th", "13th", "14th", "15th", "16th", "17th", "18th", "19th", "20th",
            "21st", "22nd", "23rd", "24th", "25th", "26th", "27th", "28th", "29th", "30th", "31st"
        )
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
        val localTimeZone = TimeZone.getDefault()
        simpleDateFormat.timeZone = localTimeZone
        try {
            val date: Date? = simpleDateFormat.parse(time ?: "")
            val mainFormat: DateFormat = SimpleDateFormat("dd/MMMM/yyyy", Locale.getDefault())
            val day = SimpleDateFormat("d", Locale.getDefault())
            val month = SimpleDateFormat("MMMM", Locale.getDefault())
            // The "d" pattern yields 1 to 31 with no leading zero, so toInt() and the index into
            // strArray stay in range.
            val dayOfTheWeek = strArray[day.format(date).toInt()]
            val dayOfTheMonth = month.format(date).toString()
            strDate = mainFormat.format(date)
            strDate = if (withOriginalIndicator) "$dayOfTheWeek $dayOfTheMonth" else "Date : $strDate"
        } catch (e: Exception) {
        }
        return strDate
    }
}
