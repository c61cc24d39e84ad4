/*
 * Lists partner offers for the My Career "Offers" page and opens an offer's tracking URL in a
 * Chrome custom tab when its row or its link label is tapped. The inherited list helpers drive
 * loading. listCall builds the request, itemsOf picks the rows out of the response body, and the
 * inherited items list feeds OfferAdapter. The static toBeReload flag decides whether onResume
 * fetches again, so reloadLater only needs to set it.
 */
package com.mirorex.jobswipe.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirorex.jobswipe.JobswipeApplication;
import com.mirorex.jobswipe.model.GetCoursesModel;
import com.mirorex.jobswipe.model.GetOfferCoursesModel;
import com.mirorex.jobswipe.util.CommonUtil;
import com.welnotro.jobswipe.R;

import java.util.List;

import retrofit2.Call;

/**
 * "Offers" page of My Career: partner offers; "view offer" opens the offer's page.
 */
public class OffersCourseTabFragment extends CourseListTabFragment<GetOfferCoursesModel.Result, GetOfferCoursesModel> {

    /**
     * Static, so the value is shared by every instance of this fragment; true means the next
     * onResume fetches the list.
     */
    public static boolean toBeReload = true;

    public interface CourseClickCallback {
        void handleFavoriteClick(GetCoursesModel.Result.Course course, int state, String showInterestText, ImageView showInterest);
    }

    public static OffersCourseTabFragment newInstance() {
        return new OffersCourseTabFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateList(inflater, container, R.layout.fragment_offers_tab, new OfferAdapter());
        // A freshly created view has no rows yet, so the flag is forced on and the following
        // onResume always loads.
        toBeReload = true;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (toBeReload) {
            // The flag is cleared before load() runs, so a second resume does not start a
            // duplicate request while the first is still pending.
            toBeReload = false;
            load();
        }
    }

    @Override
    protected Call<GetOfferCoursesModel> listCall(String token) {
        // Always requests page 1 with PAGE_SIZE items, passing "android" as the platform argument.
        return JobswipeApplication.getWebservice().getOfferCourses(token, "android", 1, PAGE_SIZE);
    }

    @Override
    protected List<GetOfferCoursesModel.Result> itemsOf(GetOfferCoursesModel body) {
        return body.result;
    }

    @Override
    protected void reloadLater() {
        // This does not fetch anything now; the list is fetched again on the next onResume.
        toBeReload = true;
    }

    private class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.OfferViewHolder> {

        @NonNull
        @Override
        public OfferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new OfferViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_adap_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull OfferViewHolder holder, int position) {
            GetOfferCoursesModel.Result offer = items.get(position);
            holder.tvOfferTitle.setText(CommonUtil.fromHtml(offer.title));
            holder.tvOfferDesc.setText(offer.shortDescription == null ? "" : CommonUtil.fromHtml(offer.shortDescription));
            // A null linkText falls back to the label captured from the layout, not to whatever
            // text the recycled holder showed for its previous offer.
            holder.tvViewOffer.setText(offer.linkText != null ? offer.linkText : holder.defaultLinkText);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class OfferViewHolder extends RecyclerView.ViewHolder {
            final TextView tvOfferTitle, tvOfferDesc, tvViewOffer;
            final CharSequence defaultLinkText;

            OfferViewHolder(@NonNull View itemView) {
                super(itemView);
                tvOfferTitle = itemView.findViewById(R.id.tv_offer_title);
                tvOfferDesc = itemView.findViewById(R.id.tv_offer_desc);
                tvViewOffer = itemView.findViewById(R.id.tv_view_offer);
                // This is read before any bind overwrites the label, so it keeps the layout's
                // original text for later rows whose linkText is null.
                defaultLinkText = tvViewOffer.getText();
                // The row is looked up at click time through getAdapterPosition, so the URL
                // follows the holder's current binding rather than the offer it was created for.
                View.OnClickListener open = v -> CommonUtil.openChromeCustomTab(getActivity(), items.get(getAdapterPosition()).trackingUrl);
                itemView.setOnClickListener(open);
                tvViewOffer.setOnClickListener(open);
            }
        }
    }
}
