package com.welnotro.jobswipe.util

import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.math.roundToInt

/**
 * Sets the height of the BottomSheetDialog to a specified percentage of the screen height.
 *
 * @param dialog The BottomSheetDialog instance to configure.
 * @param percent The desired height as a percentage of the screen height
 * @param collapsedHeightPercent The collapsed height as a percentage of the screen height (Optional)
 */
fun BottomSheetDialogFragment.setToPercentHeightOfScreen(dialog: BottomSheetDialog, percent: Float, collapsedHeightPercent: Float? = null) {
    // Sizing runs on show because the sheet view is only found after the dialog is shown.
    dialog.setOnShowListener { dialog ->
        (dialog as BottomSheetDialog).findViewById<FrameLayout?>(
            com.google.android.material.R.id.design_bottom_sheet
        )?.let { sheet ->
            BottomSheetBehavior.from(sheet).apply {
                // if we have a collapsed height use that otherwise skip collapsed
                skipCollapsed = collapsedHeightPercent == null
                state = BottomSheetBehavior.STATE_EXPANDED
                val params = sheet.layoutParams
                // Truncates; e.g. 2000 px * 0.9 gives 1800 px.
                params.height = (resources.displayMetrics.heightPixels * percent).toInt()
                // Without a collapsed percent, peek height equals full height, e.g. 0.5 of 2000 px
                // gives a 1000 px peek.
                peekHeight = collapsedHeightPercent?.let {
                    (resources.displayMetrics.heightPixels * it).roundToInt()
                } ?: params.height
                // Reassigning the params makes the new height take effect.
                sheet.layoutParams = params
            }
        }
    }
}
