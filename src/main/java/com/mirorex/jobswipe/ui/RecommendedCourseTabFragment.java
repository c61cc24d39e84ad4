/*
 * Lists courses and events on the My Career "Recommended" page. Each row shows a heart that saves
 * or unsaves the item on the server, and a tap opens either an in-app detail screen or the item's
 * tracking URL. Loading runs through the inherited load() with listCall and itemsOf, gated by the
 * static toBeReload flag. Other code can also trigger a reload through the static updateUserModel
 * handler while the view exists. A successful save toggle updates the item in place and marks
 * SavedCourseTabFragment for reload.
 */
package com.mirorex.jobswipe.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirorex.jobswipe.JobswipeApplication;
import com.mirorex.jobswipe.model.GetCoursesModel;
import com.mirorex.jobswipe.model.ServerModel;
import com.mirorex.jobswipe.util.CommonUtil;
import com.mirorex.jobswipe.util.SharedPrefUtil;
import com.welnotro.jobswipe.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "Recommended" page of My Career: courses and events picked for the user's occupation. A heart
 * saves or unsaves one; a tap opens its detail (or its page).
 */
public class RecommendedCourseTabFragment extends CourseListTabFragment<GetCoursesModel.Result.Course, GetCoursesModel> {

    /**
     * Compared case-insensitively against an item's type. "Course" and "COURSE" both match, and
     * any other value is treated as an event.
     */
    private static final String COURSE_TYPE = "Course";

    public static boolean toBeReload = true;
    /**
     * Static handler that exists only between onCreateView and onDestroyView; a message posted to
     * it while it exists can reload the list.
     */
    public static Handler updateUserModel;

    public static RecommendedCourseTabFragment newInstance() {
        return new RecommendedCourseTabFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateList(inflater, container, R.layout.fragment_recommended_tab, new CourseAdapter());
        updateUserModel = new Handler(msg -> {
            // Only a message with what 0 reloads, and only while the fragment is attached; every
            // other message is ignored.
            if (msg.what == 0 && isAdded()) {
                loadCourses();
            }
            // Returning false marks the message as not handled by this callback.
            return false;
        });
        // Forces a load on the first resume of every new view, since the adapter starts with no
        // rows.
        toBeReload = true;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (toBeReload) {
            loadCourses();
        }
    }

    private void loadCourses() {
        // The flag is cleared first, so a reload requested through the handler also cancels the
        // pending resume reload.
        toBeReload = false;
        load();
    }

    @Override
    protected Call<GetCoursesModel> listCall(String token) {
        return JobswipeApplication.getWebservice().getRecommendedCourses(token, "android", 1, PAGE_SIZE);
    }

    @Override
    protected List<GetCoursesModel.Result.Course> itemsOf(GetCoursesModel body) {
        // A null result yields null rather than an empty list; the inherited loader receives it as
        // is.
        return body.result == null ? null : body.result.course;
    }

    @Override
    protected void reloadLater() {
        toBeReload = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the handler together with the view, so no reload can be aimed at a destroyed
        // layout.
        updateUserModel = null;
    }

