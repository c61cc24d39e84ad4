/*
 * Binds the widgets of the fragment_course_detail layout to typed fields, so callers can reach
 * each view directly without looking it up by id. Callers get an instance in one of two ways: call
 * one of the two inflate methods, which both end in bind, or pass an already inflated root
 * straight to bind. bind looks up every required id in a fixed order and builds the instance only
 * when all of them resolve; otherwise it throws and names the first id it could not find. The
 * fields are final and set once in the private constructor, so each instance describes exactly one
 * inflated tree.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Every public field is non-null once an instance exists, because bind refuses to construct one
 * while any lookup has returned null.
 */
public final class FragmentCourseDetailBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, exposed only through getRoot; bind casts whatever view it
   * receives to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below refers to the view whose layout id is the snake_case form of its name,
   * as the lookups in bind show: course_date_text becomes courseDateText.
   */
  @NonNull
  public final TextView courseDateText;

  @NonNull
  public final ConstraintLayout courseDetailsLayout;

  @NonNull
  public final ImageView courseImage;

  @NonNull
  public final TextView courseLocationText;

  @NonNull
  public final TextView courseNameText;

  @NonNull
  public final TextView courseTaglineText;

  @NonNull
  public final ConstraintLayout descriptionLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView descriptionValueText;

  @NonNull
  public final TextView enrolledCountText;

  @NonNull
  public final ConstraintLayout enrolledLayout;

  @NonNull
  public final TextView enrolledText;

  @NonNull
  public final TextView lecturesCountText;

  @NonNull
  public final ConstraintLayout lecturesTestsLayout;

  @NonNull
  public final TextView lecturesText;

  @NonNull
  public final ConstraintLayout loadingContent;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final ConstraintLayout objectivesLayout;

  @NonNull
  public final TextView objectivesText;

  @NonNull
  public final TextView objectivesValueText;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceValueText;

  @NonNull
  public final TextView ratingsCountText;

  @NonNull
  public final ConstraintLayout requirementsLayout;

  @NonNull
  public final TextView requirementsText;

  @NonNull
  public final TextView requirementsValueText;

  @NonNull
  public final ImageView shortlistImage;

  /**
   * signUpButtonBottom and signUpButtonTop are two separate button views, so a click listener set
   * on one does nothing for the other.
   */
  @NonNull
  public final MaterialButton signUpButtonBottom;

  @NonNull
  public final MaterialButton signUpButtonTop;

  @NonNull
  public final LinearLayoutCompat starRatingLayout;

  @NonNull
  public final ConstraintLayout targetAudienceLayout;

  @NonNull
  public final TextView targetAudienceText;

  @NonNull
  public final TextView targetAudienceValueText;

  @NonNull
  public final TextView testsCountText;

  @NonNull
  public final TextView testsText;

  @NonNull
  public final ConstraintLayout titleContent;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, and only after every lookup has succeeded. The parameter order must
   * match the argument order in bind. Many neighbouring parameters share a type, so swapping two
   * of them would still compile but would wire the wrong views to the fields.
   */
  private FragmentCourseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView courseDateText, @NonNull ConstraintLayout courseDetailsLayout,
      @NonNull ImageView courseImage, @NonNull TextView courseLocationText,
      @NonNull TextView courseNameText, @NonNull TextView courseTaglineText,
      @NonNull ConstraintLayout descriptionLayout, @NonNull TextView descriptionText,
      @NonNull TextView descriptionValueText, @NonNull TextView enrolledCountText,
      @NonNull ConstraintLayout enrolledLayout, @NonNull TextView enrolledText,
      @NonNull TextView lecturesCountText, @NonNull ConstraintLayout lecturesTestsLayout,
      @NonNull TextView lecturesText, @NonNull ConstraintLayout loadingContent,
      @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull ConstraintLayout objectivesLayout, @NonNull TextView objectivesText,
      @NonNull TextView objectivesValueText, @NonNull ConstraintLayout priceLayout,
      @NonNull TextView priceText, @NonNull TextView priceValueText,
      @NonNull TextView ratingsCountText, @NonNull ConstraintLayout requirementsLayout,
      @NonNull TextView requirementsText, @NonNull TextView requirementsValueText,
      @NonNull ImageView shortlistImage, @NonNull MaterialButton signUpButtonBottom,
      @NonNull MaterialButton signUpButtonTop, @NonNull LinearLayoutCompat starRatingLayout,
      @NonNull ConstraintLayout targetAudienceLayout, @NonNull TextView targetAudienceText,
      @NonNull TextView targetAudienceValueText, @NonNull TextView testsCountText,
      @NonNull TextView testsText, @NonNull ConstraintLayout titleContent,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.courseDateText = courseDateText;
    this.courseDetailsLayout = courseDetailsLayout;
    this.courseImage = courseImage;
    this.courseLocationText = courseLocationText;
    this.courseNameText = courseNameText;
    this.courseTaglineText = courseTaglineText;
    this.descriptionLayout = descriptionLayout;
    this.descriptionText = descriptionText;
    this.descriptionValueText = descriptionValueText;
    this.enrolledCountText = enrolledCountText;
    this.enrolledLayout = enrolledLayout;
    this.enrolledText = enrolledText;
    this.lecturesCountText = lecturesCountText;
    this.lecturesTestsLayout = lecturesTestsLayout;
    this.lecturesText = lecturesText;
    this.loadingContent = loadingContent;
    this.loadingIndicator = loadingIndicator;
    this.objectivesLayout = objectivesLayout;
    this.objectivesText = objectivesText;
    this.objectivesValueText = objectivesValueText;
    this.priceLayout = priceLayout;
    this.priceText = priceText;
    this.priceValueText = priceValueText;
    this.ratingsCountText = ratingsCountText;
    this.requirementsLayout = requirementsLayout;
    this.requirementsText = requirementsText;
    this.requirementsValueText = requirementsValueText;
    this.shortlistImage = shortlistImage;
    this.signUpButtonBottom = signUpButtonBottom;
    this.signUpButtonTop = signUpButtonTop;
    this.starRatingLayout = starRatingLayout;
    this.targetAudienceLayout = targetAudienceLayout;
    this.targetAudienceText = targetAudienceText;
    this.targetAudienceValueText = targetAudienceValueText;
    this.testsCountText = testsCountText;
    this.testsText = testsText;
    this.titleContent = titleContent;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. The inflater then returns the
    // layout's own root rather than the parent, while a non-null parent is still used to build
    // that root's layout params.
    View root = inflater.inflate(R.layout.fragment_course_detail, parent, false);
    // The root is attached by hand after inflation, so the variable root still holds the inflated
    // view that bind must receive.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is overwritten before each lookup, so at a break it still holds the id that failed. For
    // example, if course_image is absent, the first two lookups succeed and id is left at
    // R.id.course_image.
    missingId: {
      id = R.id.course_date_text;
      // findChildViewById searches below rootView for the id. The result is assigned to the
      // declared type, so a view of another class that carries this id throws ClassCastException
      // here rather than taking the null path.
      TextView courseDateText = ViewBindings.findChildViewById(rootView, id);
      if (courseDateText == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name and stop at the first miss. Only one missing
      // id is ever reported, even when several are absent.
      id = R.id.course_details_layout;
      ConstraintLayout courseDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailsLayout == null) {
        break missingId;
      }

      id = R.id.course_image;
      ImageView courseImage = ViewBindings.findChildViewById(rootView, id);
      if (courseImage == null) {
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

      id = R.id.course_tagline_text;
      TextView courseTaglineText = ViewBindings.findChildViewById(rootView, id);
      if (courseTaglineText == null) {
        break missingId;
      }

      id = R.id.description_layout;
      ConstraintLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.description_value_text;
      TextView descriptionValueText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionValueText == null) {
        break missingId;
      }

      id = R.id.enrolled_count_text;
      TextView enrolledCountText = ViewBindings.findChildViewById(rootView, id);
      if (enrolledCountText == null) {
        break missingId;
      }

      id = R.id.enrolled_layout;
      ConstraintLayout enrolledLayout = ViewBindings.findChildViewById(rootView, id);
      if (enrolledLayout == null) {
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

      id = R.id.lectures_tests_layout;
      ConstraintLayout lecturesTestsLayout = ViewBindings.findChildViewById(rootView, id);
      if (lecturesTestsLayout == null) {
        break missingId;
      }

      id = R.id.lectures_text;
      TextView lecturesText = ViewBindings.findChildViewById(rootView, id);
      if (lecturesText == null) {
        break missingId;
      }

      // The loading views are required like every other view here, so a layout variant without
      // them fails bind instead of leaving the fields null.
      id = R.id.loading_content;
      ConstraintLayout loadingContent = ViewBindings.findChildViewById(rootView, id);
      if (loadingContent == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.objectives_layout;
      ConstraintLayout objectivesLayout = ViewBindings.findChildViewById(rootView, id);
      if (objectivesLayout == null) {
        break missingId;
      }

      id = R.id.objectives_text;
      TextView objectivesText = ViewBindings.findChildViewById(rootView, id);
      if (objectivesText == null) {
        break missingId;
      }

      id = R.id.objectives_value_text;
      TextView objectivesValueText = ViewBindings.findChildViewById(rootView, id);
      if (objectivesValueText == null) {
        break missingId;
      }

      id = R.id.price_layout;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.price_value_text;
      TextView priceValueText = ViewBindings.findChildViewById(rootView, id);
      if (priceValueText == null) {
        break missingId;
      }

      id = R.id.ratings_count_text;
      TextView ratingsCountText = ViewBindings.findChildViewById(rootView, id);
      if (ratingsCountText == null) {
        break missingId;
      }

      id = R.id.requirements_layout;
      ConstraintLayout requirementsLayout = ViewBindings.findChildViewById(rootView, id);
      if (requirementsLayout == null) {
        break missingId;
      }

      id = R.id.requirements_text;
      TextView requirementsText = ViewBindings.findChildViewById(rootView, id);
      if (requirementsText == null) {
        break missingId;
      }

      id = R.id.requirements_value_text;
      TextView requirementsValueText = ViewBindings.findChildViewById(rootView, id);
      if (requirementsValueText == null) {
        break missingId;
      }

      id = R.id.shortlist_image;
      ImageView shortlistImage = ViewBindings.findChildViewById(rootView, id);
      if (shortlistImage == null) {
        break missingId;
      }

      // Both sign-up buttons must exist in the layout. Dropping either one makes bind throw before
      // the other is even looked up.
      id = R.id.sign_up_button_bottom;
      MaterialButton signUpButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (signUpButtonBottom == null) {
        break missingId;
      }

      id = R.id.sign_up_button_top;
      MaterialButton signUpButtonTop = ViewBindings.findChildViewById(rootView, id);
      if (signUpButtonTop == null) {
        break missingId;
      }

      id = R.id.star_rating_layout;
      // This id must belong to a LinearLayoutCompat, not a ConstraintLayout like the sections
      // around it, or the assignment fails with a ClassCastException.
      LinearLayoutCompat starRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (starRatingLayout == null) {
        break missingId;
      }

      id = R.id.target_audience_layout;
      ConstraintLayout targetAudienceLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetAudienceLayout == null) {
        break missingId;
      }

      id = R.id.target_audience_text;
      TextView targetAudienceText = ViewBindings.findChildViewById(rootView, id);
      if (targetAudienceText == null) {
        break missingId;
      }

      id = R.id.target_audience_value_text;
      TextView targetAudienceValueText = ViewBindings.findChildViewById(rootView, id);
      if (targetAudienceValueText == null) {
        break missingId;
      }

      id = R.id.tests_count_text;
      TextView testsCountText = ViewBindings.findChildViewById(rootView, id);
      if (testsCountText == null) {
        break missingId;
      }

      id = R.id.tests_text;
      TextView testsText = ViewBindings.findChildViewById(rootView, id);
      if (testsText == null) {
        break missingId;
      }

      id = R.id.title_content;
      ConstraintLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all 38 lookups returned views. rootView itself is not checked by id; it
      // is only cast to become the binding's root.
      return new FragmentCourseDetailBinding((ConstraintLayout) rootView, courseDateText,
          courseDetailsLayout, courseImage, courseLocationText, courseNameText, courseTaglineText,
          descriptionLayout, descriptionText, descriptionValueText, enrolledCountText,
          enrolledLayout, enrolledText, lecturesCountText, lecturesTestsLayout, lecturesText,
          loadingContent, loadingIndicator, objectivesLayout, objectivesText, objectivesValueText,
          priceLayout, priceText, priceValueText, ratingsCountText, requirementsLayout,
          requirementsText, requirementsValueText, shortlistImage, signUpButtonBottom,
          signUpButtonTop, starRatingLayout, targetAudienceLayout, targetAudienceText,
          targetAudienceValueText, testsCountText, testsText, titleContent, titleText);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package:type/entry name, so the message shows a readable id name rather than a number. It
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time and names the view, instead of surfacing later as a null
    // field on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
