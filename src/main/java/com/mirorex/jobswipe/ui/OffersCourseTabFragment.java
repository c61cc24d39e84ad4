package com.mirorex.jobswipe.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirorex.jobswipe.JobswipeApplication;
import com.mirorex.jobswipe.model.GetCoursesModel;
import com.mirorex.jobswipe.model.GetOfferCoursesModel;
import com.mirorex.jobswipe.util.CommonUtil;
import com.mirorex.jobswipe.util.SharedPrefUtil;
import com.welnotro.jobswipe.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "Offers" page of My Career: partner offers; "view offer" opens the offer's page.
 */
public class OffersCourseTabFragment extends ParentFragment {

    private static final int PAGE_SIZE = 50;

    public static boolean toBeReload = true;

    public interface CourseClickCallback {
        void handleFavoriteClick(GetCoursesModel.Result.Course course, int state, String showInterestText, ImageView showInterest);
    }

    private final List<GetOfferCoursesModel.Result> offers = new ArrayList<>();
    private OfferAdapter adapter;
    private ProgressBar pbLoader;
    private TextView tvNoCoursesFound;

    public static OffersCourseTabFragment newInstance() {
        return new OffersCourseTabFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offers_tab, container, false);
        pbLoader = view.findViewById(R.id.pb_loader_home);
        tvNoCoursesFound = view.findViewById(R.id.tv_no_courses_found);
        RecyclerView rvMyCareer = view.findViewById(R.id.rvMyCareer);
        rvMyCareer.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OfferAdapter();
        rvMyCareer.setAdapter(adapter);
        toBeReload = true;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (toBeReload) {
            loadOffers();
        }
    }

    private void loadOffers() {
        toBeReload = false;
        pbLoader.setVisibility(View.VISIBLE);
        String token = SharedPrefUtil.getString(getActivity(), "userToken");
        JobswipeApplication.getWebservice().getOfferCourses(token, "android", 1, PAGE_SIZE)
                .enqueue(new Callback<GetOfferCoursesModel>() {
                    @Override
                    public void onResponse(Call<GetOfferCoursesModel> call, Response<GetOfferCoursesModel> response) {
                        if (!isAdded()) return;
                        pbLoader.setVisibility(View.GONE);
                        if (response.code() == 401) {
                            JobswipeApplication.handleTokenExpiry(getActivity());
                            return;
                        }
                        offers.clear();
                        if (response.isSuccessful() && response.body() != null && response.body().result != null) {
                            offers.addAll(response.body().result);
                        }
                        adapter.notifyDataSetChanged();
                        tvNoCoursesFound.setVisibility(offers.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Call<GetOfferCoursesModel> call, Throwable t) {
                        if (!isAdded()) return;
                        pbLoader.setVisibility(View.GONE);
                        toBeReload = true;
                        tvNoCoursesFound.setVisibility(View.VISIBLE);
                    }
                });
    }

    private class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.OfferViewHolder> {

        @NonNull
        @Override
        public OfferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new OfferViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_adap_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull OfferViewHolder holder, int position) {
            GetOfferCoursesModel.Result offer = offers.get(position);
            holder.tvOfferTitle.setText(CommonUtil.fromHtml(offer.title));
            holder.tvOfferDesc.setText(offer.shortDescription == null ? "" : CommonUtil.fromHtml(offer.shortDescription));
            if (offer.linkText != null) holder.tvViewOffer.setText(offer.linkText);
        }

        @Override
        public int getItemCount() {
            return offers.size();
        }

        class OfferViewHolder extends RecyclerView.ViewHolder {
            final TextView tvOfferTitle, tvOfferDesc, tvViewOffer;

            OfferViewHolder(@NonNull View itemView) {
                super(itemView);
                tvOfferTitle = itemView.findViewById(R.id.tv_offer_title);
                tvOfferDesc = itemView.findViewById(R.id.tv_offer_desc);
                tvViewOffer = itemView.findViewById(R.id.tv_view_offer);
                View.OnClickListener open = v -> CommonUtil.openChromeCustomTab(getActivity(), offers.get(getAdapterPosition()).trackingUrl);
                itemView.setOnClickListener(open);
                tvViewOffer.setOnClickListener(open);
            }
        }
    }
}
