/*
 * Groups fixed web addresses and language tags in nested objects, used as Constants.Urls.X or
 * Constants.Translations.X; the outer class declares no members of its own.
 */
package com.welnotro.jobswipe.util

class Constants {

    object Urls {
        const val TERMS_AND_CONDITIONS_URL = "https://www.careers-app.example/about/termsandconditions"
        const val TERMS_AND_CONDTITION_CV_LIBRARY = "https://www.cv-library.co.uk/terms"
        const val PRIVACY_POLICY_URL = "https://www.careers-app.example/about/privacy"
        const val FORGOT_PASSWORD_URL = "https://www.careers-app.example/account/forgottenpassword"
        const val APPLY_GATEWAY_TERMS_AND_CONDITIONS_URL = "https://www.form-portal.example/terms_conditions.html"
    }

    /**
     * Each value is a language-region tag in the BCP 47 form, such as "en-GB".
     */
    object Translations {
        const val ENG_UK = "en-GB"
        const val ENG_US = "en-US"
        const val DE_GERMAN = "de-DE"
        const val FR_FRANCE = "fr-FR"
        const val NL_NETHERLAND = "nl-NL"

    }
}
