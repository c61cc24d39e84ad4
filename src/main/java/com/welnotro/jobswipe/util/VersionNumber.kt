/*
 * Parses a dotted version string into major, minor and patch and orders versions by them in that
 * priority. Equality, hashing and toString use only those numbers, so "1.2" equals "1.2.0".
 */
package com.welnotro.jobswipe.util

data class VersionNumber(private val string: String) : Comparable<VersionNumber> {
    val major: Int
    val minor: Int
    val patch: Int

    init {
        val components = string
            .split(".")
            .mapNotNull { it.toIntOrNull() }

        major = components.getOrElse(0) { 0 }
        minor = components.getOrElse(1) { 0 }
        patch = components.getOrElse(2) { 0 }
    }

    override fun toString(): String {
        return "$major.$minor.$patch"
    }

    override fun equals(other: Any?): Boolean =
        other is VersionNumber && other.major == major && other.minor == minor && other.patch == patch

    override fun hashCode(): Int {
        var result = major
        result = 31 * result + minor
        result = 31 * result + patch
        return result
    }

    override fun compareTo(other: VersionNumber): Int = when {
        other == this -> 0
        major != other.major -> major.compareTo(other.major)
        minor != other.minor -> minor.compareTo(other.minor)
        else -> patch.compareTo(other.patch)
    }
}
