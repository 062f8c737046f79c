/*
 * Room DAO for the recommended_theme table. getAll returns LiveData that Room refreshes when the
 * table changes, insertAll skips rows that conflict with existing ones, and deleteAll empties the
 * table.
 */
package app.ads;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.belmerix.launcher3.api.themes.model.RecommendedTheme;

import java.util.List;

@Dao
public interface RecommendedThemeDao {

    @Query("SELECT * FROM recommended_theme")
    LiveData<List<RecommendedTheme>> getAll();

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(List<RecommendedTheme> recommendedThemes);

    @Query("DELETE FROM recommended_theme")
    void deleteAll();
}
