/*
 * Linear RecyclerView layout manager that opts out of predictive item animations by always
 * answering false.
 */
package com.welnotro.jobswipe.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NoPredictiveAnimLinearLayoutManager(context: Context?) :
    LinearLayoutManager(context) {
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
