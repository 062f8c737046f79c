/*
 * Room data access for interstitial rows found by event name; increment adds one to the count in
 * SQL without loading the row.
 */
package app.ads;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.belmerix.utilities.ads.respository.entities.InterstitialEntity;

/**
 * The interstitial counts and times, one row per screen.
 */
@Dao
public interface InterstitialDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(InterstitialEntity entity);

    @Delete
    void delete(InterstitialEntity entity);

    @Update
    void update(InterstitialEntity entity);

    /**
     * Changes nothing when no row has that event name.
     */
    @Query("UPDATE table_interstitial SET event_cnt = event_cnt + 1 WHERE event_name = ?")
    void increment(String eventName);

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM table_interstitial WHERE event_name = ?")
    InterstitialEntity findByTag(String eventName);
}
