/*
 * Loads course categories, or the subcategories of one category, from the cached config, turns
 * their titles into the user's UI language, puts a "show all" entry with a null id first, and
 * posts the result to visibleList. updateQuery then filters that stored list by title prefix. Both
 * methods run on the IO dispatcher and share allCategories, so updateQuery only sees what the last
 * loadData stored. parentCategoryId and showAllCategoriesTitle are read when loadData runs, so
 * they must be set before it is called.
 */
package com.welnotro.jobswipe.ui.mycareer.search

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnotro.jobswipe.service.ConfigManager
import com.welnotro.jobswipe.service.UserDataManager
import com.welnotro.jobswipe.util.SingleLiveEvent
import com.welnotro.jobswipe.util.simplelist.SimpleItemViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel // GLUE: restores what the first-commit CourseCategorySelectionViewModel_HiltModules was generated from
class CourseCategorySelectionViewModel @Inject constructor(
    private val configManager: ConfigManager,
    private val userDataManager: UserDataManager,
) : ViewModel(), SimpleItemViewModel<SimpleCourseCategory> {

    /**
     * When set, loadData lists the subcategories of this category instead of the top-level
     * categories.
     */
    var parentCategoryId: Int? = null
    var showAllCategoriesTitle: String = ""
    /**
     * Holds the full list, "show all" entry included; it is reassigned rather than edited, and is
     * volatile because IO coroutines write and read it.
     */
    @Volatile
    internal var allCategories: MutableList<SimpleCourseCategory> = mutableListOf()
    val visibleList = MutableLiveData<List<SimpleCourseCategory>>()
    override val isLoading = MutableLiveData<Boolean>()
    override val error = SingleLiveEvent<String>()

    override fun loadData() {
        viewModelScope.launch(Dispatchers.IO) {
            isLoading.postValue(true)

            val user = userDataManager.user.value
            // With no user loaded, "en-GB" matches no translation branch, so the plain titles are
            // used.
            val userLanguage = user?.uiLanguage ?: "en-GB"

            parentCategoryId?.let {
                populateAllSubcategories(it, userLanguage)
            } ?: run {
                populateAllCategories(userLanguage)
            }

            // For example, categories [A, B] become [(null, showAllCategoriesTitle), A, B].
            allCategories = (listOf(SimpleCourseCategory(null, showAllCategoriesTitle)) + allCategories).toMutableList()
            isLoading.postValue(false)
            visibleList.postValue(allCategories)
        }
    }

    private fun populateAllSubcategories(parentCategoryId: Int, userLanguage: String) {

        val categories = configManager.cachedConfig()?.result?.courseCategories
        // Returns without changing allCategories when no config is cached or no category has this
        // id.
        val parentCategory = categories?.find { it.courseCategoryId == parentCategoryId } ?: return
        val subcategories = parentCategory.subCategories ?: emptyList()

        allCategories = subcategories.map { subcategory ->
            val title = when (userLanguage) {
                "de-DE" -> subcategory.translations?.de_DE ?: subcategory.title
                "fr-FR" -> subcategory.translations?.fr_FR ?: subcategory.title
                "nl-NL" -> subcategory.translations?.nl_NL ?: subcategory.title
                else -> subcategory.title
            }
            // A subcategory whose translation and title are both null gets the title "".
            SimpleCourseCategory(subcategory.courseSubCategoryId, title ?: "")
        }.toMutableList()
    }

    private fun populateAllCategories(userLanguage: String) {

        val categories = configManager.cachedConfig()?.result?.courseCategories ?: emptyList()
        allCategories = categories.map { category ->
            val title = when (userLanguage) {
                "de-DE" -> category.translations?.de_DE ?: category.title
                "fr-FR" -> category.translations?.fr_FR ?: category.title
                "nl-NL" -> category.translations?.nl_NL ?: category.title
                else -> category.title
            }
            SimpleCourseCategory(category.courseCategoryId, title ?: "")
        }.toMutableList()
    }

    override fun updateQuery(search: String) {
        viewModelScope.launch(Dispatchers.IO) {

            val filteredList = if (search.isNullOrBlank()) {
                // A blank query shows the whole stored list, including the null-id entry.
                allCategories
            } else {
                // The match is a case-insensitive prefix: "ma" keeps "Marketing" but not "Data
                // Management", and the "show all" entry stays only if its title matches.
                allCategories.filter { it.title.startsWith(search, ignoreCase = true) }
            }

            isLoading.postValue(false)
            visibleList.postValue(filteredList)
        }
    }
}
