/*
 * Lists the user's saved courses and events in a RecyclerView, loaded from the saved-courses web
 * service 50 items at a time, and lets the user remove an item from the saved list.
 * callGetCoursesWebservice either replaces the list with a fresh adapter or, while paging, appends
 * a page to the same list the adapter holds. The adapter asks for the next page from
 * onBindViewHolder, opens a detail screen on a row tap, and sends heart taps through
 * CourseClickCallback to callShortlistCourseWebservice. That call animates the row out and then
 * deletes the item from the shared list. A static toBeReload flag and an IShortlistInterface
 * handed to the detail activities decide when page 1 is fetched again.
 */
package com.mirorex.jobswipe.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnotro.jobswipe.R;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.mirorex.jobswipe.JobswipeApplication;
import com.mirorex.jobswipe.model.GetCoursesModel;
import com.mirorex.jobswipe.model.IShortlistInterface;
import com.mirorex.jobswipe.model.ServerModel;
import com.mirorex.jobswipe.model.UserModel;
import com.mirorex.jobswipe.util.CommonUtil;
import com.mirorex.jobswipe.util.Connectivity;
import com.mirorex.jobswipe.util.SharedPrefUtil;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SavedCourseTabFragment extends ParentFragment {
    private View rootView;
    /**
     * Each call to newInstance replaces this reference; nothing else in this class reads it.
     */
    private static SavedCourseTabFragment savedCourseTabFragment;
    private CourseClickCallback courseClickCallback;
    private CourseAdapter courseAdapter;
    private ProgressBar pbLoader;
    private TextView tvLabelNoResultFound;
    private UserModel userModel;
    private RecyclerView rvCourses;
    private LinearLayoutManager layoutManager;
    private IShortlistInterface shortlistInterface;
    /**
     * A page that comes back with exactly this many items is taken to mean more pages may follow.
     */
    private static final int PAGE_SIZE = 50;
    /**
     * The last page number that was loaded successfully and had items; the next paging request
     * asks for PageNum + 1.
     */
    private int PageNum = 1;
    /**
     * After a first load this is the same list object the adapter was built with, so the addAll
     * during paging and the removal after unsaving both change what the adapter shows.
     */
    private List<GetCoursesModel.Result.Course> courseList;
    /**
     * Static, so every instance shares it. onResume reloads only while it is true; onStop and
     * openDetailPage set it to false, and nothing in this class sets it back to true.
     */
    public static boolean toBeReload = true;

    private ConstraintLayout clParent;

    private final String FAVORITE = "favorite";
    private final String UNFAVORITE = "unfavorite";
    private final String COURSE_TYPE = "Course";
    private final String EVENT_TYPE = "Event";
    private final String TAG = "SavedCourseTabFragment";

    /**
     * Each call returns a new fragment with no arguments set.
     */
    public static SavedCourseTabFragment newInstance() {
        savedCourseTabFragment = new SavedCourseTabFragment();
        return savedCourseTabFragment;
    }

    /**
     * Lets the adapter pass a heart tap back to the fragment, with the operation name and the row
     * view, without calling the web service itself.
     */
    public interface CourseClickCallback {

        void handleFavoriteClick(GetCoursesModel.Result.Course course, int position, String whatOperation, View rowView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new layout is inflated on every call, but only the first one is kept in rootView and
        // returned, so all later fields and lookups work on that first view.
        View view = inflater.inflate(R.layout.fragment_saved_course, container, false);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (rootView == null) {
            rootView = view;
        }
        Log.e("Frag o", "onCreateView: "  + rootView.getId());
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // pbLoader is set in findViews during onActivityCreated, which the lifecycle runs before
        // onResume, so the loader exists when this first load starts.
        if(toBeReload) {
            callGetCoursesWebservice(false, 1);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(TAG, "onStop: ");
        // Once the fragment has stopped, later resumes do not refetch unless the flag is set to
        // true again.
        toBeReload = false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both callbacks must exist before findViews and before any load, because the adapter
        // receives courseClickCallback when it is created and openDetailPage hands
        // shortlistInterface to the detail activities.
        courseClickCallback = new CourseClickCallback() {

            @Override
            public void handleFavoriteClick(GetCoursesModel.Result.Course course, int position, String operation, View view) {
                callShortlistCourseWebservice(course.courseId, position, operation, view);
            }
        };
        // A detail activity calls this back after it changes the saved state; the arguments are
        // ignored and the list is always reloaded from page 1, dropping any pages loaded so far.
        shortlistInterface = new IShortlistInterface() {
            @Override
            public void handleClick(int position, boolean successful) {
               callGetCoursesWebservice(false,1);
            }
        };
        // findViews must run before init and before any web service call, since both response
        // paths touch pbLoader, rvCourses and tvLabelNoResultFound.
        findViews(rootView);
        init();
        setUserData();
    }


    private void findViews(View view) {
        pbLoader = (ProgressBar) view.findViewById(R.id.pb_loader_home);
        rvCourses = (RecyclerView) view.findViewById(R.id.rvMyCareer);
        // The list stays hidden until a response arrives with at least one item, so an empty
        // RecyclerView is never shown during the first load.
        rvCourses.setVisibility(View.GONE);
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvCourses.setLayoutManager(layoutManager);
        tvLabelNoResultFound = (TextView) view.findViewById(R.id.tv_no_courses_found);
        tvLabelNoResultFound.setText(getResources().getString(R.string.Text_No_Saved_Course_Msg));
        // INVISIBLE rather than GONE keeps the message's space in the layout while it is hidden.
        tvLabelNoResultFound.setVisibility(View.INVISIBLE);
    }

    private void init() {
        Gson gson = new Gson();
        // Rebuilds the stored user from the JSON string saved under "userDataJson"; userModel is
        // not read anywhere else in this class.
        userModel = gson.fromJson(SharedPrefUtil.getString((HomeActivity) getActivity(), "userDataJson"), UserModel.class);
    }

    private void setUserData() {

    }

    /**
     * isCalledWhilePaging chooses between two modes: false fetches pageNumber and replaces the
     * whole list, and true appends pageNumber to the current list. Paging mode needs
     * courseAdapter, which exists only after a first load that returned at least one item.
     */
    public void callGetCoursesWebservice(final boolean isCalledWhilePaging, int pageNumber) {
        Log.e("-----test-------", "saved call");
        if (!isCalledWhilePaging) {
            pbLoader.setVisibility(View.VISIBLE);

        } else {
            pbLoader.setVisibility(View.VISIBLE);
            // Marking the adapter busy stops further binds at the trigger position from starting a
            // second paging request while this one is pending.
            courseAdapter.setWebserviceCallInProgress(true);
        }
        String token = SharedPrefUtil.getString((HomeActivity) getActivity(), "userToken");
        // The request sends the stored token, the platform string "android", the page number and
        // PAGE_SIZE, and Retrofit runs the callback once the call completes.
        Call<GetCoursesModel> getCoursesCall = JobswipeApplication.getWebservice().getSavedCourses(token, "android", pageNumber, PAGE_SIZE);
        getCoursesCall.enqueue(new Callback<GetCoursesModel>() {
            @Override
            public void onResponse(Call<GetCoursesModel> call, Response<GetCoursesModel> response) {
                // The loader is hidden and the busy flag cleared before the isAdded check, so they
                // are reset even when the fragment has already been detached.
                if (!isCalledWhilePaging) {
                    pbLoader.setVisibility(View.GONE);

                } else {
                    pbLoader.setVisibility(View.GONE);
                    courseAdapter.setWebserviceCallInProgress(false);
                }
                // Everything below needs an attached activity for resources, dialogs and intents,
                // so a late response for a detached fragment stops here.
                if (!isAdded()) return;
                // HTTP 401 means the token was rejected: it is removed and the login screen starts
                // in a new task that clears this one, so the user cannot navigate back here.
                if (response.code() == 401) {
                    SharedPrefUtil.remove((HomeActivity) getActivity(), "userToken");
                    Intent intent = new Intent((HomeActivity) getActivity(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    CommonUtil.showSessionExpiredToast((HomeActivity) getActivity());
                } else if (response.isSuccessful()) {
                    try {
                        // A null list leaves the screen as it is, while an empty list shows the
                        // no-results message, but only for a first load.
                        List<GetCoursesModel.Result.Course> courseList = response.body().result.course;

                        if (courseList != null) {
                            if (courseList.size() > 0) {
                                rvCourses.setVisibility(View.VISIBLE);
                                tvLabelNoResultFound.setVisibility(View.INVISIBLE);
                                try {
                                    // The page number is recorded only when the page had items, so
                                    // an empty page never moves the paging position forward.
                                    PageNum = pageNumber;
                                    if (!isCalledWhilePaging) {
                                        // A first load or reload swaps in the new list and a new
                                        // adapter, so rows that were appended earlier are dropped.
                                        SavedCourseTabFragment.this.courseList = courseList;
                                        courseAdapter = new CourseAdapter(getActivity(), SavedCourseTabFragment.this.courseList, courseClickCallback);
                                        rvCourses.setAdapter(courseAdapter);
                                        // For example, 50 items returned means another page may
                                        // exist, while 37 items means this was the last page and
                                        // the adapter stops asking for more.
                                        if (courseList.size() == PAGE_SIZE) {
                                            courseAdapter.setHasDataForPaging(true);
                                        } else {
                                            courseAdapter.setHasDataForPaging(false);
                                        }
                                    } else {
                                        // Worked example: with 50 rows shown and 50 new ones,
                                        // presentLastIndex is 50 and rows 50 to 99 are announced
                                        // as inserted. The count has to be read before addAll
                                        // changes the size.
                                        int newCourseCount = courseList.size();
                                        int presentLastIndex = SavedCourseTabFragment.this.courseList.size();
                                        SavedCourseTabFragment.this.courseList.addAll(courseList);
                                        courseAdapter.notifyItemRangeInserted(presentLastIndex, newCourseCount);
                                        if (courseList.size() == PAGE_SIZE) {
                                            courseAdapter.setHasDataForPaging(true);
                                        } else {
                                            courseAdapter.setHasDataForPaging(false);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {// no courses
                                try {
                                    // An empty page during paging changes nothing on screen, so
                                    // the rows already loaded stay visible.
                                    if (!isCalledWhilePaging) {
                                        tvLabelNoResultFound.setVisibility(View.VISIBLE);
                                        rvCourses.setVisibility(View.INVISIBLE);
                                    }
                                } catch (Resources.NotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d(TAG, e.toString());
                    }
                } else {
                    String errorMessage;
                    try {
                        Gson gson = new Gson();
                        // The server's error body is parsed as a ServerModel for its message; a
                        // read error, a JSON error, or a null body or model falls back to the
                        // general error text.
                        ServerModel errorModel = gson.fromJson(response.errorBody().string(), ServerModel.class);
                        errorMessage = errorModel.message;
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        Log.d(TAG, "Error occurred while parsing error response" + e);
                        errorMessage = getString(R.string.Error_General);
                    }
                    AlertDialog alertDialog = CommonUtil.buildAlertDialog((HomeActivity) getActivity(), getString(R.string.Popup_Title_Alert), errorMessage, getResources().getString(R.string.Button_OK), true, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    // The dialog is shown only while the hosting activity is not finishing, since
                    // showing a dialog on a finishing activity can fail.
                    if (!((HomeActivity) getActivity()).isFinishing()) {
                        alertDialog.show();
                        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetCoursesModel> call, Throwable t) {
                try {
                    pbLoader.setVisibility(View.GONE);
                    if (!isAdded()) return;
                    String errorMsg;
                    String popupTitle;
                    // The failure is classified by the current connection: no connection, a slow
                    // connection, or otherwise a general error, each with its own title and text.
                    if (!Connectivity.isConnected(getActivity())) {
                        // failure occurred due to internet not connected
                        Log.e(TAG, "onFailure: internet not available");
                        errorMsg = getString(R.string.Text_Connection_Issue);
                        popupTitle = getString(R.string.Popup_Title_Connection_Issue);
                    } else if (!Connectivity.isConnectedFast(getActivity())) {
                        // failure occurred due to poor internet connectivity
                        Log.e(TAG, "onFailure: poor network");
                        errorMsg = getString(R.string.Text_Poor_Connection_Issue);
                        popupTitle = getString(R.string.Popup_Title_Connection_Issue);
                    } else {
                        // failure occurred either due to JSON parsing error or some other error from server
                        Log.e(TAG, "onFailure: something wrong");
                        errorMsg = getString(R.string.Error_General);
                        popupTitle = getString(R.string.Popup_Title_Error);
                    }
                    AlertDialog alertDialog = CommonUtil.buildAlertDialog((HomeActivity) getActivity(), popupTitle, errorMsg, getResources().getString(R.string.Button_Retry), getResources().getString(R.string.Button_Cancel), false, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButtonPressed) {
                            dialog.dismiss();
                            if (whichButtonPressed == AlertDialog.BUTTON_POSITIVE) {
                                try {
                                    // Retry repeats the same request with the same mode and page
                                    // number.
                                    callGetCoursesWebservice(isCalledWhilePaging, pageNumber);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // If a paging call fails and the user cancels, clearing the busy flag
                            // and setting hasDataForPaging lets the next bind at the trigger
                            // position try that page again.
                            if (whichButtonPressed == AlertDialog.BUTTON_NEGATIVE) {
                                // re-enabling the paging if the failed call was made from paging
                                if (isCalledWhilePaging) {
                                    courseAdapter.setWebserviceCallInProgress(false);
                                    courseAdapter.setHasDataForPaging(true);
                                }
                            }
                        }
                    });
                    if (!getActivity().isFinishing()) {
                        alertDialog.show();
                    }

                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The token is read through the application context rather than the activity. The only caller
     * in this class is the heart click, and it always passes UNFAVORITE.
     */
    private void callShortlistCourseWebservice(final String courseId, final int position, final String whatOperation, final View rowView) {
        String token = SharedPrefUtil.getString(FacebookSdk.getApplicationContext(), "userToken");
        Call<ServerModel> shortlistCall;
        // The match ignores case; any other operation string takes the shortlist branch.
        if(whatOperation.equalsIgnoreCase(UNFAVORITE)){
            shortlistCall = JobswipeApplication.getWebservice().removeShortlistCourse(token, courseId);
        }else{
            shortlistCall = JobswipeApplication.getWebservice().shortlistCourse(token, courseId);
        }
        shortlistCall.enqueue(new Callback<ServerModel>() {
            @Override
            public void onResponse(Call<ServerModel> call, Response<ServerModel> response) {
                if (!isAdded()) return;
                 if (response.code() == 401) {
                    SharedPrefUtil.remove(FacebookSdk.getApplicationContext(), "userToken");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    CommonUtil.showSessionExpiredToast(getActivity());
                } else if (response.isSuccessful()) {
                    // The row slides out over 300 ms, and the list is changed only after that
                    // delay so the animation is not cut short by a rebind.
                    Animation slideOutRight = AnimationUtils.loadAnimation(requireContext(), android.R.anim.slide_out_right);
                    slideOutRight.setDuration(300);
                    rowView.startAnimation(slideOutRight);
                    // Handler() binds to the looper of the current thread; Retrofit on Android
                    // delivers callbacks on the main thread, so the Runnable runs on the UI
                    // thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The course is found again by its id: a second tap or a reload can
                            // have moved it from position, or removed it already.
                            for (int i = 0; i < courseList.size(); i++) {
                                if (courseList.get(i).courseId.equals(courseId)) {
                                    courseList.remove(i);
                                    break;
                                }
                            }
                            // notifyDataSetChanged rebinds every row, since the index that was
                            // removed may differ from position.
                            courseAdapter.notifyDataSetChanged();
                            // Deleting the last saved item switches the screen to the no-results
                            // message, the same state as a first load that returns nothing.
                            if(courseList.size() == 0){
                                rvCourses.setVisibility(View.INVISIBLE);
                                tvLabelNoResultFound.setVisibility(View.VISIBLE);
                            }
                        }
                    }, slideOutRight.getDuration());
                }else {
                    String errorMessage;
                    try {
                        Gson gson = new Gson();
                        // The error body is parsed the same way as in the list request, with the
                        // same fallback to the general error text.
                        ServerModel errorModel = gson.fromJson(response.errorBody().string(), ServerModel.class);
                        errorMessage = errorModel.message;
                    } catch (IOException | RuntimeException e) {
                        e.printStackTrace();
                        Log.d(TAG, "Error occurred while parsing error response" + e);
                        errorMessage = getString(R.string.Error_General);
                    }

                    AlertDialog alertDialog = CommonUtil.buildAlertDialog(getActivity(),  "", errorMessage, getResources().getString(R.string.Button_OK)
                            , true, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog.show();
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
                }
            }

            @Override
            public void onFailure(Call<ServerModel> call, Throwable t) {
                // Unlike the list request, this failure path does not hide the loader, since the
                // shortlist call never shows it.
                if (!isAdded()) return;
                String errorMsg;
                String popupTitle;
                if (!Connectivity.isConnected(getActivity())) {
                    Log.e(TAG, "onFailure: internet not available");
                    errorMsg = getString(R.string.Text_Connection_Issue);
                    popupTitle = getString(R.string.Popup_Title_Connection_Issue);
                } else if (!Connectivity.isConnectedFast(getActivity())) {
                    Log.e(TAG, "onFailure: poor network");
                    errorMsg = getString(R.string.Text_Poor_Connection_Issue);
                    popupTitle = getString(R.string.Popup_Title_Connection_Issue);
                } else {
                    Log.e(TAG, "onFailure: something wrong");
                    errorMsg = getString(R.string.Error_General);
                    popupTitle = getString(R.string.Popup_Title_Error);
                }
                AlertDialog alertDialog = CommonUtil.buildAlertDialog(getActivity(), popupTitle, errorMsg, getResources().getString(R.string.Button_Retry), getResources().getString(R.string.Button_Cancel), true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButtonPressed) {
                        dialog.dismiss();
                        if (whichButtonPressed == AlertDialog.BUTTON_POSITIVE) {
                            // Retry sends the same operation for the same course id and the same
                            // row view, so on success that same view is animated.
                            callShortlistCourseWebservice(courseId,position,whatOperation,rowView);
                        }
                    }
                });
                alertDialog.show();
            }
        });
    }

    /**
     * An inner class, so it can call callGetCoursesWebservice for paging and openDetailPage on a
     * row tap, and read PageNum and the type constants of the fragment.
     */
    public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.CoureseViewHolder> {
        /**
         * Set by the fragment after each page: true only when the last page was full, which allows
         * one more request.
         */
        private boolean hasDataForPaging;
        /**
         * True from the start of a paging request until its response, or until the user cancels
         * its failure dialog.
         */
        private boolean isWebserviceCallInProgress;
        private Context context;
        /**
         * Holds the same list object as the fragment's courseList, so rows added or removed there
         * show here once the fragment notifies the change.
         */
        private List<GetCoursesModel.Result.Course> courseList;
        private CourseClickCallback courseClickCallback;

        public CourseAdapter(Context context, List<GetCoursesModel.Result.Course> courseList, CourseClickCallback courseClickCallback) {
            this.context = context;
            this.courseList = courseList;
            this.courseClickCallback = courseClickCallback;
        }

        @NonNull
        @Override
        public CoureseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is inflated from saved_adap_layout without attaching it to the parent,
            // since RecyclerView attaches it itself.
            return new CoureseViewHolder(LayoutInflater.from(context).inflate(R.layout.saved_adap_layout, parent, false));
        }

        public void setHasDataForPaging(boolean hasDataForPaging) {
            this.hasDataForPaging = hasDataForPaging;
        }

        public void setWebserviceCallInProgress(boolean webserviceCallInProgress) {
            isWebserviceCallInProgress = webserviceCallInProgress;
        }

        @Override
        public void onBindViewHolder(@NonNull CoureseViewHolder holder, int position) {
            try {
                // Any exception in binding, for example from a null type or title, is printed and
                // the rest of this row's setup is skipped.
                GetCoursesModel.Result.Course course = courseList.get(position);
                if (course != null) {
                    holder.tvCourseName.setText(CommonUtil.fromHtml(course.title));
                    // We will call the pagination webservice here if more results can be loaded.
                    if (position == courseList.size() - 10 && !isWebserviceCallInProgress && hasDataForPaging) {
                        // Worked example: with 50 items and PageNum 1, binding position 40
                        // requests page 2 while hasDataForPaging is true and no request is
                        // pending; after page 2 adds 50 more, position 90 requests page 3.
                        int pageNumber = PageNum + 1;
                        callGetCoursesWebservice(true, pageNumber);
                    }

                    // The heart icon is filled for a shortlisted item and outlined otherwise.
                    if(course.isShortlisted){
                        holder.imgHeart.setImageResource(R.drawable.ic_baseline_favorite_24);
                    }else{
                        holder.imgHeart.setImageResource(R.drawable.ic_baseline_favorite_border_24);
                    }

                    // The exact, case-sensitive value "Course" shows the course fields:
                    // description, enrolled count, lectures and rating. Any other type is laid out
                    // as an event, with dates, and venue and location each hidden when null or
                    // empty.
                    if (course.type.equals(COURSE_TYPE)) {
                        holder.tvCourseDesc.setText(CommonUtil.fromHtml(course.shortDescription));
                        holder.tvEnrolledCount.setVisibility(View.VISIBLE);
                        holder.tvLectureCount.setVisibility(View.VISIBLE);
                        holder.tvRatingCount.setVisibility(View.VISIBLE);
                        holder.ratingBar.setVisibility(View.VISIBLE);
                        holder.tvCourseDesc.setVisibility(View.VISIBLE);
                        holder.tvEDate.setVisibility(View.GONE);
                        holder.tvLabelEvent.setVisibility(View.GONE);
                        holder.tvLocation.setVisibility(View.GONE);
                        holder.tvVenue.setVisibility(View.GONE);
                        holder.tvEnrolledCount.setText(getResources().getString(R.string.Text_Enrolled) + " " + course.studentsEnrolled);
                        holder.tvLectureCount.setText(getResources().getString(R.string.Text_Lectures) + " " + course.numberOfLectures);
                        holder.tvRatingCount.setText(course.numberOfRatings + " " + getResources().getString(R.string.Text_Ratings));
                        // A null rating is drawn as zero stars rather than leaving the recycled
                        // row's old rating.
                        if (course.fiveStarRating != null) {
                            holder.ratingBar.setRating(course.fiveStarRating);
                        } else {
                            holder.ratingBar.setRating(0);
                        }
                    } else {
                        // here the course type is event
                        if (course.venue == null || course.venue.isEmpty()) {
                            holder.tvVenue.setVisibility(View.GONE);
                        } else {
                            holder.tvVenue.setVisibility(View.VISIBLE);
                            holder.tvVenue.setText(CommonUtil.fromHtml(course.venue));
                        }
                        if (course.location == null || course.location.isEmpty()) {
                            holder.tvLocation.setVisibility(View.GONE);
                        } else {
                            holder.tvLocation.setVisibility(View.VISIBLE);
                            holder.tvLocation.setText(CommonUtil.fromHtml(course.location));
                        }
                        holder.tvEnrolledCount.setVisibility(View.GONE);
                        holder.tvLectureCount.setVisibility(View.GONE);
                        // INVISIBLE keeps the space of the rating row in event rows, while the
                        // other course-only fields use GONE and take no space.
                        holder.tvRatingCount.setVisibility(View.INVISIBLE);
                        holder.ratingBar.setVisibility(View.INVISIBLE);
                        holder.tvCourseDesc.setVisibility(View.GONE);
                        holder.tvEDate.setVisibility(View.VISIBLE);
                        holder.tvLabelEvent.setVisibility(View.VISIBLE);
                        // The start and end dates are formatted together into one date text by
                        // CommonUtil.
                        holder.tvEDate.setText(CommonUtil.buildStartEndDate(course.startDate, course.endDate));
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // Before a non-empty first load the adapter is not created at all; this guard returns
            // zero for a null list.
            if (courseList == null) {
                return 0;
            } else {
                return courseList.size();
            }
        }

        /**
         * Views are looked up once per holder, and the click listeners use getAdapterPosition so
         * they read the row's current position after items have been removed.
         */
        public class CoureseViewHolder extends RecyclerView.ViewHolder {
            private TextView tvCourseName, tvCourseDesc, tvEnrolledCount, tvLectureCount, tvRatingCount, tvEDate, tvLabelEvent, tvLocation, tvVenue;
            private ImageView imgHeart;
            private RatingBar ratingBar;

            public CoureseViewHolder(@NonNull View itemView) {
                super(itemView);
                tvCourseName = itemView.findViewById(R.id.tvCName);
                tvCourseDesc = itemView.findViewById(R.id.tvCDesc);
                imgHeart = itemView.findViewById(R.id.img_favourite);
                tvEnrolledCount = itemView.findViewById(R.id.tvEnrollCount);
                tvLectureCount = itemView.findViewById(R.id.tvLectureCount);
                tvRatingCount = itemView.findViewById(R.id.tvRatingCount);
                ratingBar = itemView.findViewById(R.id.ratingbar);
                tvEDate = itemView.findViewById(R.id.tvEDate);
                tvLabelEvent = itemView.findViewById(R.id.tvLabelEvent);
                tvVenue = itemView.findViewById(R.id.tvVenue);
                tvLocation = itemView.findViewById(R.id.tvLocation);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item and its current position are passed to openDetailPage, which
                        // hands the position on to the detail activity.
                        openDetailPage(courseList.get(getAdapterPosition()), getAdapterPosition());
                    }
                });

                imgHeart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time, because rows shift after an item is
                        // removed.
                        int  position = getAdapterPosition();
                        GetCoursesModel.Result.Course course = courseList.get(position);
                        // Only a shortlisted item reacts; the row view is passed along so the
                        // slide-out animation runs on it after the server confirms.
                        if(course.isShortlisted){
                            courseClickCallback.handleFavoriteClick(course, position, UNFAVORITE, itemView);
                        }
                    }
                });
            }
        }
    }
    /**
     * The type decides the screen: the "Course" type, matched without case, opens
     * CourseDetailActivity, and any other non-null type opens EventDetailActivity. Either one
     * opens only when forceInternalLink is true; otherwise trackingUrl is opened through
     * CommonUtil.
     */
    private void openDetailPage(GetCoursesModel.Result.Course course, int position) {
        // Clearing the flag stops the next onResume from reloading when the user returns; a reload
        // happens only if the detail activity calls shortlistInterface back.
        toBeReload = false;
        Log.e(TAG, "openDetailPage: Position " + position);
        if (course.type != null) {
            if (course.type.equalsIgnoreCase(COURSE_TYPE)) {
                // A null forceInternalLink counts as false, so the item falls through to the
                // tracking URL.
                if (course.forceInternalLink != null && course.forceInternalLink) {
                    Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
                    intent.putExtra("course_id", course.courseId);
                    intent.putExtra("position", position);
                    // The callback is passed through a static setter rather than the intent, so
                    // the detail activity can ask this fragment to reload page 1.
                    CourseDetailActivity.setCallback(shortlistInterface);
                    startActivity(intent);
                } else {
                    CommonUtil.openChromeCustomTab(getActivity(), course.trackingUrl);
                }
            } else {
                // event type
                if (course.forceInternalLink != null && course.forceInternalLink) {
                    Intent intent = new Intent(getActivity(), EventDetailActivity.class);
                    intent.putExtra("event_id", course.courseId);
                    intent.putExtra("position", position);
                    EventDetailActivity.setCallback(shortlistInterface);
                    startActivity(intent);
                } else {
                    CommonUtil.openChromeCustomTab(getActivity(), course.trackingUrl);
                }
            }
        } else {
            // An item with no type does nothing on tap apart from this log entry.
            Log.e(TAG, "openDetailPage: course.type null");
        }
    }
}
