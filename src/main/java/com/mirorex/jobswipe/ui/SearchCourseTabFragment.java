/*
 * Shows a searchable list of courses or events that the server returns one page at a time,
 * filtered by category, subcategory, keyword and a course/event switch. Every filter change is
 * written to SharedPrefUtil under "course_*" keys and then sets off callGetCoursesWebservice for
 * page 1. setSearchData reads those keys back into the widgets on onResume while the static
 * toBeReload is true. The first page builds a new CourseAdapter. Later pages are appended to the
 * same list when the adapter binds the row ten places from the end. Heart taps go through
 * CourseClickCallback to callShortlistCourseWebservice, and detail screens report shortlist
 * changes back through shortlistInterface.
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
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnotro.jobswipe.R;
import com.facebook.FacebookSdk;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.mirorex.jobswipe.JobswipeApplication;
import com.mirorex.jobswipe.model.ConfigModel;
import com.mirorex.jobswipe.model.GetCoursesModel;
import com.mirorex.jobswipe.model.IShortlistInterface;
import com.mirorex.jobswipe.model.ServerModel;
import com.mirorex.jobswipe.model.UserModel;
import com.mirorex.jobswipe.util.CommonUtil;
import com.mirorex.jobswipe.util.Connectivity;
import com.mirorex.jobswipe.util.SharedPrefUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A ParentFragment subclass that owns the search widgets, the filter state, the paging counter and
 * the list adapter. Its nested CourseAdapter calls back into the fragment's fields and methods.
 */
public class SearchCourseTabFragment extends ParentFragment {

    /**
     * The collapsing app bar. Whether the user can drag it is switched by enablePagerViewScroll.
     */
    private AppBarLayout appBarLayout;
    /**
     * A single loader that both first-page loads and paging loads show and hide.
     */
    private ProgressBar pbLoader;
    private CoordinatorLayout clParent;
    private TextView tvCategory, tvSubcategory;
    private EditText etKeywords;
    private SwitchCompat toggleButton;
    private ConstraintLayout constraintLayout;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private ConfigModel configModel;
    private ConfigModel.Result.CourseCategory courseCategory;
    private ConfigModel.Result.CourseCategory.Subcategory subcategory;
    /**
     * Server IDs sent as filters. A value of 0 means "Show All" and is also the default read from
     * preferences.
     */
    public int categoryID, subcategoryID;
    private RecyclerView rvCourses;
    private LinearLayoutManager layoutManager;
    private TextView tvLabelNoResultFound;
    private CourseAdapter courseAdapter;
    /**
     * The same List object is handed to CourseAdapter, so addAll here during paging grows the
     * adapter's data without replacing it.
     */
    private List<GetCoursesModel.Result.Course> courseList;
    private UserModel userModel;
    /**
     * A page holding exactly this many items marks more data as available. A shorter page is
     * treated as the last one.
     */
    private final int PAGE_SIZE = 50;
    /**
     * Operation names passed through CourseClickCallback. UNFAVORITE selects the remove call, and
     * any other value selects the add call.
     */
    private final String FAVORITE = "favorite";
    private final String UNFAVORITE = "unfavorite";
    /**
     * Sent as the "type" request parameter. COURSE_TYPE also picks the course row layout, and
     * anything else picks the event layout.
     */
    private final String COURSE_TYPE = "Course";
    private final String EVENT_TYPE = "Event";
    private CourseClickCallback courseClickCallback;
    /**
     * The keyword sent with every request. It is updated on the search IME action and restored
     * from "course_keyword".
     */
    public String searchTerm = "";
    /**
     * Changed only by the toggle listener. The local variable of the same name in setSearchData
     * does not assign it.
     */
    public String type = COURSE_TYPE;
    /**
     * The last page number loaded. Filter changes reset it to 1, and a paged response that
     * contains items advances it. Paging requests PageNum + 1.
     */
    private int PageNum = 1;
    /**
     * Advanced on every first-page request, so paging responses from earlier filters are ignored.
     */
    private int requestGeneration;
    /**
     * Static, so the flag is shared across instances. onStop and openDetailPage clear it, and a
     * later onResume skips the refresh unless it has been set back to true.
     */
    public static boolean toBeReload = true;
    private final String TAG = "SearchCourseTabFragment";
    private IShortlistInterface shortlistInterface;
    /**
     * Holds the instance most recently created by newInstance.
     */
    private static SearchCourseTabFragment searchCourseTabFragment;
    private static CourseHomeFragment homeFragment;
    /**
     * The first inflated view is kept here and returned by every later onCreateView, so widgets
     * and listeners are bound to this one view tree.
     */
    private View rootView;
    final Handler handler = new Handler();
    /**
     * Creates the fragment and also stores it in the static field.
     */
    public static SearchCourseTabFragment newInstance() {
        searchCourseTabFragment = new SearchCourseTabFragment();
        return searchCourseTabFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The config JSON is parsed again on every start. showCategory reads its courseCategories,
        // so the category dialog depends on this having run.
        String configJson = SharedPrefUtil.getString(getActivity(), "configJson");
        Gson gson = new Gson();
        configModel = gson.fromJson(configJson, ConfigModel.class);
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(TAG, "onStop: ");
        // Clearing the flag here means that coming back to this fragment does not reload the list
        // on its own.
        toBeReload = false;
    }

