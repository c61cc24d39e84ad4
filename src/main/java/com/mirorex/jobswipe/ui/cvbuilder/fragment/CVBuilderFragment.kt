/*
 * Shows the user's CV as editable sections in a RecyclerView and keeps that CV in step with the
 * server and with SharedPreferences. The user and config models are read from stored JSON when the
 * view is built. The CV model comes from stored JSON or, when none is stored, from a server fetch.
 * A section tap from CVBuilderAdapter opens that section's dialog fragment, and the save callback
 * writes into cvModel, sends it to the server and refreshes the adapter. A successful save stores
 * the CV locally and reloads user data before reporting completion, while a failed save reports
 * the error and reloads the CV from the server.
 */
package com.mirorex.jobswipe.ui.cvbuilder.fragment

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.welnotro.jobswipe.R
import com.google.gson.Gson
import com.mirorex.jobswipe.JobswipeApplication
import com.mirorex.jobswipe.model.ConfigModel
import com.mirorex.jobswipe.model.ServerModel
import com.mirorex.jobswipe.model.UserModel
import com.mirorex.jobswipe.network.JobSwipeAPIClient
import com.mirorex.jobswipe.ui.cvbuilder.CVHolderFragment
import com.mirorex.jobswipe.ui.cvbuilder.adapter.CVBuilderAdapter
import com.mirorex.jobswipe.ui.cvbuilder.listener.CVBuilderSectionDataUpdateListener
import com.mirorex.jobswipe.ui.cvbuilder.model.CVBuilderSection
import com.mirorex.jobswipe.ui.cvbuilder.model.CVModel
import com.mirorex.jobswipe.ui.cvbuilder.model.Education
import com.mirorex.jobswipe.ui.cvbuilder.model.Language
import com.mirorex.jobswipe.ui.cvbuilder.model.Skill
import com.mirorex.jobswipe.ui.cvbuilder.model.WorkExperience
import com.mirorex.jobswipe.util.CommonUtil
import com.mirorex.jobswipe.util.SharedPrefUtil
import java.io.File
import java.util.ArrayList

/**
 * Receives section taps from the adapter, save requests from the section dialogs and the profile
 * editor's update notice, so all three kinds of event end up changing the same cvModel, userModel
 * and adapter.
 */
