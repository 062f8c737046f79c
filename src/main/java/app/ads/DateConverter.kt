package app.ads

import java.time.OffsetDateTime

/** Stores a date and time as ISO-8601 text. */
object DateConverter {
    fun toDbValue(value: OffsetDateTime?): String? = value?.toString()

    /**
     * Text that isn't an ISO offset date-time throws here; null stays null.
     */
    fun fromDbValue(value: String?): OffsetDateTime? = value?.let { OffsetDateTime.parse(it) }
}
