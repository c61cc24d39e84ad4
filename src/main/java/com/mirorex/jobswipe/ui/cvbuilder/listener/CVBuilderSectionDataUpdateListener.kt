/*
 * Declares the callbacks a CV builder section uses to hand its edited data on for saving. There is
 * one method per section, and each takes the new data plus two callbacks: a saveComplete callback
 * with no arguments, and a saveError callback that receives a ServerModel, which may be null.
 */
package com.mirorex.jobswipe.ui.cvbuilder.listener

import com.mirorex.jobswipe.model.ServerModel
import com.mirorex.jobswipe.ui.cvbuilder.model.Education
import com.mirorex.jobswipe.ui.cvbuilder.model.Language
import com.mirorex.jobswipe.ui.cvbuilder.model.Skill
import com.mirorex.jobswipe.ui.cvbuilder.model.WorkExperience

interface CVBuilderSectionDataUpdateListener {
    /**
     * Every address part is nullable, so an implementer must accept absent fields; postcode and
     * country are passed apart from the three address lines.
     */
    fun onHomeAddressSavePressed(addressLine1: String?,
                                 addressLine2: String?,
                                 addressLine3: String?,
                                 postcode: String?,
                                 country: String?,
                                 saveComplete: () -> Unit,
                                 saveError: (error: ServerModel?) -> Unit)

    fun onAboutMeSavePressed(newAboutMeText: String?,
                             saveComplete: () -> Unit,
                             saveError: (error: ServerModel?) -> Unit)

    /**
     * List sections pass an ArrayList of entries. The sort helpers in CVModelKt return that same
     * list type, so a sorted list can be passed straight in.
     */
    fun onSkillsSavePressed(skills: ArrayList<Skill>,
                            saveComplete: () -> Unit,
                            saveError: (error: ServerModel?) -> Unit)

    fun onLanguagesSavePressed(languages: ArrayList<Language>,
                               saveComplete: () -> Unit,
                               saveError: (error: ServerModel?) -> Unit)

    fun onEducationSavePressed(educationList: ArrayList<Education>,
                               saveComplete: () -> Unit,
                               saveError: (error: ServerModel?) -> Unit)

    fun onWorkExperienceSavePressed(workExperienceList: ArrayList<WorkExperience>,
                                    saveComplete: () -> Unit,
                                    saveError: (error: ServerModel?) -> Unit)
}
