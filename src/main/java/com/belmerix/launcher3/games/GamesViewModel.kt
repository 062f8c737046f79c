/*
 * Exposes the repository's favorite, recent and full game lists to the UI. Each LiveData is
 * fetched once at construction, so observers reuse the same streams across configuration changes.
 */
package com.belmerix.launcher3.games

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.belmerix.launcher3.vo.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GamesViewModel @Inject constructor(mGamesRepository: GamesRepository) : ViewModel() {

    val favoriteGames: LiveData<List<Game>> = mGamesRepository.getFavoriteGames()
    val recentGames: LiveData<List<Game>> = mGamesRepository.getRecentGames()
    val games: LiveData<Resource<List<Game>>> = mGamesRepository.getGames()

}
