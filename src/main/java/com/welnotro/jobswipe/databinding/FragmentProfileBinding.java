/*
 * Holds typed references to the views of the fragment_profile layout so callers need no lookups of
 * their own. Either inflate overload builds the layout and hands its root to bind. bind can also
 * take a root inflated elsewhere; it finds 25 child views by id in a fixed order and passes them
 * all to the private constructor. Instances come only from bind, so a returned binding has every
 * field set, and a layout lacking any one of the ids ends in an exception rather than a partial
 * binding.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;

/**
 * All fields are final, so a binding keeps pointing at the views of the one layout tree it was
 * built from, and getRoot meets the ViewBinding contract with the ScrollView captured at
 * construction.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ScrollView; it is kept private and reached through getRoot,
   * which narrows the return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout deleteAccountLayout;

  @NonNull
  public final TextView deleteAccountlabelTextview;

  @NonNull
  public final TextView editProfileLabelTextview;

  @NonNull
  public final LinearLayout editProfileLayout;

  @NonNull
  public final TextView editProfileTextview;

  @NonNull
  public final TextView leaveFeedbackLabelTextview;

  @NonNull
  public final LinearLayout leaveFeedbackLayout;

  @NonNull
  public final TextView locationLabelTextview;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final TextView locationTextview;

  @NonNull
  public final TextView logoutLabelTextview;

  @NonNull
  public final LinearLayout logoutLayout;

  @NonNull
  public final TextView messagesBadgeTextview;

  @NonNull
  public final TextView messagesLabelTextview;

  @NonNull
  public final LinearLayout messagesLayout;

  @NonNull
  public final TextView myresumeLabelTextview;

  @NonNull
  public final LinearLayout myresumeLayout;

  @NonNull
  public final TextView occupationLabelTextview;

  @NonNull
  public final LinearLayout occupationLayout;

  @NonNull
  public final TextView occupationTextview;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final TextView rateOnAppstoreLabelTextview;

  @NonNull
  public final LinearLayout rateOnAppstoreLayout;

  @NonNull
  public final TextView settingsLabelTextview;

  @NonNull
  public final LinearLayout settingsLayout;

  /**
   * Private, so the only way in is bind, which passes arguments in field declaration order; values
   * are stored without checks because bind has already rejected every null.
   */
  private FragmentProfileBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout deleteAccountLayout, @NonNull TextView deleteAccountlabelTextview,
      @NonNull TextView editProfileLabelTextview, @NonNull LinearLayout editProfileLayout,
      @NonNull TextView editProfileTextview, @NonNull TextView leaveFeedbackLabelTextview,
      @NonNull LinearLayout leaveFeedbackLayout, @NonNull TextView locationLabelTextview,
      @NonNull LinearLayout locationLayout, @NonNull TextView locationTextview,
      @NonNull TextView logoutLabelTextview, @NonNull LinearLayout logoutLayout,
      @NonNull TextView messagesBadgeTextview, @NonNull TextView messagesLabelTextview,
      @NonNull LinearLayout messagesLayout, @NonNull TextView myresumeLabelTextview,
      @NonNull LinearLayout myresumeLayout, @NonNull TextView occupationLabelTextview,
      @NonNull LinearLayout occupationLayout, @NonNull TextView occupationTextview,
      @NonNull ProgressBar pbLoader, @NonNull TextView rateOnAppstoreLabelTextview,
      @NonNull LinearLayout rateOnAppstoreLayout, @NonNull TextView settingsLabelTextview,
      @NonNull LinearLayout settingsLayout) {
    this.rootView = rootView;
    this.deleteAccountLayout = deleteAccountLayout;
    this.deleteAccountlabelTextview = deleteAccountlabelTextview;
    this.editProfileLabelTextview = editProfileLabelTextview;
    this.editProfileLayout = editProfileLayout;
    this.editProfileTextview = editProfileTextview;
    this.leaveFeedbackLabelTextview = leaveFeedbackLabelTextview;
    this.leaveFeedbackLayout = leaveFeedbackLayout;
    this.locationLabelTextview = locationLabelTextview;
    this.locationLayout = locationLayout;
    this.locationTextview = locationTextview;
    this.logoutLabelTextview = logoutLabelTextview;
    this.logoutLayout = logoutLayout;
    this.messagesBadgeTextview = messagesBadgeTextview;
    this.messagesLabelTextview = messagesLabelTextview;
    this.messagesLayout = messagesLayout;
    this.myresumeLabelTextview = myresumeLabelTextview;
    this.myresumeLayout = myresumeLayout;
    this.occupationLabelTextview = occupationLabelTextview;
    this.occupationLayout = occupationLayout;
    this.occupationTextview = occupationTextview;
    this.pbLoader = pbLoader;
    this.rateOnAppstoreLabelTextview = rateOnAppstoreLabelTextview;
    this.rateOnAppstoreLayout = rateOnAppstoreLayout;
    this.settingsLabelTextview = settingsLabelTextview;
    this.settingsLayout = settingsLayout;
  }

  /**
   * Returns the same ScrollView object on each call; every field view lies below it, since bind
   * searched only its descendants.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as passing no parent and attachToParent false; with no parent, layout_ attributes on the
   * root element are not turned into LayoutParams by the inflater.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so the inflater returns
    // the layout root itself rather than the parent, while a non-null parent still supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Attaching by hand keeps root as the view handed to bind; parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is absent the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * The cast to ScrollView happens only after all 25 lookups succeed, so a root of another type
   * shows up as ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Every failed check breaks out of this labeled block to the shared error path below it; the
    // only normal exit is the return at the block's end.
    missingId: {
      // Lookup order decides only which id an error names: if delete_account_layout and
      // settings_layout are both absent, the message names delete_account_layout because it is
      // checked first.
      id = R.id.delete_account_layout;
      // findChildViewById searches below rootView, skipping rootView itself, and returns null when
      // no view has the id; the result takes the local's declared type, so a view of another class
      // under this id throws ClassCastException instead of breaking.
      LinearLayout deleteAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountLayout == null) {
        break missingId;
      }

      id = R.id.delete_accountlabel_textview;
      TextView deleteAccountlabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountlabelTextview == null) {
        break missingId;
      }

      id = R.id.edit_profile_label_textview;
      TextView editProfileLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (editProfileLabelTextview == null) {
        break missingId;
      }

      id = R.id.edit_profile_layout;
      LinearLayout editProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (editProfileLayout == null) {
        break missingId;
      }

      id = R.id.edit_profile_textview;
      TextView editProfileTextview = ViewBindings.findChildViewById(rootView, id);
      if (editProfileTextview == null) {
        break missingId;
      }

      id = R.id.leave_feedback_label_textview;
      TextView leaveFeedbackLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (leaveFeedbackLabelTextview == null) {
        break missingId;
      }

      id = R.id.leave_feedback_layout;
      LinearLayout leaveFeedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (leaveFeedbackLayout == null) {
        break missingId;
      }

      id = R.id.location_label_textview;
      TextView locationLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (locationLabelTextview == null) {
        break missingId;
      }

      id = R.id.location_layout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      // Example: if location_textview is the only id absent, the nine lookups above succeed, id is
      // left at R.id.location_textview, and the exception message ends with id/location_textview.
      id = R.id.location_textview;
      TextView locationTextview = ViewBindings.findChildViewById(rootView, id);
      if (locationTextview == null) {
        break missingId;
      }

      id = R.id.logout_label_textview;
      TextView logoutLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (logoutLabelTextview == null) {
        break missingId;
      }

      id = R.id.logout_layout;
      LinearLayout logoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoutLayout == null) {
        break missingId;
      }

      id = R.id.messages_badge_textview;
      TextView messagesBadgeTextview = ViewBindings.findChildViewById(rootView, id);
      if (messagesBadgeTextview == null) {
        break missingId;
      }

      id = R.id.messages_label_textview;
      TextView messagesLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (messagesLabelTextview == null) {
        break missingId;
      }

      id = R.id.messages_layout;
      LinearLayout messagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (messagesLayout == null) {
        break missingId;
      }

      id = R.id.myresume_label_textview;
      TextView myresumeLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (myresumeLabelTextview == null) {
        break missingId;
      }

      id = R.id.myresume_layout;
      LinearLayout myresumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (myresumeLayout == null) {
        break missingId;
      }

      id = R.id.occupation_label_textview;
      TextView occupationLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (occupationLabelTextview == null) {
        break missingId;
      }

      id = R.id.occupation_layout;
      LinearLayout occupationLayout = ViewBindings.findChildViewById(rootView, id);
      if (occupationLayout == null) {
        break missingId;
      }

      id = R.id.occupation_textview;
      TextView occupationTextview = ViewBindings.findChildViewById(rootView, id);
      if (occupationTextview == null) {
        break missingId;
      }

      id = R.id.pb_loader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.rate_on_appstore_label_textview;
      TextView rateOnAppstoreLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (rateOnAppstoreLabelTextview == null) {
        break missingId;
      }

      id = R.id.rate_on_appstore_layout;
      LinearLayout rateOnAppstoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateOnAppstoreLayout == null) {
        break missingId;
      }

      id = R.id.settings_label_textview;
      TextView settingsLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (settingsLabelTextview == null) {
        break missingId;
      }

      // Last check; reaching the return below means all 25 views were found under rootView.
      id = R.id.settings_layout;
      LinearLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, so a new field must be added at the
      // same position in the field list, the constructor and this call.
      return new FragmentProfileBinding((ScrollView) rootView, deleteAccountLayout,
          deleteAccountlabelTextview, editProfileLabelTextview, editProfileLayout, editProfileTextview,
          leaveFeedbackLabelTextview, leaveFeedbackLayout, locationLabelTextview, locationLayout,
          locationTextview, logoutLabelTextview, logoutLayout, messagesBadgeTextview,
          messagesLabelTextview, messagesLayout, myresumeLabelTextview, myresumeLayout,
          occupationLabelTextview, occupationLayout, occupationTextview, pbLoader,
          rateOnAppstoreLabelTextview, rateOnAppstoreLayout, settingsLabelTextview, settingsLayout);
    }
    // Reached only through a break; getResourceName turns the int id left by the failed check into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that wants to handle a layout mismatch must
    // catch that type; no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
