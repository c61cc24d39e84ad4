/*
 * The fragment keeps the followed companies in one list. The tag view mirrors that list position
 * by position, and both the cross and the search dialog change them together before saveCompanies
 * sends the whole list. The search dialog loads nearby company names once and filters them locally
 * as the user types. The stored profile is rewritten only after the server accepts a change.
 */
package com.mirorex.jobswipe.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mirorex.jobswipe.JobswipeApplication;
import com.mirorex.jobswipe.model.CompaniesModel;
import com.mirorex.jobswipe.model.ServerModel;
import com.mirorex.jobswipe.model.UserModel;
import com.mirorex.jobswipe.util.SharedPrefUtil;
import com.welnotro.jobswipe.R;

import java.util.ArrayList;
import java.util.List;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

/**
 * The companies the company search (search3) follows: each is a tag whose cross removes it; "Add"
 * opens a search over the companies with jobs near the user, where a tap (or Add for the typed
 * name) follows one. Every change is saved at once; closing the dialog reloads the company tab.
 */
public class CompaniesModalFragment extends DialogFragment {

    private String openedFrom;
    /**
     * Only list of followed names; tag positions in tcCompaniesName match its indexes, which
     * onTagCrossClick relies on.
     */
    private final List<String> companies = new ArrayList<>();
    private TagContainerLayout tcCompaniesName;
    private ProgressBar pbLoader;

    public CompaniesModalFragment(String openedFrom) {
        this.openedFrom = openedFrom;
    }

    /**
     * The system re-creates a DialogFragment through its no-argument constructor. After that,
     * openedFrom is null.
     */
    public CompaniesModalFragment() {
    }