class CVBuilderFragment : Fragment(),
    CVBuilderAdapter.CVBuilderSectionListener,
    CVBuilderSectionDataUpdateListener,
    MyProfileEditContainerFragment.ProfileUpdatedListener {

    private lateinit var recyclerView: RecyclerView
    private lateinit var loadingProgressBar: ProgressBar

    /**
     * Stays null until it is loaded from SharedPreferences or the server. While it is null,
     * refreshAdapter does nothing and so does every section opener except the About Me and Profile
     * ones.
     */
    private var cvModel: CVModel? = null
    /**
     * Created by the first refreshAdapter call that has a model. Later calls reuse it through
     * updateCVModel, so the RecyclerView keeps a single adapter instance.
     */
    private var adapter: CVBuilderAdapter? = null
    /**
     * Both are read from stored JSON in onCreateView, so userDataJson and configJson must already
     * be in SharedPreferences before this view is built.
     */
    private lateinit var userModel: UserModel
    private lateinit var configModel: ConfigModel

    val gson = Gson()
    /**
     * Every network call goes through this client and takes a success callback followed by a
     * failure callback.
     */
    private val jobSwipeAPIClient = JobSwipeAPIClient()

    companion object {
        private const val TAG = "CVBuilderFragment"
        @JvmStatic
        fun newInstance(): CVBuilderFragment {
            return CVBuilderFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_cv_builder, container, false)

        recyclerView = view.findViewById(R.id.cvBuilderRecyclerView)
        loadingProgressBar = view.findViewById(R.id.loadingProgressBar)
        // userDataJson is rewritten by each successful save and by showCV, and it is read again in
        // onProfileUpdated.
        userModel =
            gson.fromJson(
                SharedPrefUtil.getString(activity as Context, "userDataJson"),
                UserModel::class.java
            )

        configModel =
            gson.fromJson(
                SharedPrefUtil.getString(activity as Context, "configJson"),
                ConfigModel::class.java
            )

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh creation, or a recreation that has no cvModel, loads data; otherwise the cached
        // cvModel is kept as is and only the adapter is rebuilt.
        if (savedInstanceState == null || cvModel == null) {
            // If the fragment instance survived with a model whose result is set, as when only its
            // view is recreated, that model is reused instead of being reloaded.
            if (cvModel?.result == null) {
                // Hides the spinner. If refreshCVData runs just below, it posts the show(true)
                // call after this one, and because both go through post the spinner ends up
                // visible.
                showLoading(false)
                val cvDataJson = SharedPrefUtil.getString(activity as Context, "cvDataJson")
                // Empty or missing stored JSON means nothing is cached. cvModel is set to null
                // here, and the server copy reaches the screen through refreshCVData's success
                // callback, which calls saveLocalCVModel and through it refreshAdapter.
                cvModel = if (cvDataJson.isNullOrEmpty()) {
                    refreshCVData()
                    null
                } else {
                    gson.fromJson(
                        SharedPrefUtil.getString(activity as Context, "cvDataJson"),
                        CVModel::class.java
                    )
                }
            }
        }

        // Does nothing while cvModel is null. The list appears only once a model has been stored.
        refreshAdapter()
    }

    /**
     * Also runs after every failed save. When it succeeds, the server copy replaces the in-memory
     * model, so the edits already written into cvModel are dropped.
     */
    fun refreshCVData() {
        showLoading(true)
        // Uses the application context, so the request can start even when the fragment's own
        // context is null.
        val context = JobswipeApplication.getContext()
        jobSwipeAPIClient.getUserGeneratedCVData(
            context,
            { cvModel ->
                if (cvModel?.result != null) {
                    saveLocalCVModel(cvModel)
                    showLoading(false)
                } else {
                    showErrorGettingCVData(cvModel?.message)
                }
            },
            { serverModel ->
                Log.i(TAG, "Unable to refresh CVdata - ${serverModel?.message}")
                showErrorGettingCVData(serverModel?.message)
            }
        )
    }

    private fun showErrorGettingCVData(errorMessage: String?) {
        // Does nothing once the fragment is detached and context is null. The dialog cannot be
        // dismissed without a choice: Retry starts another fetch, and Cancel selects tab 0 when
        // the parent is a CVHolderFragment.
        context?.let { context ->
            AlertDialog.Builder(context)
                .setTitle("Error getting CV data")
                .setMessage(errorMessage)
                .setPositiveButton("Retry") { _, _ ->
                    refreshCVData()
                }
                .setNegativeButton("Cancel") { dialog, _ ->
                    dialog.dismiss()
                    (parentFragment as? CVHolderFragment)?.selectTabPosition(0)
                }
                .setCancelable(false)
                .show()
        }
    }

    private fun refreshAdapter() {
        cvModel?.let { cvModel ->
            if (adapter == null) {
                adapter = CVBuilderAdapter(
                    cvModel,
                    userModel,
                    configModel,
                    this
                )
                recyclerView.adapter = adapter
            } else {
                adapter?.updateCVModel(cvModel)
            }
        }
    }

    // region CVBuilderAdapterListener

    override fun onSectionAddPressed(section: CVBuilderSection) {
        // Add and edit open the same dialogs. Only edit handles Profile, and any section not
        // listed is just logged.
        when (section) {
            CVBuilderSection.AboutMe -> showAboutMeEdit()
            CVBuilderSection.HomeAddress -> showHomeAddressEdit()
            CVBuilderSection.Skills -> showSkills()
            CVBuilderSection.Education -> showEducation()
            CVBuilderSection.WorkExperience -> showWorkExperience()
            CVBuilderSection.Languages -> showLanguages()
            CVBuilderSection.View_CV -> showCV()
            else -> {
                Log.i(TAG, "Add Section for ${section.name} has been pressed")
            }
        }
    }

    override fun onSectionEditPressed(section: CVBuilderSection) {
        when (section) {
            CVBuilderSection.Profile -> showProfileEdit()
            CVBuilderSection.AboutMe -> showAboutMeEdit()
            CVBuilderSection.HomeAddress -> showHomeAddressEdit()
            CVBuilderSection.Skills -> showSkills()
            CVBuilderSection.Education -> showEducation()
            CVBuilderSection.WorkExperience -> showWorkExperience()
            CVBuilderSection.Languages -> showLanguages()
            CVBuilderSection.View_CV -> showCV()
            else -> {
                Log.i(TAG, "Edit Section for ${section.name} has been pressed")
            }
        }
    }

    /**
     * Each save handler works the same way. The new values go straight into cvModel.result, the
     * save request is sent, and the adapter redraws that one section right away without waiting
     * for the server. If result is null here, the assignment is skipped but the model is still
     * sent.
     */
    override fun onAboutMeSavePressed(newAboutMeText: String?,
                                      saveComplete: () -> Unit,
                                      saveError: (ServerModel?) -> Unit) {
        cvModel?.let { cvModel ->
            cvModel.result?.aboutMe = newAboutMeText
            saveCVModel(
                cvModel,
                saveComplete,
                saveError
                )

            adapter?.updateCVModel(cvModel, CVBuilderSection.AboutMe)
        }
    }

    /**
     * Unlike the other handlers, nothing is sent when result is null, because the whole save sits
     * inside result?.let.
     */
    override fun onHomeAddressSavePressed(addressLine1: String?,
                                          addressLine2: String?,
                                          addressLine3: String?,
                                          postcode: String?,
                                          country: String?,
                                          saveComplete: () -> Unit,
                                          saveError: (ServerModel?) -> Unit) {
        cvModel?.let { cvModel ->
            cvModel.result?.let { result  ->
                result.addressLine1 = addressLine1
                result.addressLine2 = addressLine2
                result.addressLine3 = addressLine3
                result.addressPostcode = postcode
                result.addressCountry = country
                saveCVModel(
                    cvModel,
                    saveComplete,
                    saveError
                )

                adapter?.updateCVModel(cvModel, CVBuilderSection.HomeAddress)
            }
        }
    }

    /**
     * The incoming list replaces the previous list reference as a whole; the two are not merged.
     */
    override fun onSkillsSavePressed(skills: ArrayList<Skill>,
                                     saveComplete: () -> Unit,
                                     saveError: (ServerModel?) -> Unit) {
        cvModel?.let { cvModel ->
            cvModel.result?.skills = skills

            saveCVModel(
                cvModel,
                saveComplete,
                saveError
            )

            adapter?.updateCVModel(cvModel, CVBuilderSection.Skills)
        }
    }

    override fun onEducationSavePressed(educationList: ArrayList<Education>,
                                        saveComplete: () -> Unit,
                                        saveError: (ServerModel?) -> Unit) {
        cvModel?.let { cvModel ->
            cvModel.result?.education = educationList

            saveCVModel(
                cvModel,
                saveComplete,
                saveError)

            adapter?.updateCVModel(cvModel, CVBuilderSection.Education)
        }
    }

    override fun onWorkExperienceSavePressed(workExperienceList: ArrayList<WorkExperience>,
                                             saveComplete: () -> Unit,
                                             saveError: (ServerModel?) -> Unit) {
        cvModel?.let { cvModel ->
            cvModel.result?.workExperience = workExperienceList
            saveCVModel(
                cvModel,
                saveComplete,
                saveError)

            adapter?.updateCVModel(cvModel, CVBuilderSection.WorkExperience)
        }
    }

    override fun onLanguagesSavePressed(languages: ArrayList<Language>,
                                        saveComplete: () -> Unit,
                                        saveError: (ServerModel?) -> Unit) {
        cvModel?.let { cvModel ->
            cvModel.result?.languages = languages
            saveCVModel(
                cvModel,
                saveComplete,
                saveError)

            adapter?.updateCVModel(cvModel, CVBuilderSection.Languages)
        }
    }

    /**
     * Profile edits report back through onProfileUpdated rather than through a save callback.
     */
    private fun showProfileEdit() {
        MyProfileEditContainerFragment.newInstance().apply {
            show(this@CVBuilderFragment.childFragmentManager, MyProfileEditContainerFragment.TAG)
        }
    }

    private fun showAboutMeEdit() {
        // An empty string and -1 are the fallbacks for missing About Me text and a missing job
        // category, so this dialog opens even when cvModel is null.
        AboutMeEditFragment.newInstance(cvModel?.result?.aboutMe ?: "",
            userModel.result?.jobCategoryId ?: -1,
            userModel.result?.uiLanguage
        ).apply {
            show(this@CVBuilderFragment.childFragmentManager, AboutMeEditFragment.TAG)
        }
    }

    private fun showHomeAddressEdit() {
        cvModel?.let {
            // Every section dialog is shown on childFragmentManager, which places it as a child of
            // this fragment.
            HomeAddressEditFragment.newInstance(it).apply {
                show(this@CVBuilderFragment.childFragmentManager, HomeAddressEditFragment.TAG)
            }
        }
    }

    private fun showSkills() {
        cvModel?.let {
            SkillsFragment.newInstance(it).apply {
                show(this@CVBuilderFragment.childFragmentManager, SkillsFragment.TAG)
            }
        }
    }

    private fun showEducation() {
        cvModel?.let {
            // Education is the only section dialog that also receives configModel.
            EducationFragment.newInstance(it, configModel).apply {
                show(this@CVBuilderFragment.childFragmentManager, EducationFragment.TAG)
            }
        }
    }

    private fun showWorkExperience() {
        cvModel?.let {
            // Work experience receives the user's UI language, or an empty string when it is
            // unknown.
            WorkExperienceFragment.newInstance(it, userModel.result?.uiLanguage ?: "").apply {
                show(this@CVBuilderFragment.childFragmentManager, WorkExperienceFragment.TAG)
            }
        }
    }

    private fun showLanguages() {
        cvModel?.let {
            LanguagesFragment.newInstance(it).apply {
                show(this@CVBuilderFragment.childFragmentManager, LanguagesFragment.TAG)
            }
        }
    }

    /**
     * Posts to the progress bar's queue, so network callbacks on any thread can call it. The
     * changes run in the order they were posted, and exactly one of the spinner and the list is
     * left visible.
     */
    fun showLoading(show: Boolean) {
        loadingProgressBar.post {
            if (show) {
                loadingProgressBar.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
            } else {
                loadingProgressBar.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
            }
        }
    }

    private fun showCV() {
        val cvModel = this@CVBuilderFragment.cvModel
        // validate() gates the download. A missing or invalid CV goes straight to the alert
        // without sending any request.
        if (cvModel != null && cvModel.validate()) {
            context?.let { context ->
                showLoading(true)
                jobSwipeAPIClient.getUserData(context,
                    { userModel ->
                        userModel?.let { model ->
                            this@CVBuilderFragment.userModel = model.save(gson, context)
                            val generatedCvFileUrl = this@CVBuilderFragment.userModel.result.generatedCvFileUrl
                            val generatedCvFileName = this@CVBuilderFragment.userModel.result.generatedCvFileName

                            // Both the URL and the file name must be non-blank. Otherwise no
                            // download is attempted and the alert is shown.
                            if (!generatedCvFileName.isNullOrBlank() &&
                                !generatedCvFileUrl.isNullOrBlank()) {

                                    // A successful download that yields a non-null file hides the
                                    // spinner and opens the file in a PDF viewer.
                                    jobSwipeAPIClient.downloadCV(
                                    context,
                                    generatedCvFileUrl ?: "",
                                    generatedCvFileName,
                                    context.getString(R.string.Text_CV),
                                    { file ->
                                        file?.let { file ->
                                            Log.i(
                                                TAG,
                                                "Downloaded user generated CV to ${file.absolutePath}"
                                            )
                                            showLoading(false)
                                            startPdfIntent(file)
                                        }
                                    },
                                    { serverModel ->
                                        showLoading(false)
                                        Log.i(
                                            TAG,
                                            "Unable to request user generated CV to ${serverModel?.message}"
                                        )
                                        showUnableToGenerateCVAlert()
                                    })
                            } else {
                                showLoading(false)
                                showUnableToGenerateCVAlert()
                            }
                        }
                    },
                    { serverModel ->
                        Log.i(
                            TAG,
                            "Unable to request user generated CV to ${serverModel?.message}"
                        )
                        showLoading(false)
                        showUnableToGenerateCVAlert()
                    })
            }
        } else {
            showLoading(false)
            showUnableToGenerateCVAlert()
        }
    }

    /**
     * saveComplete runs only after both the CV save and the following user refresh succeed. Each
     * failure path calls saveError; the ones caused by the CV save itself, such as a response with
     * success false or a null response, also call refreshCVData. If context is null, neither
     * callback runs.
     */
    private fun saveCVModel(
        cvModel: CVModel,
        saveComplete: () -> Unit,
        saveError: (ServerModel?) -> Unit
    ) {
        context?.let { context ->
            jobSwipeAPIClient.saveUserGeneratedCVData(
                cvModel,
                context,
                { serverModel ->
                    serverModel?.let { serverModel ->
                        if (serverModel.success) {
                            // Save CVModel object Locally
                            saveLocalCVModel(cvModel)

                            // Auto refresh UserData with server
                            jobSwipeAPIClient.getUserData(context,
                                { userModel ->
                                    userModel?.let { userModel ->
                                        userModel.save(gson, context)
                                        // Keeps the field current, so dialogs opened later read
                                        // the refreshed job category and UI language.
                                        this@CVBuilderFragment.userModel = userModel
                                        saveComplete()
                                    }
                                },
                                { serverModel ->
                                    Log.i(
                                        TAG,
                                        "Unable to refresh user data - ${serverModel?.message}"
                                    )
                                    saveError(serverModel)
                                })
                        } else {
                            // The server answered but reported success as false.
                            saveError(serverModel)
                            refreshCVData()
                        }
                    } ?: run {
                        saveError(null)
                        refreshCVData()
                    }
                },
                { serverModel ->
                    Log.i(TAG, "Unable to save CV data - ${serverModel?.message}")
                    saveError(serverModel)
                    refreshCVData()
                })
        }
    }

    /**
     * Shared by the server fetch and the successful save. It writes cvDataJson, replaces the field
     * and rebinds the adapter, so the stored copy and the shown copy stay the same. It uses the
     * application context, so storing works even when the fragment is detached.
     */
    private fun saveLocalCVModel(cvModel: CVModel) {
        cvModel.save(gson, JobswipeApplication.getContext())
        this@CVBuilderFragment.cvModel = cvModel
        refreshAdapter()
    }

    /**
     * These extensions are members of this fragment, so they can only be called inside it. Each
     * returns its receiver so that calls can be chained, as showCV does.
     */
    fun UserModel.save(gson: Gson, context: Context?): UserModel {
        SharedPrefUtil.put(context, "userDataJson", gson.toJson(this))
        return this
    }

    /**
     * Writes under cvDataJson, the key onViewCreated reads back when deciding whether to fetch.
     */
    fun CVModel.save(gson: Gson, context: Context?): CVModel {
        SharedPrefUtil.put(context, "cvDataJson", gson.toJson(this))
        return this
    }

    private fun showUnableToGenerateCVAlert() {
        CommonUtil.buildAlertDialog(context,
            getString(R.string.Title_Unable_To_Generate_CV),
            getString(R.string.Text_Unable_To_Generate_CV),
            resources.getString(R.string.Button_OK),
            true,
            { dialog, which ->
                dialog.dismiss()
            }
        ).show()
    }

    /**
     * The authority string must match a FileProvider declared for the app. getUriForFile throws
     * IllegalArgumentException when the file lies outside that provider's configured paths, and
     * that exception is only logged below.
     */
    fun startPdfIntent(file: File) {
        try {
            context?.let { context ->
                val uri = FileProvider.getUriForFile(
                    context,
                    "com.welnotro.jobswipe.provider",
                    file
                )

                val intent = Intent().apply {
                    action = Intent.ACTION_VIEW
                    // The read grant lets the receiving viewer open the content URI.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    setDataAndType(uri, "application/pdf")
                }

                context?.startActivity(intent)
            }
        } catch (e: IllegalArgumentException) {
            Log.e("File Selector", "The selected file can't be shared: $file", e)
        } catch (exception: ActivityNotFoundException) {
            // Thrown when no installed app can handle a view of application/pdf.
            Toast.makeText(context, "No app found that can open a PDF", Toast.LENGTH_SHORT).show()
        }
    }

    // endregion

    // region MyProfileEditContainerFragment.ProfileUpdatedListener

    override fun onProfileUpdated() {
        // Reads the user again from SharedPreferences, so the profile editor must store the new
        // JSON before calling this. Only the Profile section of the adapter is refreshed.
        userModel =
            gson.fromJson(
                SharedPrefUtil.getString(JobswipeApplication.getContext(), "userDataJson"),
                UserModel::class.java
            )
        adapter?.updateUserModel(userModel, CVBuilderSection.Profile)
    }

    // endregion
}
