/*
 * Binds the languages list screen, whose root is a ConstraintLayout, to six typed views: an app
 * bar, a toolbar, a scroll view, a LinearLayoutCompat container, a text view and a save button.
 * inflate hands its root to bind, which checks each ID in turn and passes the found views to the
 * private constructor. The first ID that cannot be found is named in a thrown
 * NullPointerException.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class FragmentJobswipeCvLanguagesBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addLanguageLayoutTextView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Held as a LinearLayoutCompat so callers can add or remove child rows directly; the binding
   * itself places nothing in it.
   */
  @NonNull
  public final LinearLayoutCompat languageLayout;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * Bound separately from the root: the scroll view is a child of the ConstraintLayout here, not
   * the root itself.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentJobswipeCvLanguagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addLanguageLayoutTextView, @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayoutCompat languageLayout, @NonNull MaterialButton saveButton,
      @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addLanguageLayoutTextView = addLanguageLayoutTextView;
    this.appBarLayout = appBarLayout;
    this.languageLayout = languageLayout;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobswipeCvLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobswipeCvLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; any attach is done by addView below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_jobswipe_cv_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobswipeCvLanguagesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so that its ID can be reported.
    int id;
    // Success returns inside this block; a break sends the unfound ID to the throw below.
    missingId: {
      id = R.id.addLanguageLayoutTextView;
      TextView addLanguageLayoutTextView = ViewBindings.findChildViewById(rootView, id);
      if (addLanguageLayoutTextView == null) {
        break missingId;
      }

      // The app bar uses the ID app_bar_layout, not the field name appBarLayout.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.languageLayout;
      LinearLayoutCompat languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; another root type raises ClassCastException after all
      // lookups pass.
      return new FragmentJobswipeCvLanguagesBinding((ConstraintLayout) rootView,
          addLanguageLayoutTextView, appBarLayout, languageLayout, saveButton, scrollView, toolbar);
    }
    // Example: without a scrollView in the layout, the four earlier lookups succeed and the
    // message names the scrollView ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
