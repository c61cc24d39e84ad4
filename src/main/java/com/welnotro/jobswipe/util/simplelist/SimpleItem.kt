/*
 * A parcelable list entry that exposes the title text shown in list rows.
 */
package com.welnotro.jobswipe.util.simplelist

import android.os.Parcelable

interface SimpleItem : Parcelable {
    val title: String
}