    @Override
    public int getTheme() {
        return R.style.FullScreenDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_companies, container, false);
        tcCompaniesName = view.findViewById(R.id.tc_companies_name);
        pbLoader = view.findViewById(R.id.pb_loader);
        TextView tvAddCompanies = view.findViewById(R.id.tv_add_companies);
        // Seeds the list from the company list in the stored profile. With no stored profile, or
        // no list in it, the dialog starts empty.
        UserModel userModel = new Gson().fromJson(SharedPrefUtil.getString(getActivity(), "userDataJson"), UserModel.class);
        if (userModel != null && userModel.result != null && userModel.result.search3Companies != null) {
            companies.addAll(userModel.result.search3Companies);
        }
        tcCompaniesName.setTags(companies);
        tcCompaniesName.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
            }

            @Override
            public void onTagLongClick(int position, String text) {
            }

            @Override
            public void onTagCrossClick(int position) {
                // The list and the tag view drop the same index, so both stay in step for the next
                // cross tap.
                companies.remove(position);
                tcCompaniesName.removeTag(position);
                saveCompanies();
            }
        });
        tvAddCompanies.setOnClickListener(v -> showCompanySearch());
        return view;
    }

    private void addCompany(String name) {
        String trimmed = name.trim();
        // Input is trimmed first, so " Acme " is added as "Acme". Blank input is ignored, and so
        // is a name already followed. The contains check is exact, so "acme" would still be added
        // next to "Acme".
        if (trimmed.isEmpty() || companies.contains(trimmed)) return;
        companies.add(trimmed);
        tcCompaniesName.addTag(trimmed);
        saveCompanies();
    }

    private void saveCompanies() {
        pbLoader.setVisibility(View.VISIBLE);
        String token = SharedPrefUtil.getString(getActivity(), "userToken");
        // The full current list is sent each time, so removing the last company sends an empty
        // array.
        JobswipeApplication.getWebservice().UpdateCompany(token, companies.toArray(new String[0]), "android")
                .enqueue(new retrofit2.Callback<ServerModel>() {
                    @Override
                    public void onResponse(retrofit2.Call<ServerModel> call, retrofit2.Response<ServerModel> response) {
                        // The answer may come after the dialog has closed. Without this check,
                        // getActivity() would be null and the views detached.
                        if (!isAdded()) return;
                        pbLoader.setVisibility(View.GONE);
                        if (response.code() == 401) {
                            JobswipeApplication.handleTokenExpiry(getActivity());
                        } else if (response.isSuccessful()) {
                            // After success the stored profile's company list is replaced with a
                            // copy of the current list, so the next open of this dialog and other
                            // readers see the change. On an error or a failed call the local list
                            // and tags keep the edit, but the stored profile stays as it was.
                            UserModel userModel = new Gson().fromJson(SharedPrefUtil.getString(getActivity(), "userDataJson"), UserModel.class);
                            if (userModel != null && userModel.result != null) {
                                userModel.result.search3Companies = new ArrayList<>(companies);
                                SharedPrefUtil.put(getActivity(), "userDataJson", new Gson().toJson(userModel));
                            }
                        } else {
                            Toast.makeText(getActivity(), R.string.Error_General, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<ServerModel> call, Throwable t) {
                        if (!isAdded()) return;
                        pbLoader.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), R.string.Text_Connection_Issue, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showCompanySearch() {
        final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_list_companies);
        final EditText etListSearch = dialog.findViewById(R.id.et_list_search);
        RecyclerView rvListSearch = dialog.findViewById(R.id.rv_list_search);
        TextView tvAdd = dialog.findViewById(R.id.tv_add);
        rvListSearch.setLayoutManager(new LinearLayoutManager(getActivity()));
        // nearby holds every name the server returned; shown is the filtered subset that the
        // adapter draws.
        final List<String> nearby = new ArrayList<>();
        final List<String> shown = new ArrayList<>();
        final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.country_city_item, parent, false);
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TextView name = holder.itemView.findViewById(R.id.tvItem);
                name.setText(shown.get(position));
                holder.itemView.setOnClickListener(v -> {
                    // The position is read at click time rather than from bind, because filtering
                    // can move rows after they were bound.
                    addCompany(shown.get(holder.getAdapterPosition()));
                    dialog.dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return shown.size();
            }
        };
        rvListSearch.setAdapter(adapter);
        etListSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Case-insensitive substring filter over the full nearby list. An empty query
                // matches every name, and "bank" matches "Big Bank Ltd".
                shown.clear();
                for (String company : nearby) {
                    if (company.toLowerCase().contains(s.toString().toLowerCase())) shown.add(company);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Adds whatever was typed, even if it is not in the nearby list; addCompany still drops
        // blanks and duplicates.
        tvAdd.setOnClickListener(v -> {
            addCompany(etListSearch.getText().toString());
            dialog.dismiss();
        });
        String token = SharedPrefUtil.getString(getActivity(), "userToken");
        // The names arrive after the dialog is already usable. The filter is therefore reapplied
        // with whatever the user has typed so far, and a failed or empty answer leaves the list
        // empty with typed Add still working.
        JobswipeApplication.getWebservice().getNearbyCompaniesJobs(token, "android", 1, 100)
                .enqueue(new retrofit2.Callback<CompaniesModel>() {
                    @Override
                    public void onResponse(retrofit2.Call<CompaniesModel> call, retrofit2.Response<CompaniesModel> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().result != null
                                && response.body().result.companies != null) {
                            for (CompaniesModel.Result.Companies company : response.body().result.companies) {
                                nearby.add(company.name);
                            }
                            shown.clear();
                            String query = etListSearch.getText().toString().toLowerCase();
                            for (String name : nearby) {
                                if (name.toLowerCase().contains(query)) shown.add(name);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<CompaniesModel> call, Throwable t) {
                    }
                });
        dialog.show();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // On close, empty message 0 goes to the company tab's static handler, when one is set, so
        // that the tab reloads. This runs however the dialog is dismissed.
        if (CompanyTabFragment.updateUserModel != null) {
            CompanyTabFragment.updateUserModel.sendEmptyMessage(0);
        }
    }
}
