/*
 * Lists the user's messages from the web service in a RecyclerView, drawing read and unread ones
 * differently, and shows an empty-state line with a button back to the job stack when there are
 * none. Two links depend on the stored user: one turns on job e-mails through the preferences
 * service and then asks HomeActivity to reload the user, the other opens the CV screen. Opening a
 * message launches MessageDetailActivity through a result launcher, and an OK result's action
 * string goes back to HomeActivity. Each network callback first checks that the view still exists,
 * since the binding belongs to it.
 */
package com.mirorex.jobswipe.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mirorex.jobswipe.JobswipeApplication;
import com.mirorex.jobswipe.model.MessagesModel;
import com.mirorex.jobswipe.model.ServerModel;
import com.mirorex.jobswipe.model.UserModel;
import com.mirorex.jobswipe.util.CommonUtil;
import com.mirorex.jobswipe.util.SharedPrefUtil;
import com.welnotro.jobswipe.R;
import com.welnotro.jobswipe.databinding.MessageFragmentBinding;
import com.welnotro.jobswipe.databinding.MessagesListItemBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The inbox behind the toolbar's envelope (and a "Messages" push or link): the user's messages,
 * read or unread, or the "no messages" line, with the email-alerts and CV links that the
 * envelope's count also stands for. A message opens MessageDetailActivity; the screen named in
 * its result is opened by HomeActivity.
 */
public class MessageFragment extends ParentFragment {

    private MessageFragmentBinding binding;
    private UserModel userModel;