    /**
     * Pans the window instead of resizing it when the keyboard opens. When rootView already
     * exists, the view inflated on this call is discarded and the cached one is returned.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_tab, container, false);
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        if (rootView == null) {
            rootView = view;
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A reload on resume restores the saved filters and fetches page 1. With the flag false,
        // the current list and scroll position are kept.
        if (toBeReload) {
            refreshSearchList();
        }
    }

    private void refreshSearchList() {
        // The filters are restored first so that categoryID, subcategoryID and searchTerm hold
        // their saved values before the request reads them.
        setSearchData();
        PageNum = 1;
        callGetCoursesWebservice(false, PageNum);
    }

    public void onDetach() {
        super.onDetach();
        Log.e(TAG, "onDetach: ");
        // Resets the counter so that the next attachment starts paging from 1.
        PageNum = 1;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Adapter heart taps arrive here and are forwarded to the shortlist web service with the
        // tapped position and view.
        courseClickCallback = new CourseClickCallback() {
            @Override
            public void handleFavoriteClick(GetCoursesModel.Result.Course course, int position, String operation, ImageView imageView) {
                callShortlistCourseWebservice(course.courseId, position, operation, imageView);
            }
        };

        // Detail activities call this with a list position to sync the heart state. Only an empty
        // list is guarded against, so the position must still be valid for the current adapter
        // list.
        shortlistInterface = new IShortlistInterface() {
            @Override
            public void handleClick(int position, boolean isShortlissted) {
                if (courseAdapter != null) {
                    if (courseAdapter.courseList.size() != 0){
                        courseAdapter.courseList.get(position).isShortlisted = isShortlissted;
                        courseAdapter.notifyItemChanged(position);
                    }
                }

            }
        };

        // The widgets must be bound before init and setListener run. The app bar starts with
        // dragging disabled, and an empty first page enables it.
        findViews(rootView);
        init();
        setListener();
        enablePagerViewScroll(false);
    }

    /**
     * Replaces the app bar's behavior with a new one whose drag callback returns the given flag.
     * The layout params must be CoordinatorLayout params for the cast to succeed.
     */
    private void enablePagerViewScroll(final boolean isScrollable) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return isScrollable;
            }
        });
        params.setBehavior(behavior);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void findViews(View view) {
        appBarLayout = view.findViewById(R.id.pagerData);
        pbLoader = view.findViewById(R.id.pb_loader_home);
        clParent = view.findViewById(R.id.clParent);
        tvCategory = view.findViewById(R.id.tv_category);
        tvSubcategory = view.findViewById(R.id.tv_subcategory);
        etKeywords = view.findViewById(R.id.et_keywords);
        toggleButton = view.findViewById(R.id.toggle);

        // Clears the visible filters and the in-memory category. init reloads courseCategory right
        // after this, and setSearchData refills the texts on a reload.
        tvCategory.setText("");
        tvSubcategory.setText("");
        etKeywords.setText("");
        courseCategory = null;
        subcategory = null;
//set list
        rvCourses = view.findViewById(R.id.rvMyCareer);
        // The list stays hidden until a response with items arrives. The "no result" label keeps
        // its space but starts invisible.
        rvCourses.setVisibility(View.GONE);
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvCourses.setLayoutManager(layoutManager);
        tvLabelNoResultFound = view.findViewById(R.id.tv_no_courses_found);
        tvLabelNoResultFound.setVisibility(View.INVISIBLE);
    }

    private void init() {
        // userModel supplies uiLanguage, which the category and subcategory dialogs use to pick
        // label translations.
        userModel = new Gson().fromJson(SharedPrefUtil.getString((HomeActivity) getActivity(), "userDataJson"), UserModel.class);
        String categoryJson = SharedPrefUtil.getString((HomeActivity) getActivity(), "course_category_object");
        // Restores the full category object that showCategory saved as JSON. When the key has been
        // removed, this stays without a category, and setSearchData shows "Show All".
        courseCategory = new Gson().fromJson(categoryJson, ConfigModel.Result.CourseCategory.class);
    }

    /**
     * Puts the saved filters back into the widgets and fields. Both branches read the IDs the same
     * way, with a default of 0, and only the labels differ.
     */
    private void setSearchData() {
        try {
            if (courseCategory != null) {
                // The category title is shown as HTML, and the subcategory label comes straight
                // from the saved "course_subcategory_name".
                tvCategory.setText(CommonUtil.fromHtml(courseCategory.title));
                categoryID = SharedPrefUtil.getInt(getActivity(), "course_category_id", 0);
                tvSubcategory.setText(SharedPrefUtil.getString(getActivity(), "course_subcategory_name"));
                subcategoryID = SharedPrefUtil.getInt(getActivity(), "course_subcategory_id", 0);
            } else {
                tvCategory.setText(getResources().getString(R.string.Label_Show_All));
                tvSubcategory.setText(getResources().getString(R.string.Label_Show_All));
                categoryID = SharedPrefUtil.getInt(getActivity(), "course_category_id", 0);
                subcategoryID = SharedPrefUtil.getInt(getActivity(), "course_subcategory_id", 0);
            }
            // The cursor is placed at the end of the restored keyword.
            etKeywords.setText(SharedPrefUtil.getString(getActivity(), "course_keyword"));
            etKeywords.setSelection(etKeywords.getText().length());
            searchTerm = SharedPrefUtil.getString(getActivity(), "course_keyword");
            // This local variable shadows the type field, so the stored value reaches the field
            // only through the toggle listener.
            String type = SharedPrefUtil.getString(getActivity(), "course_type");
            Log.e(TAG, "setSearchData: type " + type);
            // Any stored value that is non-empty and not "Course" checks the switch. If this
            // changes the switch state, its listener runs, sets type and starts a second page-1
            // request.
            if (!type.isEmpty() && !type.equals(COURSE_TYPE)) {
                toggleButton.setChecked(true);
            } else {
                toggleButton.setChecked(false);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListener() {
        // Setting a listener makes the parent view clickable, so taps on its background are
        // consumed and do nothing.
        clParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

        tvCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCategory();
            }
        });
        // The subcategory picker opens only after a category is set, because its items come from
        // that category.
        tvSubcategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (courseCategory != null) {
                    showSubategory(courseCategory);
                }
            }
        });

        // Only the IME search action is handled. It hides the keyboard, stores the keyword and
        // starts over from page 1. Other actions return false and keep their default handling.
        etKeywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputManager = (InputMethodManager) (getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(etKeywords.getWindowToken(), 0);
                    searchTerm = v.getText().toString();
                    SharedPrefUtil.put(getActivity(), "course_keyword", searchTerm);
                    PageNum = 1;
                    callGetCoursesWebservice(false, PageNum);
                    handled = true;
                }
                return handled;
            }
        });

        // Persists the chosen type and reloads page 1. Checked means EVENT_TYPE, and unchecked
        // means COURSE_TYPE.
        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    type = EVENT_TYPE;
                    SharedPrefUtil.put(getActivity(), "course_type", type);
                } else {
                    type = COURSE_TYPE;
                    SharedPrefUtil.put(getActivity(), "course_type", type);
                }

                Log.e(TAG, "onCheckedChanged: type " + type);
                PageNum = 1;
                callGetCoursesWebservice(false, PageNum);
            }
        });
    }

    /**
     * Builds the labels with "Show All" at index 0, so dialog index i + 1 matches category i. For
     * de-DE, nl-NL and fr-FR, the translation is used when it is non-null and the title otherwise.
     * Other languages always use the title.
     */
    private void showCategory() {
        final List<ConfigModel.Result.CourseCategory> courseCategories = this.configModel.result.courseCategories;
        List<String> stringList = new ArrayList<>();
        stringList.add(getResources().getString(R.string.Label_Show_All));
        for (int i = 0; i < courseCategories.size(); i++) {
            switch (userModel.result.uiLanguage) {
                case "de-DE":
                    if (courseCategories.get(i).translations.de_DE == null) {
                        stringList.add(courseCategories.get(i).title);
                    } else {
                        stringList.add(courseCategories.get(i).translations.de_DE);
                    }
                    break;
                case "nl-NL":
                    if (courseCategories.get(i).translations.nl_NL == null) {
                        stringList.add(courseCategories.get(i).title);
                    } else {
                        stringList.add(courseCategories.get(i).translations.nl_NL);
                    }
                    break;
                case "fr-FR":
                    if (courseCategories.get(i).translations.fr_FR == null) {
                        stringList.add(courseCategories.get(i).title);
                    } else {
                        stringList.add(courseCategories.get(i).translations.fr_FR);
                    }
                    break;
                default:
                    stringList.add(courseCategories.get(i).title);
                    break;
            }
        }
        String[] courseCategoryList = stringList.toArray(new String[stringList.size()]);
        ContextThemeWrapper themeWrapper = new ContextThemeWrapper(getActivity(), R.style.CourseAlertDialogTheme);
        final AlertDialog.Builder builder = new AlertDialog.Builder(themeWrapper);

        // "Show All" is preselected when no category is chosen
        int clickedPosition = 0;
        // Finds the preselected row. For example, categoryID 7 on the third category (index 2)
        // gives position 3. An ID that no category matches leaves -1, so no row is checked.
        if (categoryID != 0) {
            clickedPosition = -1;
            for (int i = 0; i < courseCategories.size(); i++) {
                if (categoryID == courseCategories.get(i).courseCategoryId) {
                    clickedPosition = i + 1;
                    break;
                }
            }
        }

        builder.setTitle(getActivity().getResources().getString(R.string.Label_Search_For_Course_Category)).setSingleChoiceItems(courseCategoryList, clickedPosition, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.e(TAG, "onClick: which " + which);
                // Index 0 is "Show All" and clears the category. Any other index maps back to
                // courseCategories.get(which - 1).
                if (which != 0) {
                    courseCategory = courseCategories.get(which - 1);
                    categoryID = courseCategory.courseCategoryId;
                    // Subcategories belong to one category, so changing the category always resets
                    // the subcategory filter to 0.
                    subcategoryID = 0;
                    switch (userModel.result.uiLanguage) {
                        case "de-DE":
                            if (courseCategory.translations.de_DE == null) {
                                tvCategory.setText(courseCategory.title);
                            } else {
                                tvCategory.setText(courseCategory.translations.de_DE);
                            }
                            break;
                        case "nl-NL":
                            if (courseCategory.translations.nl_NL == null) {
                                tvCategory.setText(courseCategory.title);
                            } else {
                                tvCategory.setText(courseCategory.translations.nl_NL);
                            }
                            break;
                        case "fr-FR":
                            if (courseCategory.translations.fr_FR == null) {
                                tvCategory.setText(courseCategory.title);
                            } else {
                                tvCategory.setText(courseCategory.translations.fr_FR);
                            }
                            break;
                        default:
                            tvCategory.setText(courseCategory.title);
                            break;
                    }
                    // The subcategory label is left blank on screen, while the preferences store
                    // the "Show All" text that setSearchData will show later.
                    subcategory = null;
                    tvSubcategory.setText(null);

                    SharedPrefUtil.put(getActivity(), "course_category_id", categoryID);
                    SharedPrefUtil.put(getActivity(), "course_category_name", tvCategory.getText().toString());
                    SharedPrefUtil.put(getActivity(), "course_subcategory_id", 0);
                    SharedPrefUtil.put(getActivity(), "course_subcategory_name", getResources().getString(R.string.Label_Show_All));
                    Gson gson = new Gson();
                    String json = gson.toJson(courseCategory);
                    // The whole category object is saved as JSON so that init can restore it,
                    // together with its subCategories, on the next view creation.
                    SharedPrefUtil.put(FacebookSdk.getApplicationContext(), "course_category_object", json);
                    Log.e(TAG, "courseCategory json " + json);
                } else {
                    // Clears every category and subcategory filter in memory and in preferences,
                    // and removes the saved category object so that init finds none.
                    courseCategory = null;
                    categoryID = 0;
                    subcategoryID = 0;
                    tvCategory.setText(getResources().getString(R.string.Label_Show_All));
                    subcategory = null;
                    tvSubcategory.setText(null);
                    SharedPrefUtil.put(getActivity(), "course_category_id", 0);
                    SharedPrefUtil.put(getActivity(), "course_category_name", getResources().getString(R.string.Label_Show_All));
                    SharedPrefUtil.put(getActivity(), "course_subcategory_id", 0);
                    SharedPrefUtil.put(getActivity(), "course_subcategory_name", getResources().getString(R.string.Label_Show_All));
                    Gson gson = new Gson();
                    String json = gson.toJson(courseCategory);
                    SharedPrefUtil.remove(FacebookSdk.getApplicationContext(), "course_category_object");
                }
                // Each choice restarts paging at page 1 with the updated filters before the dialog
                // closes.
                PageNum = 1;
                callGetCoursesWebservice(false, PageNum);
                dialog.dismiss(); // dismiss the alertbox after chose option
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Uses the same "Show All"-at-0 layout as showCategory. Here the de-DE, nl-NL and fr-FR labels
     * are taken from the translation fields, falling back to the title when one is null.
     */
    private void showSubategory(ConfigModel.Result.CourseCategory courseCategory) {
        final List<ConfigModel.Result.CourseCategory.Subcategory> subcategories = courseCategory.subCategories;
        List<String> stringList = new ArrayList<>();
        stringList.add(getResources().getString(R.string.Label_Show_All));
        for (int i = 0; i < subcategories.size(); i++) {
            switch (userModel.result.uiLanguage) {
                case "de-DE":
                    stringList.add(subcategories.get(i).translations.de_DE != null ? subcategories.get(i).translations.de_DE : subcategories.get(i).title);
                    break;
                case "nl-NL":
                    stringList.add(subcategories.get(i).translations.nl_NL != null ? subcategories.get(i).translations.nl_NL : subcategories.get(i).title);
                    break;
                case "fr-FR":
                    stringList.add(subcategories.get(i).translations.fr_FR != null ? subcategories.get(i).translations.fr_FR : subcategories.get(i).title);
                    break;
                default:
                    stringList.add(subcategories.get(i).title);
                    break;
            }
        }
        String[] subcategoryList = stringList.toArray(new String[stringList.size()]);

        ContextThemeWrapper themeWrapper = new ContextThemeWrapper(getActivity(), R.style.CourseAlertDialogTheme);
        final AlertDialog.Builder builder = new AlertDialog.Builder(themeWrapper);

        // "Show All" is preselected when no subcategory is chosen
        int clickedPosition = 0;
        // Same preselection rule as the category dialog. For example, subcategoryID 12 on the
        // first subcategory gives position 1, and an ID with no match gives -1.
        if (subcategoryID != 0) {
            clickedPosition = -1;
            for (int i = 0; i < subcategories.size(); i++) {
                if (subcategoryID == subcategories.get(i).courseSubCategoryId) {
                    clickedPosition = i + 1;
                    break;
                }
            }
        }
        builder.setTitle(getActivity().getResources().getString(R.string.Label_Search_For_Course_SubCategory)).setSingleChoiceItems(subcategoryList, clickedPosition, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.e(TAG, "onClick: which " + which);
                // which - 1 maps the dialog row back to the subcategory list because of the "Show
                // All" row at index 0.
                if (which != 0) {
                    subcategory = subcategories.get(which - 1);
                    subcategoryID = subcategory.courseSubCategoryId;
                    switch (userModel.result.uiLanguage) {
                        case "de-DE":
                            tvSubcategory.setText(subcategory.translations.de_DE != null ? subcategory.translations.de_DE : subcategory.title);
                            break;
                        case "nl-NL":
                            tvSubcategory.setText(subcategory.translations.nl_NL != null ? subcategory.translations.nl_NL : subcategory.title);
                            break;
                        case "fr-FR":
                            tvSubcategory.setText(subcategory.translations.fr_FR != null ? subcategory.translations.fr_FR : subcategory.title);
                            break;
                        default:
                            tvSubcategory.setText(subcategory.title);
                            break;
                    }

                    // The displayed label is stored as the name, so setSearchData later shows it
                    // in the current language's wording.
                    SharedPrefUtil.put(getActivity(), "course_subcategory_id", subcategoryID);
                    SharedPrefUtil.put(getActivity(), "course_subcategory_name", tvSubcategory.getText().toString());
                } else {
                    subcategory = null;
                    subcategoryID = 0;
                    tvSubcategory.setText(getResources().getString(R.string.Label_Show_All));
                    SharedPrefUtil.put(getActivity(), "course_subcategory_id", 0);
                    SharedPrefUtil.put(getActivity(), "course_subcategory_name", getResources().getString(R.string.Label_Show_All));
                }
                // The subcategory filter change also restarts at page 1.
                PageNum = 1;
                callGetCoursesWebservice(false, PageNum);
                dialog.dismiss(); // dismiss the alertbox after chose option
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Fetches one page for the current filters. isCalledWhilePaging false replaces the list with a
     * new adapter, and true appends to it. The paging path needs courseAdapter to already exist.
     */
    public void callGetCoursesWebservice(final boolean isCalledWhilePaging, final int pageNumber) {
        Log.e("-----test-------", "call");
        if (!isCalledWhilePaging) {
            // call is not made while paging ; so show the global loader
            pbLoader.setVisibility(View.VISIBLE);
            requestGeneration++;
        } else {
            // this call is made while paging ; show the loader and mark the adapter as busy
            pbLoader.setVisibility(View.VISIBLE);
            // Marks the adapter busy before the request is queued, so rebinding the trigger row
            // cannot start a second page request.
            courseAdapter.setWebserviceCallInProgress(true);
        }

        String userToken = SharedPrefUtil.getString((HomeActivity) getActivity(), "userToken");

        // The current field values at call time are sent: page, page size, both IDs (0 for all),
        // keyword and type.
        final int generation = requestGeneration;
        JobswipeApplication.getWebservice().getSearchCourses(userToken, "android", pageNumber, PAGE_SIZE, categoryID, subcategoryID, searchTerm, type).enqueue(new Callback<GetCoursesModel>() {
            @Override
            public void onResponse(Call<GetCoursesModel> call, Response<GetCoursesModel> response) {

                //this is triggered when there is response from server
                if (isCalledWhilePaging && generation != requestGeneration) {
                    // the filters changed after this page was requested
                    return;
                }
                if (!isCalledWhilePaging) {
                    // call is not made while paging ; so hide the global loader
                    pbLoader.setVisibility(View.GONE);
                } else {
                    // this call is made while paging ; hide the loader and mark the adapter as idle
                    pbLoader.setVisibility(View.GONE);
                    // Clears the busy flag once any HTTP response arrives, so paging can trigger
                    // again.
                    courseAdapter.setWebserviceCallInProgress(false);
                }

                // A 401 response drops the stored token and opens LoginActivity. The flags clear
                // the existing task, so the user cannot navigate back into this screen.
                if (response.code() == 401) {
                    SharedPrefUtil.remove((HomeActivity) getActivity(), "userToken");
                    Intent intent = new Intent((HomeActivity) getActivity(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    CommonUtil.showSessionExpiredToast((HomeActivity) getActivity());
                } else {
                    if (response.isSuccessful()) {
                        try {
                            // A missing body or result throws here and is caught by the outer
                            // catch. A null course list changes nothing on screen.
                            List<GetCoursesModel.Result.Course> courses = response.body().result.course;
                            if (courses != null) {

                                if (courses.size() > 0) {//got something in the response
                                    // With results showing, dragging the app bar is turned off
                                    // again.
                                    enablePagerViewScroll(false);
                                    rvCourses.setVisibility(View.VISIBLE);
                                    tvLabelNoResultFound.setVisibility(View.INVISIBLE);
                                    try {
                                        // First page: the list reference is replaced and a new
                                        // adapter is built, with its layout chosen from the
                                        // current type field.
                                        if (!isCalledWhilePaging) {
                                            // this is the first page, make a fresh adapter
                                            courseList = courses;
                                            if (type.equalsIgnoreCase(COURSE_TYPE)) {
                                                courseAdapter = new CourseAdapter(getActivity(), courseList, courseClickCallback, COURSE_TYPE);
                                            } else {
                                                courseAdapter = new CourseAdapter(getActivity(), courseList, courseClickCallback, EVENT_TYPE);
                                            }
                                            rvCourses.setAdapter(courseAdapter);
                                            // For example, 50 items set hasDataForPaging to true,
                                            // and 37 items set it to false, which stops any
                                            // further paging.
                                            if (courseList.size() == PAGE_SIZE) {
                                                courseAdapter.setHasDataForPaging(true);
                                            } else {
                                                courseAdapter.setHasDataForPaging(false);
                                            }
                                        } else {
                                            // The counter advances only when the page holds items.
                                            // startPos is the number of new items, and
                                            // existingSize is where they start. With 50 old and 50
                                            // new items, rows 50 to 99 are notified.
                                            PageNum = pageNumber;
                                            int startPos = courses.size();
                                            int existingSize = courseList.size();
                                            courseList.addAll(courses);
                                            courseAdapter.notifyItemRangeInserted(existingSize, startPos);
                                            // The app bar is collapsed without animation while the
                                            // user scrolls into appended pages.
                                            appBarLayout.setExpanded(false, false);
                                            if (courses.size() == PAGE_SIZE) {
                                                courseAdapter.setHasDataForPaging(true);
                                            } else {
                                                courseAdapter.setHasDataForPaging(false);
                                            }
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {//didn't find anything in the response
                                    try {
                                        // Only an empty first page shows the no-results label and
                                        // enables app bar dragging. An empty later page leaves the
                                        // list and the paging flags as they are.
                                        if (!isCalledWhilePaging) {
                                            tvLabelNoResultFound.setText(getResources().getString(R.string.Text_Sorry_We_Cant_Find_Any_Matches));
                                            tvLabelNoResultFound.setVisibility(View.VISIBLE);
                                            rvCourses.setVisibility(View.INVISIBLE);
                                            enablePagerViewScroll(true);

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
                        // The server's message is read from the error body. If reading it fails,
                        // the general error text is used. The dialog is shown only while the
                        // activity is alive.
                        String errorMessage = "";
                        try {
                            Gson gson = new Gson();
                            ServerModel serverModel = gson.fromJson(response.errorBody().string(), ServerModel.class);
                            errorMessage = serverModel.message;
                        } catch (IOException | RuntimeException e) {
                            e.printStackTrace();
                            Log.d(TAG, "Error occurred while parsing error response" + e);
                            errorMessage = getString(R.string.Error_General);
                        }

                        final AlertDialog alertDialog = CommonUtil.buildAlertDialog((HomeActivity) getActivity(), getString(R.string.Popup_Title_Alert), errorMessage, getResources().getString(R.string.Button_OK), true, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        if (getActivity() != null && !((HomeActivity) getActivity()).isFinishing()) {
                            alertDialog.show();
                        }
                    }
                }
            }

            // Runs when no HTTP response arrives. The loader is hidden, but a paging call's busy
            // flag stays set until a button is pressed.
            @Override
            public void onFailure(Call<GetCoursesModel> call, Throwable t) {
                //this is triggered when there is no response from server
                try {
                    pbLoader.setVisibility(View.GONE);
                    String message;
                    String title;

                    // Picks the message by connectivity: no connection, then a slow connection,
                    // then a general error.
                    if (!Connectivity.isConnected(getActivity())) {
                        Log.e(TAG, "onFailure: internet not available");
                        message = getString(R.string.Text_Connection_Issue);
                        title = getString(R.string.Popup_Title_Connection_Issue);
                    } else if (!Connectivity.isConnectedFast(getActivity())) {
                        Log.e(TAG, "onFailure: poor network");
                        message = getString(R.string.Text_Poor_Connection_Issue);
                        title = getString(R.string.Popup_Title_Connection_Issue);
                    } else {
                        Log.e(TAG, "onFailure: something wrong");
                        message = getString(R.string.Error_General);
                        title = getString(R.string.Popup_Title_Error);
                    }

                    final AlertDialog alertDialog = CommonUtil.buildAlertDialog((HomeActivity) getActivity(), title, message, getResources().getString(R.string.Button_Retry), getResources().getString(R.string.Button_Cancel), false, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            if (i == AlertDialog.BUTTON_POSITIVE) {
                                try {
                                    // Retry repeats the same request with the same page and paging
                                    // flag, so a failed page 3 is requested again as page 3.
                                    callGetCoursesWebservice(isCalledWhilePaging, pageNumber);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (i == AlertDialog.BUTTON_NEGATIVE) {
                                // Cancel on a paging failure releases the busy flag and keeps
                                // hasDataForPaging true. The next bind of the trigger row then
                                // retries that page.
                                if (isCalledWhilePaging) {
                                    courseAdapter.setWebserviceCallInProgress(false);
                                    courseAdapter.setHasDataForPaging(true);// assume there is data that is failed to load
                                }
                            }
                        }
                    });
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        alertDialog.show();
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void callShortlistCourseWebservice(final String courseId, final int position, final String whatOperation, final ImageView imageView) {
        // The token is read through the Facebook SDK application context, so this works without an
        // attached activity.
        String userToken = SharedPrefUtil.getString(FacebookSdk.getApplicationContext(), "userToken");
        Call<ServerModel> call;
        // The operation decides between removing and adding. The adapter only sends FAVORITE,
        // because it ignores heart taps on items already shortlisted.
        if (whatOperation.equalsIgnoreCase(UNFAVORITE)) {
            call = JobswipeApplication.getWebservice().removeShortlistCourse(userToken, courseId);
        } else {
            call = JobswipeApplication.getWebservice().shortlistCourse(userToken, courseId);
        }

        call.enqueue(new Callback<ServerModel>() {
            @Override
            public void onResponse(Call<ServerModel> call, Response<ServerModel> response) {
                //this is triggered when there is response from server
                if (response.code() == 401) {
                    SharedPrefUtil.remove(FacebookSdk.getApplicationContext(), "userToken");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    CommonUtil.showSessionExpiredToast(getActivity());
                } else {
                    if (response.isSuccessful()) {
                        // On success with FAVORITE, the item at the original position is marked
                        // shortlisted. The tapped view gets the filled heart and a bounce
                        // animation whenever the call succeeds and the list exists.
                        if (courseList != null) {
                            if (whatOperation.equals(FAVORITE))
                                courseList.get(position).isShortlisted = true;
                            if (imageView != null) {
                                imageView.setImageResource(R.drawable.ic_baseline_favorite_24);
                                Animation bounceAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
                                imageView.startAnimation(bounceAnimation);
                            }
                        }
                    } else {
                        // Same error-body parsing as the search call. This dialog is shown without
                        // a title and without checking whether the activity is alive.
                        String errorMessage = "";
                        try {
                            Gson gson = new Gson();
                            ServerModel error = gson.fromJson(response.errorBody().string(), ServerModel.class);
                            errorMessage = error.message;
                        } catch (IOException | RuntimeException e) {
                            e.printStackTrace();
                            Log.d(TAG, "Error occurred while parsing error response" + e);
                            errorMessage = getString(R.string.Error_General);
                        }
                        AlertDialog alertDialog = CommonUtil.buildAlertDialog(getActivity(), "", errorMessage, getResources().getString(R.string.Button_OK), true, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        alertDialog.show();
                    }

                }
            }

            @Override
            public void onFailure(Call<ServerModel> call, Throwable t) {
                //this is triggered when there is no response from server
                String message;
                String title;

                // Same connectivity-based message choice as the search failure handler.
                if (!Connectivity.isConnected(getActivity())) {
                    Log.e(TAG, "onFailure: internet not available");
                    message = getString(R.string.Text_Connection_Issue);
                    title = getString(R.string.Popup_Title_Connection_Issue);
                } else if (!Connectivity.isConnectedFast(getActivity())) {
                    Log.e(TAG, "onFailure: poor network");
                    message = getString(R.string.Text_Poor_Connection_Issue);
                    title = getString(R.string.Popup_Title_Connection_Issue);
                } else {
                    Log.e(TAG, "onFailure: something wrong");
                    message = getString(R.string.Error_General);
                    title = getString(R.string.Popup_Title_Error);
                }
                final AlertDialog alertDialog = CommonUtil.buildAlertDialog(getActivity(), title, message, getResources().getString(R.string.Button_Retry), getResources().getString(R.string.Button_Cancel), true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        if (i == AlertDialog.BUTTON_POSITIVE) {
                            // Retry resends the same operation for the same course, position and
                            // view. Cancel only closes the dialog.
                            callShortlistCourseWebservice(courseId, position, whatOperation, imageView);
                        }
                    }
                });
                alertDialog.show();
            }
        });
    }

    /**
     * Adapter for one result set. The course/event type is fixed when it is built, and two flags
     * set by the fragment decide whether binding may request the next page.
     */
    public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.CoureseViewHolder> {

        private Context context;
        private List<GetCoursesModel.Result.Course> courseList;
        private CourseClickCallback courseClickCallback;
        private boolean isWebserviceCallInProgress;
        private boolean hasDataForPaging;
        private String type;

        public CourseAdapter(Context context, List<GetCoursesModel.Result.Course> courseList, CourseClickCallback callback, String type) {
            this.context = context;
            this.courseList = courseList;
            this.type = type;
            this.courseClickCallback = callback;
        }

        @NonNull
        @Override
        public CoureseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // All rows use a single layout picked from the adapter's type. No view types are
            // declared.
            if (type.equals(COURSE_TYPE)) {
                return new CoureseViewHolder(LayoutInflater.from(context).inflate(R.layout.course_adap_layout, parent, false));
            }
            return new CoureseViewHolder(LayoutInflater.from(context).inflate(R.layout.event_adap_layout, parent, false));
        }

        public void setHasDataForPaging(boolean hasDataForPaging) {
            this.hasDataForPaging = hasDataForPaging;
        }

        public void setWebserviceCallInProgress(boolean webserviceCallInProgress) {
            isWebserviceCallInProgress = webserviceCallInProgress;
        }

        /**
         * Binds the title and heart state for every row, then the course-only or event-only
         * fields. Binding the row ten places from the end can also start the next page load.
         */
        @Override
        public void onBindViewHolder(@NonNull CoureseViewHolder holder, int position) {
            try {
                GetCoursesModel.Result.Course course = courseList.get(position);

                if (course != null) {
                    holder.tvCourseName.setText(CommonUtil.fromHtml(course.title));
                    if (course.isShortlisted) {
                        holder.imgHeart.setImageResource(R.drawable.ic_baseline_favorite_24);
                    } else {
                        holder.imgHeart.setImageResource(R.drawable.ic_baseline_favorite_border_24);
                    }
                    // Exact equality means only that one row triggers paging. With 50 items,
                    // binding position 40 requests page PageNum + 1 = 2. After the list grows to
                    // 100, position 90 triggers the next page. Lists under 10 items never match.
                    if (position == (courseList.size() - 10)) {
                        if (!isWebserviceCallInProgress && hasDataForPaging) {
                            // make the webservice call while paging on scroll only if
                            // there is no async call is in progress and there is data fot paging
                            int pageNas = PageNum + 1;
                            callGetCoursesWebservice(true, pageNas);
                        }
                    }
                    // Course rows show enrolment, lecture and rating counts with localized labels.
                    // The rating bar is set only when a five-star value is present.
                    if (type.equals(COURSE_TYPE)) {
                        holder.tvEnrolledCount.setText(getResources().getString(R.string.Text_Enrolled) + " " + course.studentsEnrolled);
                        holder.tvLectureCount.setText(getResources().getString(R.string.Text_Lectures) + " " + course.numberOfLectures);
                        holder.tvRatingCount.setText(course.numberOfRatings + " " + getResources().getString(R.string.Text_Ratings));
                        holder.tvCourseDesc.setText(course.shortDescription);
                        if (course.fiveStarRating != null)
                            holder.ratingBar.setRating(course.fiveStarRating);
                        else
                            holder.ratingBar.setRating(0);
                    } else {

                        // Event rows hide venue and location when they are null or empty, and show
                        // a start/end date built by CommonUtil.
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
                        holder.tvEDate.setText(CommonUtil.buildStartEndDate(course.startDate, course.endDate));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 when no list was given, so the adapter is empty instead of failing.
            if (courseList == null) {
                return 0;
            }
            return courseList.size();
        }

        /**
         * Binds only the views for the adapter's type. For example, an event holder leaves
         * ratingBar and the count views null.
         */
        public class CoureseViewHolder extends RecyclerView.ViewHolder {
            private TextView tvCourseName, tvCourseDesc, tvEnrolledCount, tvLectureCount, tvRatingCount, tvEDate, tvVenue, tvLocation;
            private ImageView imgHeart;
            private RatingBar ratingBar;


            public CoureseViewHolder(@NonNull View itemView) {
                super(itemView);
                tvCourseName = itemView.findViewById(R.id.tvCName);
                tvCourseDesc = itemView.findViewById(R.id.tvCDesc);
                imgHeart = itemView.findViewById(R.id.img_favourite);
                // The IDs looked up must exist in the layout that onCreateViewHolder inflated for
                // the same type.
                if (type.equals(COURSE_TYPE)) {
                    tvEnrolledCount = itemView.findViewById(R.id.tvEnrollCount);
                    tvLectureCount = itemView.findViewById(R.id.tvLectureCount);
                    tvRatingCount = itemView.findViewById(R.id.tvRatingCount);
                    ratingBar = itemView.findViewById(R.id.ratingbar);
                } else {
                    tvEDate = itemView.findViewById(R.id.tvEDate);
                    tvVenue = itemView.findViewById(R.id.tvVenue);
                    tvLocation = itemView.findViewById(R.id.tvLocation);
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The row's current adapter position selects both the item and the
                        // position passed to the detail screen, which later reports it back
                        // through shortlistInterface.
                        openDetailPage(courseList.get(CoureseViewHolder.this.getAdapterPosition()), CoureseViewHolder.this.getAdapterPosition());
                    }
                });

                imgHeart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the position at tap time. Items already shortlisted are ignored, so
                        // only FAVORITE is ever sent.
                        int position = getAdapterPosition();
                        GetCoursesModel.Result.Course course = courseList.get(position);
                        if (!course.isShortlisted) {
                            courseClickCallback.handleFavoriteClick(course, position, FAVORITE, imgHeart);
                        }
                    }
                });
            }
        }
    }

    /**
     * Links a row's heart tap to the fragment's shortlist request. The ImageView is passed so the
     * response can update that exact view.
     */
    public interface CourseClickCallback {
        void handleFavoriteClick(GetCoursesModel.Result.Course course,
                                 int position, String whatoperation, ImageView imageView);

    }

    /**
     * Clearing toBeReload keeps the list and scroll position when the user returns. The course's
     * own type decides between the course and event paths.
     */
    private void openDetailPage(GetCoursesModel.Result.Course course, int position) {
        toBeReload = false;
        Log.e(TAG, "openDetailPage: Position " + position);
        if (course.type != null) {
            if (course.type.equalsIgnoreCase(COURSE_TYPE)) {
                // With forceInternalLink true, the in-app detail activity gets the ID and position
                // and receives shortlistInterface, so a shortlist change there updates this row.
                // Otherwise the tracking URL opens in a custom tab.
                if (course.forceInternalLink != null && course.forceInternalLink) {
                    //open course detail activity
                    Intent courseDetailIntent = new Intent(getActivity(), CourseDetailActivity.class);
                    courseDetailIntent.putExtra("course_id", course.courseId);
                    courseDetailIntent.putExtra("position", position);
                    CourseDetailActivity.setCallback(shortlistInterface);
                    startActivity(courseDetailIntent);
                } else {
                    //open in chrome tab
                    CommonUtil.openChromeCustomTab(getActivity(), course.trackingUrl);
                }

            } else {// else its an event
                // Events follow the same rule, using EventDetailActivity and the "event_id" extra.
                if (course.forceInternalLink != null && course.forceInternalLink) {
                    //open event detail activity
                    Intent courseDetailIntent = new Intent(getActivity(), EventDetailActivity.class);
                    courseDetailIntent.putExtra("event_id", course.courseId);
                    courseDetailIntent.putExtra("position", position);
                    EventDetailActivity.setCallback(shortlistInterface);
                    startActivity(courseDetailIntent);
                } else {
                    //open in chrome tab
                    CommonUtil.openChromeCustomTab(getActivity(), course.trackingUrl);
                }

            }
        } else {
            // A course with no type opens nothing, and the tap is only logged.
            Log.e(TAG, "openDetailPage: course.type null");
        }
    }
}
