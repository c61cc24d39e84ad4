/*
 * Gives course rows shared view helpers through default interface methods. The implementer
 * supplies only dateFormatter. The helpers fill or hide a date-range label and a venue/location
 * label, build five star icons with a ratings count, and set a filled or empty heart. Each text
 * helper joins whichever parts are non-null and hides its view when the joined text is empty. The
 * rating and shortlist helpers do nothing when context is null.
 */
package com.welnotro.jobswipe.ui.mycareer

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import com.welnotro.jobswipe.R
import com.welnotro.jobswipe.util.dp

import java.text.DateFormat
import java.util.Date

import kotlin.math.roundToInt

interface CourseDisplayable {
    val dateFormatter: DateFormat

    fun updateDate(startDate: Date?, endDate: Date?, dateTextView: TextView) {
        // A start date alone gives just its formatted text, with no dash. Both dates give "start -
        // end". Two nulls give an empty string, so the label is hidden.
        listOfNotNull(startDate?.let(dateFormatter::format), endDate?.let(dateFormatter::format))
            .joinToString(" - ")
            .apply {
                if (isNotEmpty()) {
                    dateTextView.text = this
                    dateTextView.visibility = View.VISIBLE
                } else {
                    dateTextView.visibility = View.GONE
                }
            }
    }

    fun updateLocation(venue: String?, location: String?, locationTextView: TextView) {
        // Only nulls are dropped. An empty venue is kept, so ("", "Paris") shows ", Paris", while
        // ("", null) yields an empty string and hides the label.
        listOfNotNull(venue, location)
            .joinToString(", ")
            .apply {
                if (isNotEmpty()) {
                    locationTextView.text = this
                    locationTextView.visibility = View.VISIBLE
                } else {
                    locationTextView.visibility = View.GONE
                }
            }
    }

    fun updateRating(
        context: Context?,
        starRatingLayout: LinearLayoutCompat,
        starRatingCountLabel: TextView,
        rawRating: Float?,
        numberOfRatings: Int,
        isLarge: Boolean = false,
    ) {
        // Returning here skips the clearing below, so stars from an earlier bind stay as they
        // were.
        if (context == null) return
        // Clears the previous stars so that rebinding a recycled row does not add a second set of
        // five.
        starRatingLayout.removeAllViewsInLayout()
        // The rating is rounded to the nearest half: 3.3 becomes 6.6 after doubling, rounds to 7,
        // and halves to 3.5. Stars 1 to 3 are then full, star 4 is half and star 5 is empty.
        if (rawRating != null) {
            // Only allow half star ratings
            val rating = (rawRating * 2).roundToInt() / 2.0
            // Show 5 stars to set rating
            (1..5).forEach {
                with(ImageView(context)) {
                    if (it <= rating) {
                        setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_rating_star))
                    } else {
                        // Exact comparison works because the rounded rating is always a whole or
                        // half number, and both are exactly representable as doubles.
                        if (rating == it - 0.5) {
                            setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_rating_star_half))
                        } else {
                            setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_rating_star_empty))
                        }
                    }
                    // The view is added before sizing. A freshly created ImageView has no
                    // layoutParams until addView gives it the parent's defaults.
                    starRatingLayout.addView(this)
                    when (isLarge) {
                        // Large rows use 16, others 12. The same value sets width and height, so
                        // each star is square.
                        true -> 16.dp.toInt()
                        false -> 12.dp.toInt()
                    }.let {
                        this.layoutParams.width = it
                        this.layoutParams.height = it
                    }
                    scaleType = ImageView.ScaleType.FIT_XY
                }
            }
            // numberOfRatings serves twice: as the quantity that picks the plural form and as the
            // format argument shown in the text.
            starRatingCountLabel.text = context.resources.getQuantityString(
                R.plurals.course_ratings_count,
                numberOfRatings,
                numberOfRatings,
            )
            starRatingLayout.visibility = View.VISIBLE
            starRatingCountLabel.visibility = View.VISIBLE
        } else {
            // Hide ratings if this course does not have a rating
            starRatingLayout.visibility = View.GONE
            starRatingCountLabel.visibility = View.GONE
        }
    }

    fun updateShortlistImage(
        context: Context?,
        shortlistImageView: ImageView,
        isShortlisted: Boolean,
    ) {
        // With a null context the heart keeps whatever drawable it already had.
        context?.let {
            shortlistImageView.let {
                it.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, if (isShortlisted) {
                            R.drawable.ic_heart_filled
                        } else {
                            R.drawable.ic_heart_empty
                        }
                    )
                )
            }
        }
    }
}