    /**
     * Registered as a field so it exists before the fragment starts, as the result API needs; the
     * cast assumes the host is HomeActivity, as onViewCreated does too.
     */
    private final ActivityResultLauncher<Intent> messageDetail = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && getActivity() != null) {
                    ((HomeActivity) getActivity()).openMessageAction(result.getData().getAction());
                }
            });

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MessageFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HomeActivity home = (HomeActivity) requireActivity();
        home.showTitle(getString(R.string.title_messages));
        home.setMsgVisbility(false);
        // Records this screen under the name "Messages" through the analytics helper from the
        // parent class.
        analyticsHelper.trackFirebaseScreen(home, "Messages");
        // Read once per view; the links below and turnOnJobEmails use this copy.
        userModel = new Gson().fromJson(SharedPrefUtil.getString(home, "userDataJson"), UserModel.class);
        // The same conditions as the envelope's count (HomeFragment)
        binding.tvJobsViaEmail.setVisibility(Boolean.TRUE.equals(userModel.result.sendDailyEmails) ? View.GONE : View.VISIBLE);
        // The CV link shows when the URL is null or empty; the e-mail link above shows unless
        // sendDailyEmails is TRUE, so null counts as off.
        binding.tvUploadCvNow.setVisibility(userModel.result.cvFileUrl == null || userModel.result.cvFileUrl.isEmpty() ? View.VISIBLE : View.GONE);
        binding.tvJobsViaEmail.setOnClickListener(v -> turnOnJobEmails());
        binding.tvUploadCvNow.setOnClickListener(v -> home.openCvHolderFragment());
        binding.btGoToStack.setOnClickListener(v -> home.setJobSearchTabSelected());
        loadMessages();
    }

    private void loadMessages() {
        // The loader is hidden again in every callback path, as long as the view still exists.
        binding.pbLoader.setVisibility(View.VISIBLE);
        String token = SharedPrefUtil.getString(requireContext(), "userToken");
        JobswipeApplication.getWebservice().getUserMessages(token).enqueue(new Callback<MessagesModel>() {
            @Override
            public void onResponse(Call<MessagesModel> call, Response<MessagesModel> response) {
                // A reply after the view is gone is dropped, as binding then refers to destroyed
                // views.
                if (getView() == null) return;
                binding.pbLoader.setVisibility(View.GONE);
                // An expired token is handed to the application's handler instead of showing an
                // error.
                if (response.code() == 401) {
                    JobswipeApplication.handleTokenExpiry(requireActivity());
                } else if (response.isSuccessful() && response.body() != null && response.body().result != null) {
                    List<MessagesModel.MessageSummary> messages = response.body().result.messageSummaries;
                    binding.rvMessages.setAdapter(new MessagesAdapter(messages));
                    // An empty list shows the "no messages" line and the button back to the stack;
                    // otherwise both are hidden.
                    binding.tvLabelNoMessages.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
                    binding.btGoToStack.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    showError(getString(R.string.Error_General));
                }
            }

            @Override
            public void onFailure(Call<MessagesModel> call, Throwable t) {
                if (getView() == null) return;
                binding.pbLoader.setVisibility(View.GONE);
                showError(getString(R.string.Text_Connection_Issue));
            }
        });
    }

    /** The update of the first-login prompt's Allow: job emails and career opportunities on. */
    private void turnOnJobEmails() {
        UserModel.Result user = userModel.result;
        // The label reads "updating" while the request runs and is put back in both callbacks.
        binding.tvJobsViaEmail.setText(R.string.home_fragment_updating);
        String token = SharedPrefUtil.getString(requireContext(), "userToken");
        // Every stored preference is sent back as it is except the two passed as true, so the
        // update changes only those.
        JobswipeApplication.getWebservice().updatePreferences(token, user.emailOnShortlist, user.groupShortlistEmailsDaily, true,
                user.deleteExpiredShortlistings, user.allowAgentContacts, user.lookingForNewJob, true, user.appNotificationConsent)
                .enqueue(new Callback<ServerModel>() {
                    @Override
                    public void onResponse(Call<ServerModel> call, Response<ServerModel> response) {
                        if (getView() == null) return;
                        binding.tvJobsViaEmail.setText(R.string.home_fragment_email_new_jobs);
                        if (response.code() == 401) {
                            JobswipeApplication.handleTokenExpiry(requireActivity());
                        } else if (response.isSuccessful()) {
                            // Only a successful update hides the link; on failure it stays for
                            // another try.
                            binding.tvJobsViaEmail.setVisibility(View.GONE);
                            // the stored user is read again, as after the other screens' changes
                            if (HomeActivity.updateUserData != null) HomeActivity.updateUserData.sendEmptyMessage(0);
                        } else {
                            showError(getString(R.string.Error_General));
                        }
                    }

                    @Override
                    public void onFailure(Call<ServerModel> call, Throwable t) {
                        if (getView() == null) return;
                        binding.tvJobsViaEmail.setText(R.string.home_fragment_email_new_jobs);
                        showError(getString(R.string.Text_Connection_Issue));
                    }
                });
    }

    private void showError(String message) {
        // The OK button just dismisses the alert.
        CommonUtil.buildAlertDialog(getActivity(), getString(R.string.Popup_Title_Alert), message,
                getString(R.string.Button_OK), true, (DialogInterface dialog, int which) -> dialog.dismiss()).show();
    }

    /**
     * Holds the list from one server reply; a reload replaces the whole adapter.
     */
    private class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.Holder> {
        private final List<MessagesModel.MessageSummary> messages;

        MessagesAdapter(List<MessagesModel.MessageSummary> messages) {
            this.messages = messages;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(MessagesListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            MessagesModel.MessageSummary message = messages.get(position);
            // Only TRUE counts as read; a null flag draws the message as unread.
            boolean read = Boolean.TRUE.equals(message.messageRead);
            MessagesListItemBinding row = holder.row;
            row.messageTitle.setText(message.title);
            row.messageTitleUnread.setText(message.title);
            // Each row has a read and an unread title and divider, and exactly one of each pair is
            // visible.
            row.messageTitle.setVisibility(read ? View.VISIBLE : View.GONE);
            row.messageTitleUnread.setVisibility(read ? View.GONE : View.VISIBLE);
            row.dividerRead.setVisibility(read ? View.VISIBLE : View.GONE);
            row.dividerUnread.setVisibility(read ? View.GONE : View.VISIBLE);
            row.ivReadStatus.setImageResource(read ? R.drawable.ic_message_read : R.drawable.ic_message_unread);
            row.messageDate.setText(day(message.createdOn));
            row.getRoot().setOnClickListener(v -> {
                // shown as read when the user comes back
                message.messageRead = true;
                // The row's current position is looked up at click time rather than the one it was
                // bound at.
                notifyItemChanged(holder.getAdapterPosition());
                // The detail screen gets only the message id.
                messageDetail.launch(new Intent(getActivity(), MessageDetailActivity.class)
                        .putExtra("messageID", message.userMessageId));
            });
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final MessagesListItemBinding row;

            Holder(MessagesListItemBinding row) {
                super(row.getRoot());
                this.row = row;
            }
        }
    }

    /** The day of a server date, as the message screen shows it. */
    private static String day(String createdOn) {
        try {
            // Only the part before "T" is parsed, so any time of day is dropped; the parsed date
            // is then formatted with the message screen's pattern.
            return MessageDetailActivity.SIMPLE_DATE_FORMAT.format(
                    new SimpleDateFormat(MessageDetailActivity.DATE_FORMAT_DMY).parse(createdOn.split("T")[0]));
        } catch (ParseException e) {
            // An unparseable date leaves the row's date empty.
            return "";
        }
    }
}
