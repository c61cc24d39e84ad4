package com.welnotro.jobswipe.util

import com.welnotro.jobswipe.network.model.Occupation
import com.welnotro.jobswipe.network.model.requests.UpdateOccupationSearchRequest
import com.welnotro.jobswipe.service.NetworkManager
import com.welnotro.jobswipe.service.UserDataManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Provides a helper function to save the users occupation.
 *
 */
interface OccupationSaveable {

    val scope: CoroutineScope
    val userDataManager: UserDataManager
    val networkManager: NetworkManager

    /**
     * Saves the selected [Occupation].
     * This will automatically launch the coroutine in [Dispatchers.IO].
     *
     * @param occupation The [Occupation] to save onto the user's profile.
     * @param listener An [OccupationSaveableListener] to notify when saving starts and ends, or null.
     */
    fun saveOccupation(occupation: Occupation, listener: OccupationSaveableListener?) {
        scope.launch(Dispatchers.IO) {
            // With no loaded user the save is skipped silently: neither listener callback fires,
            // so a caller waiting for onOccupationSaveEnded gets nothing.
            val user = userDataManager.user.value ?: return@launch

            listener?.onOccupationSaveStarted()

            // The request carries the whole search profile, not just the occupation. Unset job
            // types default to true, so a user with no stored preference keeps every type enabled;
            // null keyword lists are sent as empty.
            val updateOccupationSearchRequest = UpdateOccupationSearchRequest(
                jobCategoryId = occupation.jobCategoryId,
                occupationId = occupation.occupationId,
                keywordPhrases = user.keywordPhrases ?: emptyList(),
                negativeKeywordPhrases = user.negativeKeywordPhrases ?: emptyList(),
                temporary = user.temporary ?: true,
                contract = user.contract ?: true,
                apprenticeship = user.apprenticeship ?: true,
                fullTime = user.fullTime ?: true,
                partTime = user.partTime ?: true
            )

            networkManager.updateOccupationSearch(
                updateOccupationSearchRequest
            ).onSuccess {
                // The local user is refreshed only after a successful update, so a failed call
                // leaves the cached profile unchanged.
                userDataManager.forceRefreshUserModel()
            }

            // Runs whether or not the update succeeded, so listeners see the end even on failure.
            listener?.onOccupationSaveEnded()
        }
    }

    /**
     * A listener to track if an [OccupationSaveable] is saving.
     * Its callbacks are invoked on the [Dispatchers.IO] coroutine that performs the save.
     *
     */
    interface OccupationSaveableListener {
        fun onOccupationSaveStarted()
        fun onOccupationSaveEnded()
    }
}
