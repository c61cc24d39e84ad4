package com.welnotro.jobswipe.util

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import java.util.Locale

class LocaleUtil {
    companion object {
        /**
         * @param prefLocaleCode the locale code preference; null falls back to the default locale.
         *
         * @return a configuration object with the given locale.
         */
        fun getLocalizedConfiguration(prefLocaleCode: String?): Configuration {
            return getLocalizedConfiguration(getLocaleFromCode(prefLocaleCode))
        }
        /**
         * Changes the locale of the given [Context] and returns a new localized context.
         *
         * @param baseContext the raw base context.
         * @param localeCode  the locale code preference.
         * A null or blank code leaves the context unchanged.
         *
         * @return a localized context with resources for the given locale.
         *
         */
        fun getLocalizedContext(
            baseContext: Context,
            localeCode: String?
        ): Context {
            if (localeCode.isNullOrBlank()) {
                return baseContext
            }
            val newLocale: Locale = getLocaleFromCode(localeCode)
            // The configuration comes from the base context's resources and is changed in place
            // before a new context is created from it.
            val config = baseContext.resources.configuration
            try {
                config.setLocale(newLocale)
                val localeList = LocaleList(newLocale)
                // Setting the process-wide default list makes later Locale-dependent formatting
                // follow the chosen locale, not just this context's resources.
                LocaleList.setDefault(localeList)
                config.setLocales(localeList)
                return baseContext.createConfigurationContext(config)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // On any failure the caller still gets a usable context, only without the new locale.
            return baseContext
        }

        /**
         * Returns the current application locale using the given preference.
         * The string object is expected to contain the language and country
         * separated by a single dash symbol "-".
         *
         * @return the locale object based on the given preference, or the
         * default locale if the preference is null or cannot be parsed.
         */
        private fun getLocaleFromCode(localeCode: String?): Locale {
            if (localeCode == null) {
                return Locale.getDefault()
            }
            return try {
                // For example "en-US" splits to ["en", "US"] and yields Locale("en", "US"); "fr"
                // yields Locale("fr", ""). Only the first two parts are used.
                val localeArray = localeCode.split("-")
                val country = localeArray
                    .dropLastWhile { it.isEmpty() }
                Locale(
                    country.firstOrNull()?.lowercase() ?: "",
                    country.getOrNull(1) ?: ""
                )
            } catch (e: Exception) {
                Locale.getDefault()
            }
        }

        /**
         * @param locale The locale object.
         *
         * @return a configuration object with the given locale.
         */
        private fun getLocalizedConfiguration(locale: Locale): Configuration {
            val config = Configuration()
            // Layout direction is set from the locale so right-to-left languages mirror the
            // layout.
            config.setLayoutDirection(locale)
            config.setLocale(locale)
            val localeList = LocaleList(locale)
            // Like the context variant, this changes the process-wide default locale list as a
            // side effect.
            LocaleList.setDefault(localeList)
            config.setLocales(localeList)
            return config
        }
    }
}
