/*
 * Holds a user's profile as it is mapped from JSON by Gson, and makes it Parcelable so Android
 * components can pass it to one another. The Parcel constructor reads values in exactly the order
 * writeToParcel writes them. Nullable Booleans, Ints, Doubles and the Int list are each preceded
 * by a presence flag, while Strings, String lists and the URL carry their own null marker. Adding,
 * removing or reordering a property therefore needs the same change in both places, or every value
 * after it is misread. A few helpers work out CV availability, hourly occupations, whether to show
 * miles and a fallback UI language.
 */
package com.welnotro.jobswipe.network.model

import android.os.Parcel
import android.os.Parcelable
import com.welnotro.jobswipe.util.JobId
import com.welnotro.jobswipe.util.isUK
import com.welnotro.jobswipe.util.isUSAOrCanada
import com.google.gson.annotations.SerializedName
import java.net.URL

data class User(
    @SerializedName("userId") val userId: String,
    @SerializedName("active") val active: Boolean?,
    @SerializedName("name") val name: String,
    @SerializedName("email") val email: String,
    @SerializedName("telephone") val telephone: String?,
    @SerializedName("jobCategoryId") val jobCategoryId: Int?,
    @SerializedName("occupationId") val occupationId: Int?,
    @SerializedName("emailOnShortlist") val emailOnShortlist: Boolean,
    @SerializedName("groupShortlistEmailsDaily") val groupShortlistEmailsDaily: Boolean?,
    @SerializedName("sendDailyEmails") val sendDailyEmails: Boolean,
    @SerializedName("dailyEmailFrequency") val dailyEmailFrequency: String?,
    @SerializedName("deleteExpiredShortlistings") val deleteExpiredShortlistings: Boolean,
    @SerializedName("allowAgentContacts") val allowAgentContacts: Boolean,
    @SerializedName("maxDistanceKM") val maxDistanceKM: Int?,
    @SerializedName("locationName") val locationName: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("hasDrivingLicence") val hasDrivingLicence: Boolean?,
    @SerializedName("interestedInCareWork") val interestedInCareWork: Boolean?,
    @SerializedName("countryCode") val countryCode: String?,
    @SerializedName("cvUploadCode") val cvUploadCode: String?,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName("locationType") val locationType: String?,
    @SerializedName("keywordPhrases") val keywordPhrases: List<String>?,
    @SerializedName("negativeKeywordPhrases") val negativeKeywordPhrases: List<String>?,
    @SerializedName("createdOn") val createdOn: String?,
    @SerializedName("countryOccupationLanguageCode") val countryOccupationLanguageCode: String?,
    @SerializedName("createdFromSource") val createdFromSource: String?,
    @SerializedName("lastLoggedIn") val lastLoggedIn: String?,
    @SerializedName("token") val token: String?,
    @SerializedName("cvFileName") val cvFileName: String?,
    @SerializedName("cvFileUrl") val cvFileUrl: String?,
    @SerializedName("generatedCvFileName") val generatedCvFileName: String?,
    @SerializedName("generatedCvFileUrl") val generatedCvFileUrl: String?,
    @SerializedName("hasGeneratedCv") val hasGeneratedCv: Boolean?,
    @SerializedName("canSubmitApplications") val canSubmitApplications: Boolean?,
    @SerializedName("linkedInUrl") val linkedInUrl: String?,
    @SerializedName("salaryRange") val salaryRange: String?,
    @SerializedName("dateOfBirth") val dateOfBirth: String?,
    @SerializedName("ipAddress") val ipAddress: String?,
    @SerializedName("occupation") val occupation: String?,
    @SerializedName("lookingForNewJob") val lookingForNewJob: Boolean,
    @SerializedName("cvLibraryRegisterConsent") val cvLibraryRegisterConsent: Boolean?,
    @SerializedName("careerDevelopmentOpportunitiesConsent") val careerDevelopmentOpportunitiesConsent: Boolean,
    @SerializedName("appNotificationConsent") val appNotificationConsent: Boolean,
    @SerializedName("applyGatewayConsent") val applyGatewayConsent: Boolean?,
    @SerializedName("reviewCvByTalentInc") val reviewCvByTalentInc: Boolean?,
    @SerializedName("unreadMessages") val unreadMessages: Int?,
    @SerializedName("messages") val messages: Int?,
    @SerializedName("suppressNonEssentialCommunication") val suppressNonEssentialCommunication: Boolean?,
    @SerializedName("permanent") val permanent: Boolean?,
    @SerializedName("temporary") val temporary: Boolean?,
    @SerializedName("contract") val contract: Boolean?,
    @SerializedName("apprenticeship") val apprenticeship: Boolean?,
    @SerializedName("fullTime") val fullTime: Boolean?,
    @SerializedName("partTime") val partTime: Boolean?,
    @SerializedName("search3Companies") val search3Companies: List<String>?,
    @SerializedName("search2KeywordPhrases") val search2KeywordPhrases: List<String>?,
    @SerializedName("search2NegativeKeywordPhrases") val search2NegativeKeywordPhrases: List<String>?,
    @SerializedName("search2Temporary") val search2Temporary: Boolean?,
    @SerializedName("search2Contract") val search2Contract: Boolean?,
    @SerializedName("search2Apprenticeship") val search2Apprenticeship: Boolean?,
    @SerializedName("search2FullTime") val search2FullTime: Boolean?,
    @SerializedName("search2PartTime") val search2PartTime: Boolean?,
    @SerializedName("search2SetUp") val search2SetUp: Boolean?,
    @SerializedName("search3SetUp") val search3SetUp: Boolean?,
    @SerializedName("diversityCandidate") val diversityCandidate: Boolean?,
    @SerializedName("freelancer") val freelancer: Boolean?,
    @SerializedName("uiLanguage") val uiLanguage: String,
    @SerializedName("gigJobTypes") val gigJobTypes: List<Int>?,
    @SerializedName("profilePictureUrl") val profilePictureUrl: URL?,
    @SerializedName("addressPostcode") val addressPostcode: String?,
    @SerializedName("addressCountryCode") val addressCountryCode: String?,
    @SerializedName("addressCountry") val addressCountry: String?
) : Parcelable {

    // Nullable values are preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { it != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { it != 0 },
        parcel.readString(),
        parcel.readInt().let { it != 0 },
        parcel.readInt().let { it != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { it != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { it != 0 },
        parcel.readInt().let { it != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString()!!,
        parcel.readInt().let {
            // A non-zero flag means the list follows as a size and then that many ints. For
            // example, [3, 7] is written as 1, 2, 3, 7 and read back as [3, 7]. A flag of 0 gives
            // null, and an empty list is written as 1, 0 and read back as an empty list, so null
            // and empty stay distinct.
            if (it != 0) {
                // The size must be read before the elements because the writer puts it first; it
                // also sets the ArrayList's starting capacity.
                val size = parcel.readInt()
                val list = ArrayList<Int>(size)
                for (i in 0 until size) {
                    list.add(parcel.readInt())
                }
                list
            } else null
        },
        parcel.readSerializable() as URL?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    // region parcelable
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes values in the same order as the Parcel constructor's arguments. A Parcel stores
        // no property names, so any mismatch shifts every later read. userId is written without a
        // flag, and the reader applies !! to it, so a non-null value must be present when the
        // object is written.
        parcel.writeString(userId)
        // In this pattern the else branch calls writeInt(1) as a side effect before it yields the
        // value, and the outer writeInt writes that value afterwards. A null becomes a single 0,
        // true becomes 1, 1, and false becomes 1, 0. This matches the reader, which takes the flag
        // and reads a second int only when the flag is non-zero.
        parcel.writeInt(if (active == null) 0 else {
            parcel.writeInt(1)
            if (active) 1 else 0
        })
        // name and email go in as plain Strings with no flag, matching the two readString()!!
        // calls in the reader.
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(telephone)
        // Nullable Ints use the same flag-then-value layout, written out as an if/else. Because
        // the property is a val, the else branch smart-casts it to Int. For example, 5 is written
        // as 1, 5 and null as 0.
        if (jobCategoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(jobCategoryId)
        }
        if (occupationId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(occupationId)
        }
        // A non-null Boolean takes exactly one int with no flag, and the reader turns any non-zero
        // value back into true.
        parcel.writeInt(if (emailOnShortlist) 1 else 0)
        parcel.writeInt(if (groupShortlistEmailsDaily == null) 0 else {
            parcel.writeInt(1)
            if (groupShortlistEmailsDaily) 1 else 0
        })
        parcel.writeInt(if (sendDailyEmails) 1 else 0)
        // Nullable Strings need no separate flag, because writeString accepts null and readString
        // returns null for it.
        parcel.writeString(dailyEmailFrequency)
        parcel.writeInt(if (deleteExpiredShortlistings) 1 else 0)
        parcel.writeInt(if (allowAgentContacts) 1 else 0)
        if (maxDistanceKM == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxDistanceKM)
        }
        parcel.writeString(locationName)
        parcel.writeString(country)
        parcel.writeInt(if (hasDrivingLicence == null) 0 else {
            parcel.writeInt(1)
            if (hasDrivingLicence) 1 else 0
        })
        parcel.writeInt(if (interestedInCareWork == null) 0 else {
            parcel.writeInt(1)
            if (interestedInCareWork) 1 else 0
        })
        parcel.writeString(countryCode)
        parcel.writeString(cvUploadCode)
        // Coordinates use a flag followed by a double. The reader calls readDouble only after a
        // non-zero flag, so a null latitude takes up 4 bytes instead of 12.
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        parcel.writeString(locationType)
        // writeStringList records a null list itself, and createStringArrayList on the reading
        // side returns null for it, so these need no extra flag.
        parcel.writeStringList(keywordPhrases)
        parcel.writeStringList(negativeKeywordPhrases)
        parcel.writeString(createdOn)
        parcel.writeString(countryOccupationLanguageCode)
        parcel.writeString(createdFromSource)
        parcel.writeString(lastLoggedIn)
        parcel.writeString(token)
        parcel.writeString(cvFileName)
        parcel.writeString(cvFileUrl)
        parcel.writeString(generatedCvFileName)
        parcel.writeString(generatedCvFileUrl)
        // From here to the consent block, each nullable Boolean follows the same one-or-two-int
        // layout, and each non-null Boolean writes a single int.
        parcel.writeInt(if (hasGeneratedCv == null) 0 else {
            parcel.writeInt(1)
            if (hasGeneratedCv) 1 else 0
        })
        parcel.writeInt(if (canSubmitApplications == null) 0 else {
            parcel.writeInt(1)
            if (canSubmitApplications) 1 else 0
        })
        parcel.writeString(linkedInUrl)
        parcel.writeString(salaryRange)
        parcel.writeString(dateOfBirth)
        parcel.writeString(ipAddress)
        parcel.writeString(occupation)
        // lookingForNewJob is non-null, so it is written as one int. It sits between two nullable
        // Booleans, and the reader expects the same mix at this point.
        parcel.writeInt(if (lookingForNewJob) 1 else 0)
        parcel.writeInt(if (cvLibraryRegisterConsent == null) 0 else {
            parcel.writeInt(1)
            if (cvLibraryRegisterConsent) 1 else 0
        })
        parcel.writeInt(if (careerDevelopmentOpportunitiesConsent) 1 else 0)
        parcel.writeInt(if (appNotificationConsent) 1 else 0)
        parcel.writeInt(if (applyGatewayConsent == null) 0 else {
            parcel.writeInt(1)
            if (applyGatewayConsent) 1 else 0
        })
        parcel.writeInt(if (reviewCvByTalentInc == null) 0 else {
            parcel.writeInt(1)
            if (reviewCvByTalentInc) 1 else 0
        })

        // The message counters use the nullable Int layout. A stored 0 is written as 1, 0, so it
        // can be told apart from null, which is written as 0.
        if (unreadMessages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(unreadMessages)
        }
        if (messages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(messages)
        }
        parcel.writeInt(if (suppressNonEssentialCommunication == null) 0 else {
            parcel.writeInt(1)
            if (suppressNonEssentialCommunication) 1 else 0
        })
        parcel.writeInt(if (permanent == null) 0 else {
            parcel.writeInt(1)
            if (permanent) 1 else 0
        })
        parcel.writeInt(if (temporary == null) 0 else {
            parcel.writeInt(1)
            if (temporary) 1 else 0
        })
        parcel.writeInt(if (contract == null) 0 else {
            parcel.writeInt(1)
            if (contract) 1 else 0
        })
        parcel.writeInt(if (apprenticeship == null) 0 else {
            parcel.writeInt(1)
            if (apprenticeship) 1 else 0
        })
        parcel.writeInt(if (fullTime == null) 0 else {
            parcel.writeInt(1)
            if (fullTime) 1 else 0
        })
        parcel.writeInt(if (partTime == null) 0 else {
            parcel.writeInt(1)
            if (partTime) 1 else 0
        })
        // These three lists line up with the three createStringArrayList calls that come right
        // after partTime in the reader.
        parcel.writeStringList(search3Companies)
        parcel.writeStringList(search2KeywordPhrases)
        parcel.writeStringList(search2NegativeKeywordPhrases)
        // These search2 and search3 flags and the two after them make nine nullable Booleans in a
        // row, matching nine flag-guarded reads in the constructor.
        parcel.writeInt(if (search2Temporary == null) 0 else {
            parcel.writeInt(1)
            if (search2Temporary) 1 else 0
        })
        parcel.writeInt(if (search2Contract == null) 0 else {
            parcel.writeInt(1)
            if (search2Contract) 1 else 0
        })
        parcel.writeInt(if (search2Apprenticeship == null) 0 else {
            parcel.writeInt(1)
            if (search2Apprenticeship) 1 else 0
        })
        parcel.writeInt(if (search2FullTime == null) 0 else {
            parcel.writeInt(1)
            if (search2FullTime) 1 else 0
        })
        parcel.writeInt(if (search2PartTime == null) 0 else {
            parcel.writeInt(1)
            if (search2PartTime) 1 else 0
        })
        parcel.writeInt(if (search2SetUp == null) 0 else {
            parcel.writeInt(1)
            if (search2SetUp) 1 else 0
        })
        parcel.writeInt(if (search3SetUp == null) 0 else {
            parcel.writeInt(1)
            if (search3SetUp) 1 else 0
        })
        parcel.writeInt(if (diversityCandidate == null) 0 else {
            parcel.writeInt(1)
            if (diversityCandidate) 1 else 0
        })
        parcel.writeInt(if (freelancer == null) 0 else {
            parcel.writeInt(1)
            if (freelancer) 1 else 0
        })
        // uiLanguage is written as a plain String with no flag, and the reader applies !! to it. A
        // null that reaches this property through Gson is written as the default from uiLanguage().
        parcel.writeString(uiLanguage())
        // This is a custom layout for the Int list: a flag, then the size, then each element. The
        // reader's loop at the same position takes them in this order.
        if (gigJobTypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size must come before the elements so the reader knows how many ints belong to
            // this list before it reads the next property.
            parcel.writeInt(gigJobTypes.size)
            gigJobTypes.forEach { parcel.writeInt(it) }
        }
        // URL implements Serializable, so it goes through Java serialization. The reader casts the
        // result of readSerializable back to URL?, and a null property comes back as null.
        parcel.writeSerializable(profilePictureUrl)
        // The three address Strings are written last, so they must stay the last three reads in
        // the constructor.
        parcel.writeString(addressPostcode)
        parcel.writeString(addressCountryCode)
        parcel.writeString(addressCountry)
    }

    // Returns 0 because none of the properties hold file descriptors.
    override fun describeContents(): Int = 0

    // Android looks up a static field called CREATOR on a Parcelable class. Naming the companion
    // object CREATOR creates that field in the compiled class.
    companion object CREATOR : Parcelable.Creator<User> {
        /**
         * Hands the Parcel to the secondary constructor, which consumes it in write order.
         */
        override fun createFromParcel(parcel: Parcel): User = User(parcel)
        /**
         * Returns an array filled with nulls for the framework to populate.
         */
        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }
    // endregion

    fun hasACVAvailable(): Boolean = !cvFileUrl.isNullOrEmpty() || !generatedCvFileUrl.isNullOrEmpty()

    // Returns true only when occupationId equals one of the three listed JobId.OccupationId
    // constants. Any other value gives false.
    fun hasHourlyOccupation(): Boolean = (occupationId in listOf(JobId.OccupationId.FIRST_JOB, JobId.OccupationId.STUDENT, JobId.OccupationId.HOURLY))

    // The null check comes first, and because country is a val, the extension call on the right
    // side is made on a smart-cast non-null String. Only the country property is checked here, not
    // countryCode or addressCountry.
    fun countryIsUnitedStatesOrCanada() = country != null && country.isUSAOrCanada()

    // Uses the same null guard as the check above, so a missing country gives false rather than
    // calling the extension.
    fun countryIsUnitedKingdom() = country != null && country.isUK()

    // Returns true when either country check passes, so a null country, which fails both checks,
    // gives false.
    fun shouldShowMiles() = countryIsUnitedStatesOrCanada() || countryIsUnitedKingdom()

    // Gson may leave the field null despite its declared type
    fun uiLanguage() : String = uiLanguage ?: "en-GB"
}