    private void toggleSaved(final GetCoursesModel.Result.Course course, final int position) {
        String token = SharedPrefUtil.getString(getActivity(), "userToken");
        // A null isShortlisted counts as not saved. For example, null or false sends
        // shortlistCourse, and true sends removeShortlistCourse.
        final boolean save = course.isShortlisted == null || !course.isShortlisted;
        Call<ServerModel> call = save
                ? JobswipeApplication.getWebservice().shortlistCourse(token, course.courseId)
                : JobswipeApplication.getWebservice().removeShortlistCourse(token, course.courseId);
        call.enqueue(new Callback<ServerModel>() {
            @Override
            public void onResponse(Call<ServerModel> call, Response<ServerModel> response) {
                // A 401 hands over to token-expiry handling and leaves the item unchanged; a
                // failed or unsuccessful call also leaves the heart as it was.
                if (response.code() == 401) {
                    JobswipeApplication.handleTokenExpiry(JobswipeApplication.getContext());
                } else if (response.isSuccessful()) {
                    // The local flag is flipped only after the server accepts, so the heart never
                    // shows a state the server rejected.
                    course.isShortlisted = save;
                    // The Saved page now holds stale data, so it is told to fetch again on its
                    // next resume.
                    SavedCourseTabFragment.toBeReload = true;
                    // The item is updated even when the fragment has been detached; only the
                    // redraw needs an attached fragment.
                    if (isAdded()) adapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onFailure(Call<ServerModel> call, Throwable t) {
            }
        });
    }

    private void openDetailPage(GetCoursesModel.Result.Course course, int position) {
        // In-app pages open only when forceInternalLink is exactly true; null or false opens the
        // tracking URL instead.
        if (course.forceInternalLink != null && course.forceInternalLink) {
            boolean isCourse = COURSE_TYPE.equalsIgnoreCase(course.type);
            Intent intent = new Intent(getActivity(), isCourse ? CourseDetailActivity.class : EventDetailActivity.class);
            // Both screens receive the same courseId value, under "course_id" or under "event_id"
            // depending on the type.
            intent.putExtra(isCourse ? "course_id" : "event_id", course.courseId);
            intent.putExtra("position", position);
            startActivity(intent);
        } else {
            CommonUtil.openChromeCustomTab(getActivity(), course.trackingUrl);
        }
    }

    private class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.CourseViewHolder> {

        @NonNull
        @Override
        public CourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CourseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.course_adap_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CourseViewHolder holder, int position) {
            GetCoursesModel.Result.Course course = items.get(position);
            holder.tvCourseName.setText(CommonUtil.fromHtml(course.title));
            holder.tvCourseDesc.setText(course.shortDescription == null ? "" : CommonUtil.fromHtml(course.shortDescription));
            // Only an explicit true shows the filled heart; null shows the empty one.
            holder.imgHeart.setImageResource(Boolean.TRUE.equals(course.isShortlisted)
                    ? R.drawable.ic_baseline_favorite_24 : R.drawable.ic_baseline_favorite_border_24);
            boolean isCourse = COURSE_TYPE.equalsIgnoreCase(course.type);
            // Every bind sets visibility for both cases, because a recycled holder may last have
            // shown the other type. Enrolled and lecture counts use GONE and free their space,
            // while the rating views use INVISIBLE and keep it.
            holder.tvEnrolledCount.setVisibility(isCourse ? View.VISIBLE : View.GONE);
            holder.tvLectureCount.setVisibility(isCourse ? View.VISIBLE : View.GONE);
            holder.tvRatingCount.setVisibility(isCourse ? View.VISIBLE : View.INVISIBLE);
            holder.ratingBar.setVisibility(isCourse ? View.VISIBLE : View.INVISIBLE);
            if (isCourse) {
                holder.tvEnrolledCount.setText(getString(R.string.Text_Enrolled) + " " + course.studentsEnrolled);
                holder.tvLectureCount.setText(getString(R.string.Text_Lectures) + " " + course.numberOfLectures);
                holder.tvRatingCount.setText(course.numberOfRatings + " " + getString(R.string.Text_Ratings));
                // A missing rating draws zero stars instead of keeping the previous row's stars.
                holder.ratingBar.setRating(course.fiveStarRating != null ? course.fiveStarRating : 0f);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class CourseViewHolder extends RecyclerView.ViewHolder {
            final TextView tvCourseName, tvCourseDesc, tvEnrolledCount, tvLectureCount, tvRatingCount;
            final ImageView imgHeart;
            final RatingBar ratingBar;

            CourseViewHolder(@NonNull View itemView) {
                super(itemView);
                tvCourseName = itemView.findViewById(R.id.tvCName);
                tvCourseDesc = itemView.findViewById(R.id.tvCDesc);
                imgHeart = itemView.findViewById(R.id.img_favourite);
                tvEnrolledCount = itemView.findViewById(R.id.tvEnrollCount);
                tvLectureCount = itemView.findViewById(R.id.tvLectureCount);
                tvRatingCount = itemView.findViewById(R.id.tvRatingCount);
                ratingBar = itemView.findViewById(R.id.ratingbar);
                // Item and position are both read at click time, so the click acts on the row the
                // holder currently shows.
                itemView.setOnClickListener(v -> openDetailPage(items.get(getAdapterPosition()), getAdapterPosition()));
                imgHeart.setOnClickListener(v -> toggleSaved(items.get(getAdapterPosition()), getAdapterPosition()));
            }
        }
    }
}
