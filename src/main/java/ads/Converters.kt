/*
 * Lets Room keep OffsetDateTime fields as text columns by passing each value through DateConverter
 * both ways; null stays null.
 */
package ads

import androidx.room.TypeConverter
import app.ads.DateConverter
import java.time.OffsetDateTime

/** Room's type converters for the interstitial database. */
class Converters {
    @TypeConverter
    fun toOffsetDateTime(value: String?): OffsetDateTime? = DateConverter.fromDbValue(value)

    @TypeConverter
    fun fromOffsetDateTime(value: OffsetDateTime?): String? = DateConverter.toDbValue(value)
}
