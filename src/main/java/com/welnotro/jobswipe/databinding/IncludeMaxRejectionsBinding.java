/*
 * Binds the include_max_rejections layout, whose root is a CardView holding two buttons and a
 * label. inflate produces the tree and bind resolves the three children by id in order. It returns
 * a binding only if all three are present, and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

public final class IncludeMaxRejectionsBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Typed as Button, so the view with id bt_add_keywords must be a Button or subclass; anything
     * else fails the cast in bind.
     */
    @NonNull
    public final Button btAddKeywords;

    @NonNull
    public final Button btClose;

    @NonNull
    public final TextView tvLabelNewJobAlert;

    private IncludeMaxRejectionsBinding(@NonNull CardView rootView, @NonNull Button btAddKeywords,
            @NonNull Button btClose, @NonNull TextView tvLabelNewJobAlert) {
        this.rootView = rootView;
        this.btAddKeywords = btAddKeywords;
        this.btClose = btClose;
        this.tvLabelNewJobAlert = tvLabelNewJobAlert;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeMaxRejectionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeMaxRejectionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; parent, when given, still shapes the root's
        // layout parameters.
        View root = inflater.inflate(R.layout.include_max_rejections, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeMaxRejectionsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // With bt_close and tv_label_new_job_alert both absent, the break fires at bt_close, which
        // is the id reported.
        missingId: {
            id = R.id.bt_add_keywords;
            Button btAddKeywords = ViewBindings.findChildViewById(rootView, id);
            if (btAddKeywords == null) {
                break missingId;
            }

            id = R.id.bt_close;
            Button btClose = ViewBindings.findChildViewById(rootView, id);
            if (btClose == null) {
                break missingId;
            }

            id = R.id.tv_label_new_job_alert;
            TextView tvLabelNewJobAlert = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelNewJobAlert == null) {
                break missingId;
            }

            // The CardView cast happens after the three lookups, so a root of another type is
            // detected only here, as a ClassCastException.
            return new IncludeMaxRejectionsBinding((CardView) rootView, btAddKeywords, btClose,
                    tvLabelNewJobAlert);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
