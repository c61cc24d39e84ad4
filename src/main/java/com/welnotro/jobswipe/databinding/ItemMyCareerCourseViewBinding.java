/*
 * Binds the course card layout: inflate creates the card and passes it to bind, which checks that
 * the card root contains twelve named views and stores them all, along with the root, in a final
 * holder. The lookups run in a fixed order, and the first id that is not found aborts the bind
 * with an exception naming that id. The row's code then reads the public fields to fill in course
 * text, counts, ratings and the shortlist icon.
 */
package com.welnotro.jobswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnotro.jobswipe.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemMyCareerCourseViewBinding implements ViewBinding {
  /**
   * The root is kept privately and exposed through getRoot, which gives the ViewBinding view that
   * a caller places on screen.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the root card itself rather than a nested view, so it and getRoot point to the same
   * object.
   */
  @NonNull
  public final MaterialCardView courseCardLayout;

  @NonNull
  public final TextView courseDateText;

  @NonNull
  public final TextView courseDescriptionText;

  @NonNull
  public final TextView courseLocationText;

  @NonNull
  public final TextView courseNameText;

  @NonNull
  public final TextView enrolledCountText;

  @NonNull
  public final TextView enrolledText;

  @NonNull
  public final TextView lecturesCountText;

  @NonNull
  public final TextView lecturesText;

  @NonNull
  public final ConstraintLayout metadataLayout;

  @NonNull
  public final TextView ratingsCountText;

  @NonNull
  public final ImageView shortlistImage;

  @NonNull
  public final LinearLayoutCompat starRatingLayout;

  private ItemMyCareerCourseViewBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView courseCardLayout, @NonNull TextView courseDateText,
      @NonNull TextView courseDescriptionText, @NonNull TextView courseLocationText,
      @NonNull TextView courseNameText, @NonNull TextView enrolledCountText,
      @NonNull TextView enrolledText, @NonNull TextView lecturesCountText,
      @NonNull TextView lecturesText, @NonNull ConstraintLayout metadataLayout,
      @NonNull TextView ratingsCountText, @NonNull ImageView shortlistImage,
      @NonNull LinearLayoutCompat starRatingLayout) {
    this.rootView = rootView;
    this.courseCardLayout = courseCardLayout;
    this.courseDateText = courseDateText;
    this.courseDescriptionText = courseDescriptionText;
    this.courseLocationText = courseLocationText;
    this.courseNameText = courseNameText;
    this.enrolledCountText = enrolledCountText;
    this.enrolledText = enrolledText;
    this.lecturesCountText = lecturesCountText;
    this.lecturesText = lecturesText;
    this.metadataLayout = metadataLayout;
    this.ratingsCountText = ratingsCountText;
    this.shortlistImage = shortlistImage;
    this.starRatingLayout = starRatingLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCareerCourseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached card: with no parent, the root's layout_ parameters from XML
    // have nothing to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCareerCourseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done manually below, so a true flag needs a
    // non-null parent and adds the card exactly once.
    View root = inflater.inflate(R.layout.item_my_career_course_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCareerCourseViewBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException even when every child view is present.
      MaterialCardView courseCardLayout = (MaterialCardView) rootView;

      // Lookups go in alphabetical order of id, which decides the reported id when several are
      // absent. For example, if lectures_text and star_rating_layout are both missing, the
      // exception names lectures_text, because that check runs first and breaks out.
      id = R.id.course_date_text;
      TextView courseDateText = ViewBindings.findChildViewById(rootView, id);
      if (courseDateText == null) {
        break missingId;
      }

      id = R.id.course_description_text;
      TextView courseDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (courseDescriptionText == null) {
        break missingId;
      }

      id = R.id.course_location_text;
      TextView courseLocationText = ViewBindings.findChildViewById(rootView, id);
      if (courseLocationText == null) {
        break missingId;
      }

      id = R.id.course_name_text;
      TextView courseNameText = ViewBindings.findChildViewById(rootView, id);
      if (courseNameText == null) {
        break missingId;
      }

      id = R.id.enrolled_count_text;
      TextView enrolledCountText = ViewBindings.findChildViewById(rootView, id);
      if (enrolledCountText == null) {
        break missingId;
      }

      id = R.id.enrolled_text;
      TextView enrolledText = ViewBindings.findChildViewById(rootView, id);
      if (enrolledText == null) {
        break missingId;
      }

      id = R.id.lectures_count_text;
      TextView lecturesCountText = ViewBindings.findChildViewById(rootView, id);
      if (lecturesCountText == null) {
        break missingId;
      }

      id = R.id.lectures_text;
      TextView lecturesText = ViewBindings.findChildViewById(rootView, id);
      if (lecturesText == null) {
        break missingId;
      }

      id = R.id.metadata_layout;
      // findChildViewById is generic, so the result is cast on assignment here; a view under this
      // id that is not a ConstraintLayout would raise ClassCastException instead of the
      // missing-view error.
      ConstraintLayout metadataLayout = ViewBindings.findChildViewById(rootView, id);
      if (metadataLayout == null) {
        break missingId;
      }

      id = R.id.ratings_count_text;
      TextView ratingsCountText = ViewBindings.findChildViewById(rootView, id);
      if (ratingsCountText == null) {
        break missingId;
      }

      id = R.id.shortlist_image;
      ImageView shortlistImage = ViewBindings.findChildViewById(rootView, id);
      if (shortlistImage == null) {
        break missingId;
      }

      id = R.id.star_rating_layout;
      // As with the metadata layout, the type comes from the assignment target, so the view under
      // this id must be a LinearLayoutCompat.
      LinearLayoutCompat starRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (starRatingLayout == null) {
        break missingId;
      }

      return new ItemMyCareerCourseViewBinding((MaterialCardView) rootView, courseCardLayout,
          courseDateText, courseDescriptionText, courseLocationText, courseNameText,
          enrolledCountText, enrolledText, lecturesCountText, lecturesText, metadataLayout,
          ratingsCountText, shortlistImage, starRatingLayout);
    }
    // Reached only by a break, at which point id is the id of the lookup that returned null;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
