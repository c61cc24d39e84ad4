/*
 * Binds the fragment_location layout, whose root is a ScrollView, to one field per required child.
 * The children are two MaterialButtons, a ConstraintLayout, an EditText, a ProgressBar, a
 * RecyclerView, a SeekBar, a TextInputLayout and four TextViews. inflate builds the tree from the
 * resource and hands its root to bind. bind finds the twelve children in declaration order and
 * builds the holder only when all are present. The root has no field of its own and is reached
 * through getRoot.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLocationBinding implements ViewBinding {
  /**
   * Kept private, so the ScrollView is handed out only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btUpdateSearchDistance;

  @NonNull
  public final MaterialButton btUserCurLocation;

  @NonNull
  public final ConstraintLayout distanceHolder;

  @NonNull
  public final EditText etSearchLocation;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final RecyclerView rvPrevLocations;

  @NonNull
  public final SeekBar sbDistance;

  @NonNull
  public final TextInputLayout searchLocationInputLayout;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvLabelNoPrevLocations;

  @NonNull
  public final TextView tvSelectedDistance;

  /**
   * Private, so the only way to get an instance is bind, which checks every view for null first.
   */
  private FragmentLocationBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btUpdateSearchDistance, @NonNull MaterialButton btUserCurLocation,
      @NonNull ConstraintLayout distanceHolder, @NonNull EditText etSearchLocation,
      @NonNull ProgressBar pbLoader, @NonNull RecyclerView rvPrevLocations,
      @NonNull SeekBar sbDistance, @NonNull TextInputLayout searchLocationInputLayout,
      @NonNull TextView textView27, @NonNull TextView textView7,
      @NonNull TextView tvLabelNoPrevLocations, @NonNull TextView tvSelectedDistance) {
    this.rootView = rootView;
    this.btUpdateSearchDistance = btUpdateSearchDistance;
    this.btUserCurLocation = btUserCurLocation;
    this.distanceHolder = distanceHolder;
    this.etSearchLocation = etSearchLocation;
    this.pbLoader = pbLoader;
    this.rvPrevLocations = rvPrevLocations;
    this.sbDistance = sbDistance;
    this.searchLocationInputLayout = searchLocationInputLayout;
    this.textView27 = textView27;
    this.textView7 = textView7;
    this.tvLabelNoPrevLocations = tvLabelNoPrevLocations;
    this.tvSelectedDistance = tvSelectedDistance;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done by hand next. attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports its resource name.
    int id;
    // Unlike the other lookups, the ScrollView cast happens only after all twelve children are
    // found. A wrong root type therefore surfaces as a ClassCastException only when no child is
    // missing.
    missingId: {
      // The ID is stored before each lookup so the code after the block can report it. For
      // example, if sb_distance is missing, the block exits holding R.id.sb_distance, and
      // search_location_input_layout, textView27, textView7 and the last two TextViews are not
      // searched.
      id = R.id.bt_update_search_distance;
      MaterialButton btUpdateSearchDistance = ViewBindings.findChildViewById(rootView, id);
      if (btUpdateSearchDistance == null) {
        break missingId;
      }

      id = R.id.bt_user_cur_location;
      MaterialButton btUserCurLocation = ViewBindings.findChildViewById(rootView, id);
      if (btUserCurLocation == null) {
        break missingId;
      }

      id = R.id.distance_holder;
      ConstraintLayout distanceHolder = ViewBindings.findChildViewById(rootView, id);
      if (distanceHolder == null) {
        break missingId;
      }

      id = R.id.et_search_location;
      EditText etSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (etSearchLocation == null) {
        break missingId;
      }

      id = R.id.pb_loader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.rv_prev_locations;
      RecyclerView rvPrevLocations = ViewBindings.findChildViewById(rootView, id);
      if (rvPrevLocations == null) {
        break missingId;
      }

      id = R.id.sb_distance;
      SeekBar sbDistance = ViewBindings.findChildViewById(rootView, id);
      if (sbDistance == null) {
        break missingId;
      }

      id = R.id.search_location_input_layout;
      // The TextInputLayout and the EditText are looked up separately by their own IDs. Both must
      // exist under the root, whatever their nesting.
      TextInputLayout searchLocationInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLocationInputLayout == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_label_no_prev_locations;
      TextView tvLabelNoPrevLocations = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNoPrevLocations == null) {
        break missingId;
      }

      id = R.id.tv_selected_distance;
      TextView tvSelectedDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDistance == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which keeps the @NonNull fields true.
      return new FragmentLocationBinding((ScrollView) rootView, btUpdateSearchDistance,
          btUserCurLocation, distanceHolder, etSearchLocation, pbLoader, rvPrevLocations,
          sbDistance, searchLocationInputLayout, textView27, textView7, tvLabelNoPrevLocations,
          tvSelectedDistance);
    }
    // getResourceName gives the ID in package:type/entry form for the message. The thrown
    // NullPointerException carries no cause and stops binding for the whole layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
