/*
 * Subclasses build an adapter over the shared items list and pass it to inflateList, then call
 * load. Each load refills items from the subclass's call through itemsOf, or empties it. The "no
 * courses found" text shows whenever the list ends up empty.
 */
package com.mirorex.jobswipe.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirorex.jobswipe.JobswipeApplication;
import com.mirorex.jobswipe.util.SharedPrefUtil;
import com.welnotro.jobswipe.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A My Career page that lists what one call answers: the loader, the rows and "no courses found".
 * The recommended and offers pages are such pages.
 */
public abstract class CourseListTabFragment<T, M> extends ParentFragment {

    protected static final int PAGE_SIZE = 50;

    /**
     * Shared with the subclass's adapter, which must draw from this same list, since load changes
     * it in place.
     */
    protected final List<T> items = new ArrayList<>();
    protected RecyclerView.Adapter<?> adapter;
    private ProgressBar pbLoader;
    private TextView tvNoCoursesFound;

    /** The call that answers this page's rows, for the signed-in user's token. */
    protected abstract Call<M> listCall(String token);

    /** The rows in an answer (null when it has none). */
    protected abstract List<T> itemsOf(M body);

    /** The page loads again when it is next shown. */
    protected abstract void reloadLater();

    /**
     * Must run before load, which uses the loader, the empty text and the adapter set here.
     */
    protected View inflateList(LayoutInflater inflater, ViewGroup container, int layoutId, RecyclerView.Adapter<?> adapter) {
        View view = inflater.inflate(layoutId, container, false);
        pbLoader = view.findViewById(R.id.pb_loader_home);
        tvNoCoursesFound = view.findViewById(R.id.tv_no_courses_found);
        RecyclerView rvMyCareer = view.findViewById(R.id.rvMyCareer);
        rvMyCareer.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.adapter = adapter;
        rvMyCareer.setAdapter(adapter);
        return view;
    }

    protected void load() {
        pbLoader.setVisibility(View.VISIBLE);
        listCall(SharedPrefUtil.getString(getActivity(), "userToken")).enqueue(new Callback<M>() {
            @Override
            public void onResponse(Call<M> call, Response<M> response) {
                // Skips the answer once the fragment is detached, when getActivity() would be
                // null.
                if (!isAdded()) return;
                pbLoader.setVisibility(View.GONE);
                // Returns before clearing, so the old rows stay while the sign-in screen opens.
                if (response.code() == 401) {
                    JobswipeApplication.handleTokenExpiry(getActivity());
                    return;
                }
                items.clear();
                // A failed status, a missing body or an itemsOf result of null all give an empty
                // list with the empty text shown.
                List<T> answered = response.isSuccessful() && response.body() != null ? itemsOf(response.body()) : null;
                if (answered != null) {
                    items.addAll(answered);
                }
                adapter.notifyDataSetChanged();
                tvNoCoursesFound.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<M> call, Throwable t) {
                if (!isAdded()) return;
                pbLoader.setVisibility(View.GONE);
                // Only a failed call, not an error status, schedules another load for the next
                // time the page is shown.
                reloadLater();
                items.clear();
                adapter.notifyDataSetChanged();
                tvNoCoursesFound.setVisibility(View.VISIBLE);
            }
        });
    }
}
