/*
 * Static helpers that screens call directly for dialogs, text styling, date formatting, location
 * labels, file and browser intents, push registration and small preference-backed settings. There
 * are no instances; the class-level state is the static push observer and values kept through
 * SharedPrefUtil. The "userSelections" JSON is written whole by saveUserSelectionsDefaults, then
 * rewritten by updateUserSelection and read by getSelectedDateFilter, so the defaults must be
 * saved first. The shortlist counter kept by incrementShortlistCounter decides when
 * checkReviewStatus opens the review popup. Push setup in subscribeForPush leads to
 * callSetNotificationToken, which reports the player id to the backend.
 */
package com.mirorex.jobswipe.util;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Address;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import com.welnotro.jobswipe.R;
import com.bumptech.glide.Glide;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;
import com.onesignal.OSSubscriptionObserver;
import com.onesignal.OneSignal;
import com.squareup.picasso.Picasso;
import com.mirorex.jobswipe.JobswipeApplication;
import com.mirorex.jobswipe.model.ConfigModel;
import com.mirorex.jobswipe.model.InternetCheck;
import com.mirorex.jobswipe.model.ServerModel;
import com.mirorex.jobswipe.model.UserModel;
import com.mirorex.jobswipe.network.JobSwipeAPIClient;
import com.mirorex.jobswipe.ui.ApplyJobActivity;
import com.mirorex.jobswipe.ui.ApplyShortlistJob;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommonUtil {

    /**
     * Log tag used by the diagnostic log calls below.
     */
    private static final String TAG = "CommonUtil";
    private static InternetCheck mInternetCheck;
    /**
     * Observer registered by the latest subscribeForPush call; held statically so a later call can
     * unregister it before adding its own.
     */
    private static OSSubscriptionObserver mSubscriptionObserver;

    /**
     * Builds a single-button dialog but does not show it; the caller calls show(). The label is
     * normalised by capitalizeFirstCharOfEachWord, so "RETRY now" becomes "Retry Now".
     */
    public static AlertDialog buildAlertDialog(Context context, String title, String message, String positiveButtonName, boolean isCancelable, DialogInterface.OnClickListener dialogInterfaceOnClickListener) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setMessage(message);
        alertDialog.setTitle(title);
        alertDialog.setCancelable(isCancelable);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, capitalizeFirstCharOfEachWord(positiveButtonName), dialogInterfaceOnClickListener);

        return alertDialog;
    }

    /**
     * Two-button variant; both buttons share one listener, which must tell them apart by the
     * `which` argument (BUTTON_POSITIVE or BUTTON_NEGATIVE), as callSetNotificationToken's retry
     * dialog does.
     */
    public static AlertDialog buildAlertDialog(Context context, String title, String message, String positiveButtonName, String negativeButtonName, boolean isCancelable, DialogInterface.OnClickListener dialogInterfaceOnClickListener) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setMessage(message);
        alertDialog.setTitle(title);
        alertDialog.setCancelable(isCancelable);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, capitalizeFirstCharOfEachWord(positiveButtonName), dialogInterfaceOnClickListener);
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, capitalizeFirstCharOfEachWord(negativeButtonName), dialogInterfaceOnClickListener);

        return alertDialog;
    }

    /**
     * Same as the two-button builder except the labels are used exactly as passed, with no
     * per-word capitalisation, so mixed-case wording is preserved.
     */
    public static AlertDialog buildAlertDialogShortlist(Context context, String title, String message, String positiveButtonName, String negativeButtonName, boolean isCancelable, DialogInterface.OnClickListener dialogInterfaceOnClickListener) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setMessage(message);
        alertDialog.setTitle(title);
        alertDialog.setCancelable(isCancelable);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, positiveButtonName, dialogInterfaceOnClickListener);
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, negativeButtonName, dialogInterfaceOnClickListener);

        return alertDialog;
    }

    /**
     * Classifies a failure as network-related by its own type only; a wrapped cause is not
     * inspected. Gson's MalformedJsonException counts too, so a truncated or non-JSON body is
     * treated like a lost connection. Null returns false.
     */
    public static boolean isNetworkException(Throwable throwable) {
        return throwable != null
                && (throwable instanceof UnknownHostException
                || throwable instanceof ConnectException
                || throwable instanceof SocketTimeoutException
                || throwable instanceof MalformedJsonException);
    }

    /**
     * Divides by the system display density and truncates: at density 2.75, 100 px gives 36.36,
     * returned as 36.
     */
    public static int pxToDp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Multiplies by the system display density and truncates: at density 2.75, 16 dp gives 44 px.
     * Both conversions use the system resources rather than any app-level configuration.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Full display height in pixels from the system metrics.
     */
    public static int deviceHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int deviceWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }


    /**
     * API 24 and later need a mode flag; the legacy mode keeps the older paragraph spacing, so
     * output matches what the single-argument form gives on older devices.
     */
    public static Spanned fromHtml(String html) {
        Spanned result;
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }

    /**
     * Parses a timestamp such as "1990-05-12T08:30:00" and returns only its year, "1990". Text
     * that cannot be parsed returns the literal "Date Formatting Error" instead of throwing, so
     * callers must not treat the result as always numeric.
     */
    public static String getBirthYear(String birthDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date date = null;
        String birthYear = "Date Formatting Error";
        try {
            date = sdf.parse(birthDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            birthYear = String.valueOf(cal.get(Calendar.YEAR));
            return birthYear;
        } catch (ParseException e) {
            return birthYear;
        }
    }

    /**
     * Inverse of getBirthYear: "1990" gives January 1st of that year. Only day, month and year are
     * set, so the time part is the current time of day. A non-numeric year throws
     * NumberFormatException, which is not caught here.
     */
    public static String getBirthDate(String birthYear) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, 0);
        cal.set(Calendar.YEAR, Integer.parseInt(birthYear));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        return sdf.format(cal.getTime());
    }

    /**
     * Reorders the given list in place and returns the same list, so it must be mutable. Each
     * country code must be non-null. Example: [FR, US, DE, UK] has US at 1 and UK at 3; UK is
     * removed first, then US, leaving [FR, DE]; inserting US then UK at index 0 gives [UK, US, FR,
     * DE]. UK always ends up first when both exist.
     */
    public static List<ConfigModel.Result.Country> putUsaUkOnTop(List<ConfigModel.Result.Country> countryList) {
        ConfigModel.Result.Country usCountry = null, ukCountry = null;
        int positionUs = -1, positionUk = -1;
        for (int i = 0; i < countryList.size(); i++) {
            ConfigModel.Result.Country country = countryList.get(i);
            // Matching is against the country code, ignoring case. If a code appears twice, the
            // last occurrence wins.
            if (country.code.equalsIgnoreCase("US")) {
                positionUs = i;
                usCountry = country;
            }
            if (country.code.equalsIgnoreCase("UK")) {
                positionUk = i;
                ukCountry = country;
            }
        }
        // The higher index is removed first so the lower one stays valid. An absent code keeps
        // position -1 and is skipped.
        if (positionUs > positionUk) {
            countryList.remove(positionUs);
            if (positionUk != -1) countryList.remove(positionUk);
        } else if (positionUk != -1) {
            countryList.remove(positionUk);
            if (positionUs != -1) countryList.remove(positionUs);
        }
        // US is inserted first and UK second, both at index 0, which pushes US to index 1.
        if (usCountry != null) countryList.add(0, usCountry);
        if (ukCountry != null) countryList.add(0, ukCountry);
        return countryList;
    }

    /**
     * Turns the first occurrence of targetWord into a clickable, coloured span. If the word is
     * absent, indexOf gives -1, setSpan rejects the range, the exception is caught, and the text
     * comes back without a link. An empty mainString also returns no span.
     */
    public static SpannableString stylizeLinkInText(String mainString, String targetWord, int color, boolean withUnderLine, Runnable clickSpanAction) {
        SpannableString spannableString = new SpannableString(mainString);
        try {
            ClickableSpan clickableSpan = null;
            int startIndex = mainString.indexOf(targetWord);
            int endIndex = startIndex + targetWord.length();
            if (spannableString.length() > 0) {
                clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        clickSpanAction.run();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(color);
                        ds.setUnderlineText(withUnderLine);
                        if ((targetWord.contains("(") && mainString.contains(")"))) {
                            ds.setTypeface(ResourcesCompat.getFont(FacebookSdk.getApplicationContext(), R.font.open_sans_regular));
                        }
                    }
                };
                spannableString.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableString;
    }

    /**
     * Same as the String overload, but starting from an existing SpannableString whose spans are
     * copied, so calls can be chained to link several words in one text.
     */
    public static SpannableString stylizeLinkInText(SpannableString mainSpannable, String targetWord, int color, boolean withUnderLine, Runnable clickSpanAction) {
        SpannableString spannableString = new SpannableString(mainSpannable);
        try {
            ClickableSpan clickableSpan = null;
            int startIndex = mainSpannable.toString().indexOf(targetWord);
            int endIndex = startIndex + targetWord.length();
            if (spannableString.length() > 0) {
                clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        clickSpanAction.run();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(color);
                        ds.setUnderlineText(withUnderLine);
                        if ((targetWord.contains("(") && mainSpannable.toString().contains(")"))) {
                            ds.setTypeface(ResourcesCompat.getFont(FacebookSdk.getApplicationContext(), R.font.open_sans_regular));
                        }
                    }
                };
                spannableString.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableString;
    }

    /**
     * Returns the text from just after the first opening bracket to just before the last closing
     * one: "Pay (per hour) (gross)" with "(" gives "per hour) (gross". A missing closing bracket
     * or null input makes substring or switch throw and returns "". A missing opening bracket
     * gives index 0, so "abc]" yields "abc". Unrecognised firstChar returns "".
     */
    public static String getStringBetweenSpecialChars(String stringToArrange, String firstChar) {
        try {
            String arrangedString = "";
            switch (firstChar) {
                case "[":

                    arrangedString = stringToArrange.substring(stringToArrange.indexOf("[") + 1, stringToArrange.lastIndexOf("]"));
                    break;
                case "(":

                    arrangedString = stringToArrange.substring(stringToArrange.indexOf("(") + 1, stringToArrange.lastIndexOf(")"));
                    break;
                case "{":

                    arrangedString = stringToArrange.substring(stringToArrange.indexOf("{") + 1, stringToArrange.lastIndexOf("}"));
                    break;
                case "<":

                    arrangedString = stringToArrange.substring(stringToArrange.indexOf("<") + 1, stringToArrange.lastIndexOf(">"));
                    break;
            }
            return arrangedString;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Builds, without launching, a view intent for a CV whose path lacks an extension; the
     * extension is taken from fileName and appended to filePath.
     */
    public static Intent buildOpenCvIntent(String filePath, String fileName) {
        // View intent limited to the supported CV document types
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // setData clears the type, so the type is applied again together with the data URI,
        // alongside the MIME filter extra.
        intent.setType("*/*");
        // Accepted CV types: DOCX, DOC, PDF and plain text.
        String[] mimeTypes = {"application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/msword", "application/pdf", "text/plain"};
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        String fileExt = getExtension(fileName);
        // Example: filePath "/docs/cv" with fileName "resume.v2.pdf" takes "pdf" and gives
        // "/docs/cv.pdf".
        Uri selectedUri = Uri.parse(filePath + "." +fileExt);
        intent.setDataAndType(selectedUri, "*/*");
        Log.e(TAG, "buildOpenCvIntent: " +filePath + "." +fileExt );
        return intent;

    }

    /**
     * Delegates the download to JobSwipeAPIClient and adapts its two callbacks to
     * CVDownloadListener. The lambdas return Unit.INSTANCE because the client expects Kotlin
     * function types that return a value. Success forwards the saved File; failure forwards only
     * the error message.
     */
    public static void downloadCV(Context context, String userId, String resumeId, CVDownloadListener downloadListener) {
        JobSwipeAPIClient jobSwipeAPIClient = new JobSwipeAPIClient();
        jobSwipeAPIClient.downloadCV(context, userId, resumeId, context.getString(R.string.Text_CV),
                savedFile -> {
                    Log.i(TAG, "Downloaded user CV to " + savedFile.getAbsolutePath());
                    downloadListener.success(savedFile);
                    return Unit.INSTANCE;
                },
                errorResponse -> {
                    Log.i(TAG, "Unable to request user CV to " + errorResponse.message);
                    downloadListener.failed(errorResponse.message);
                    return Unit.INSTANCE;
                }
        );
    }

    /**
     * Opens a local file in another app through a content URI from the app's FileProvider
     * authority. The read-grant flag lets the receiving app open that URI. No MIME type is set, so
     * the system chooses a handler from the URI alone. With no handler, a toast is shown rather
     * than crashing.
     */
    public static void startFileViewIntent(Context context, File file) {
        try {
            Uri uri = FileProvider.getUriForFile(context, "com.welnotro.jobswipe.provider", file);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setData(uri);
            context.startActivity(intent);
        } catch (IllegalStateException ise) {
            Log.e("File Selector", "The selected file can't be shared: " + file.toString(), ise);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No app found that can open the file", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Splits on literal dots and returns the last segment: "a.b.docx" gives "docx"; a name with no
     * dot gives null.
     */
    private static String getExtension(String fileName) {
        String[] split = fileName.split("\\.");
        if (split != null && split.length > 1) {
            return split[split.length - 1];
        }
        return null;
    }

    /**
     * Formats today as day with English ordinal suffix, short month name and year. The suffix is
     * chosen from the day's digits, checking 11, 12 and 13 first so they get "th": day 21 gets
     * "st", day 12 gets "th". Month names follow the default locale, which changeLang can alter.
     */
    public static String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat myFormat = new SimpleDateFormat("d");
        String dd = myFormat.format(new Date());
        SimpleDateFormat simpleDateFormat;
        if (dd.endsWith("1") && !dd.endsWith("11"))
            simpleDateFormat = new SimpleDateFormat("d'st' MMM yyyy");
        else if (dd.endsWith("2") && !dd.endsWith("12"))
            simpleDateFormat = new SimpleDateFormat("d'nd' MMM yyyy");
        else if (dd.endsWith("3") && !dd.endsWith("13"))
            simpleDateFormat = new SimpleDateFormat("d'rd' MMM yyyy");
        else
            simpleDateFormat = new SimpleDateFormat("d'th' MMM yyyy");
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Enables push, links the device to the app's user id, then replaces any earlier observer with
     * a new one. Each subscription change that carries a player id sends it to the backend through
     * callSetNotificationToken.
     */
    public static void subscribeForPush(String jobSwipeUserId, Context context) {
        OneSignal.disablePush(false);
        OneSignal.setExternalUserId(jobSwipeUserId);

        // Only the observer from the latest call is kept, so token uploads do not repeat for
        // each state change.
        if (mSubscriptionObserver != null) {
            OneSignal.removeSubscriptionObserver(mSubscriptionObserver);
        }
        mSubscriptionObserver = stateChanges -> {
            String oneSignalUserId = stateChanges.getTo().getUserId();
            if (oneSignalUserId != null) {
                CommonUtil.callSetNotificationToken(context, oneSignalUserId);
            }
            Log.e(TAG, "subscribeForPush: " + stateChanges.getTo().toJSONObject());
        };
        OneSignal.addSubscriptionObserver(mSubscriptionObserver);
    }

    /**
     * Turns push off and removes the "userId" tag; the observer from subscribeForPush stays
     * registered.
     */
    public static void unsubscribeFromPush() {
        OneSignal.disablePush(true);
        OneSignal.deleteTag("userId");
    }

    /**
     * Sends the push player id to the backend with the stored "userToken" and the platform string
     * "android". A successful response sets the "isPlayerIDSent" preference.
     */
    public static void callSetNotificationToken(Context context, final String oneSignalPlayerId) {
        Log.e(TAG, "callSetNotificationToken: " + oneSignalPlayerId);
        String token = SharedPrefUtil.getString(FacebookSdk.getApplicationContext(), "userToken");
        // The call is asynchronous; both callbacks run later on Retrofit's callback thread, so the
        // context passed in must still be usable then.
        JobswipeApplication.getWebservice().setNotificationToken(token, "android", oneSignalPlayerId).enqueue(new Callback<ServerModel>() {
            @Override
            public void onResponse(Call<ServerModel> call, Response<ServerModel> response) {
                if (response.isSuccessful()) {
                    SharedPrefUtil.put(context, "isPlayerIDSent", true);
                } else {
                    String errorString = context.getString(R.string.Error_General);
                    try {
                        errorString = new Gson().fromJson(response.errorBody().string(), ServerModel.class).message;
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.d(TAG, "Error occurred while parsing error response" + e);
                    }
                }
            }

            @Override
            public void onFailure(Call<ServerModel> call, Throwable t) {
                // On a transport failure the dialog text is picked by connectivity: no connection,
                // then a slow one, otherwise a general error.
                String message;
                String title;
                if (!Connectivity.isConnected(context)) {
                    Log.e(TAG, "onFailure: internet not available");
                    message = context.getString(R.string.Text_Connection_Issue);
                    title = context.getString(R.string.Popup_Title_Connection_Issue);
                } else if (!Connectivity.isConnectedFast(context)) {
                    Log.e(TAG, "onFailure: poor network");
                    message = context.getString(R.string.Text_Poor_Connection_Issue);
                    title = context.getString(R.string.Popup_Title_Connection_Issue);
                } else {
                    Log.e(TAG, "onFailure: something wrong");
                    message = context.getString(R.string.Error_General);
                    title = context.getString(R.string.Popup_Title_Error);
                }

                // Retry calls this method again with the same id, so the user can retry as many
                // times as they like; Cancel only dismisses.
                AlertDialog alertDialog = buildAlertDialog(context, title, message, context.getResources().getString(R.string.Button_Retry), context.getResources().getString(R.string.Button_Cancel), true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (which == AlertDialog.BUTTON_POSITIVE) {
                            callSetNotificationToken(context, oneSignalPlayerId);
                        }
                    }
                });
                alertDialog.show();
            }
        });
    }

    /**
     * Picks the most specific label available, in this order: locality with postcode, sub-admin
     * area with postcode, locality, sub-admin area, postcode, admin area. Fields holding the
     * literal text "null" count as missing. Admin area alone is skipped for the United Kingdom. If
     * nothing applies, a "my location" label with today's date is returned.
     */
    public static String getLocationName(Context context, Address address) {
        String countryName = address.getCountryName();
        if (address.getPostalCode() != null
                && !address.getPostalCode().equals("null")
                && address.getLocality() != null
                && !address.getLocality().equals("null")) {
            // Example: locality "Leeds" and postcode "LS1 4AP" give "Leeds LS1".
            return address.getLocality() + " " + removeSpaceFromPostalCode(address.getPostalCode());
        } else if (address.getSubAdminArea() != null
                && !address.getSubAdminArea().equals("null")
                && address.getPostalCode() != null
                && !address.getPostalCode().equals("null")) {
            return address.getSubAdminArea() + " " + removeSpaceFromPostalCode(address.getPostalCode());
        } else if (address.getLocality() != null
                && !address.getLocality().equals("null")) {
            return address.getLocality();
        } else if (address.getSubAdminArea() != null
                && !address.getSubAdminArea().equals("null")) {
            return address.getSubAdminArea();
        } else if (address.getPostalCode() != null
                && !address.getPostalCode().equals("null")) {
            return removeSpaceFromPostalCode(address.getPostalCode());
        } else if (address.getAdminArea() != null
                && !address.getAdminArea().equals("null")
                && !countryName.equalsIgnoreCase("United Kingdom")) {
            return address.getAdminArea();
        } else {
            return context.getString(R.string.all_my_location_label) + " " + getCurrentDate();
        }
    }

    /**
     * Keeps only the part before the first space: "SW1A 1AA" gives "SW1A", while "90210" is
     * returned unchanged. A null postcode throws; getLocationName checks for null before calling.
     */
    public static String removeSpaceFromPostalCode(String postalCode) {
        int indexOfSpace = postalCode.indexOf(" ");
        if (indexOfSpace != -1) {
            return postalCode.substring(0, postalCode.indexOf(" "));
        }
        return postalCode;
    }

    public static String getAndroidOs() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Long toast telling the user the session has expired; it only informs and does not sign the
     * user out.
     */
    public static void showSessionExpiredToast(Context context) {
        Toast.makeText(context, context.getString(R.string.all_dialog_msg_session_expired), Toast.LENGTH_LONG).show();
    }

    /**
     * Stricter than isConnectivityAvailable: the active network must exist and report connected.
     * Context must be non-null.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Resets the stored selections: tab 0 and every date type "0", all stored as strings. It must
     * run before updateUserSelection or getSelectedDateFilter, which both parse this JSON.
     */
    public static void saveUserSelectionsDefaults(Context context) {
        JSONObject userSelections = null;
        try {
            userSelections = new JSONObject();
            userSelections.put("selectedTab", String.valueOf(0));
            userSelections.put("occupationDateType", String.valueOf(0));
            userSelections.put("keyboardDateType", String.valueOf(0));
            userSelections.put("hourlyDateType", String.valueOf(0));
            userSelections.put("companyDateType", String.valueOf(0));
            userSelections.put("relatedDateType", String.valueOf(0));
            Log.e(TAG, "saveUserSelectionsDefaults: " + userSelections.toString());
            SharedPrefUtil.put(context, "userSelections", userSelections.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static String getUserselection(Context context) {
        return SharedPrefUtil.getString(context, "userSelections");
    }

    /**
     * Maps a category to its tab and date-type key, case-insensitively: occupation 0, keyword 1
     * (stored under "keyboardDateType"), hourly 2, company 3, related 4. An unknown category
     * rewrites the JSON unchanged. If the stored text is not valid JSON, the JSONException is
     * caught and nothing is written.
     */
    public static void updateUserSelection(Context context, String category, String dateType) {
        JSONObject userSelections = null;
        try {
            userSelections = new JSONObject(SharedPrefUtil.getString(context, "userSelections"));

            if(category.equalsIgnoreCase("occupation")){
                // selectedTab is written as a number here but as a string in the defaults;
                // getString in getSelectedDateFilter reads both forms.
                userSelections.put("selectedTab", 0);
                userSelections.put("occupationDateType", dateType);
            }else if(category.equalsIgnoreCase("keyword")){
                userSelections.put("selectedTab", 1);
                userSelections.put("keyboardDateType", dateType);
            }else if(category.equalsIgnoreCase("hourly")){
                userSelections.put("selectedTab", 2);
                userSelections.put("hourlyDateType", dateType);
            }else if(category.equalsIgnoreCase("company")){
                userSelections.put("selectedTab", 3);
                userSelections.put("companyDateType", dateType);
            }else if(category.equalsIgnoreCase("related")){
                userSelections.put("selectedTab", 4);
                userSelections.put("relatedDateType", dateType);
            }

            Log.e(TAG, "updateUserSelection: " + userSelections.toString());
            SharedPrefUtil.put(context, "userSelections", userSelections.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores which shortlist tab a deep link should open, for a later read by
     * getDeeplinkShortlistTabSelection.
     */
    public static void setDeeplinkShortlistTabSelection(Context context, String shortlistTabSelection) {
        SharedPrefUtil.put(context, "shortlistTabSelection", shortlistTabSelection);
    }

    public static String getDeeplinkShortlistTabSelection(Context context) {
        return SharedPrefUtil.getString(context, "shortlistTabSelection");
    }

    /**
     * Flag saying the app was opened from a deep link to messages.
     */
    public static void setDeeplinkToMessages(Context context, boolean isDeeplink){
        SharedPrefUtil.put(context, "deeplink_messages", isDeeplink);
    }

    public static Boolean wasDeeplinkedToMessages(Context context){
        return SharedPrefUtil.getBoolean(context, "deeplink_messages");
    }

    /**
     * Returns the stored value for key as a string, or "" when the key is missing or the stored
     * JSON cannot be parsed.
     */
    public static String getSelectedDateFilter(Context context, String key) {
        String value = "";
        JSONObject userSelections = null;
        try {
            userSelections = new JSONObject(SharedPrefUtil.getString(context, "userSelections"));
            value =  userSelections.getString(key);
            Log.e(TAG, "getSelectedDateFilter: " + userSelections.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * On API 24 and later the first locale in the user's preference list is used; earlier versions
     * expose only one locale.
     */
    public static Locale getDeviceLanguage(Context context) {
        Locale deviceLanguage;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            deviceLanguage = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            deviceLanguage = context.getResources().getConfiguration().locale;
        }
        Log.e(TAG, "getDeviceLanguage: " + deviceLanguage );
        return deviceLanguage;
    }

    /**
     * Read, add one, write back; the count starts from 0 when never set. checkReviewStatus
     * compares this count against fixed thresholds.
     */
    public static void incrementShortlistCounter(Context context) {
        int shortlistCount = getShortlistCount(context);
        shortlistCount = shortlistCount + 1;
        Log.e(TAG, "incrementShortlistCounter: shortlistCount --> " + shortlistCount );
        SharedPrefUtil.put(context, "shortlistCount", shortlistCount);
    }
    public static int getShortlistCount(Context context) {
        return SharedPrefUtil.getInt(context, "shortlistCount", 0);
    }

    /**
     * Converts with ceiling rounding so a short distance never shows as 0: 10 km gives 10 / 1.609
     * = 6.21, shown as "7" plus the localized miles label.
     */
    public static String getMilesFromKM(Resources resources, int distanceKM) {
        return String.valueOf((int) Math.ceil(distanceKM / 1.609f)) + " " + resources.getString(R.string.Text_Miles);
    }

    public static void showReviewPopup(Context context) {
        CustomReview customReview = new CustomReview(context);
        customReview.showRatingPopUp();
    }

    /**
     * Custom tab with the primary colour toolbar, a share item and the page title; any launch
     * failure, such as a malformed URL or no browser to handle it, is caught and only printed.
     */
    public static void openChromeCustomTab(Context context, String urlString) {
        try {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary));
            builder.addDefaultShareMenuItem();
            builder.setShowTitle(true);
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.launchUrl(context, Uri.parse(urlString));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs after an application. Users whose country is not "uk" and who have not submitted
     * feedback see the review popup when the shortlist count is exactly 5, 10 or 20. Every other
     * case closes the current screen instead, if it is one of the two apply activities. Only the
     * code "uk" in any case is matched here, not the longer names isUnitedKingdom accepts.
     */
    public static void checkReviewStatus(Context context, UserModel userDetailsModel) {

        if (userDetailsModel == null)
            return;

        // result and result.country must be non-null once userDetailsModel is present.
        if (!userDetailsModel.result.country.equalsIgnoreCase("uk") && !SharedPrefUtil.getBoolean(context, "isFeedbackSubmitted")) {
            if (getShortlistCount(context) == 5 || getShortlistCount(context) == 10 || getShortlistCount(context) == 20)
                showReviewPopup(context);
            else {
                if (context != null) {
                    if (context instanceof ApplyShortlistJob)
                        ((ApplyShortlistJob) context).onBackPressed();
                    else if (context instanceof ApplyJobActivity)
                        ((ApplyJobActivity) context).onBackPressed();
                }
            }
        } else {
            if (context != null) {
                if (context instanceof ApplyShortlistJob)
                    ((ApplyShortlistJob) context).onBackPressed();
                else if (context instanceof ApplyJobActivity)
                    ((ApplyJobActivity) context).onBackPressed();
            }
        }

    }


    /**
     * Decodes a fixed set of HTML entities in job text; any other entity is left as is.
     */
    public static String findAndReplace(String text) {
        String freeText = "";
        try {
            // The order matters: "&amp;" is replaced after the currency entities, so "&amp;pound;"
            // becomes "&pound;" rather than "£". The last pattern includes a trailing space, which
            // it consumes. A null text is caught and returns "".
            freeText = text.replace("&nbsp;", " ")
                    .replace("&pound;", "£")
                    .replace("&euro;", "€")
                    .replace("&dollar;", "$")
                    .replace("&amp;", "&")
                    .replace("&quot;", "\"")
                    .replace("&lt;", "<")
                    .replace("&gt;", ">")
                    .replace("&#39;", "'")
                    .replace("&#163; ", "£");
        } catch (Exception e) {
            freeText = "";
            e.printStackTrace();
        }
        return freeText;
    }

    /**
     * Like openChromeCustomTab but also enables instant apps and pins the intent to one browser
     * package. NEW_TASK allows launching from a non-activity context, and SINGLE_TOP reuses a tab
     * already on top. If that package is missing the launch throws, and the exception is caught
     * and printed.
     */
    public static void openInChromeTab(Context context, String urlPath) {
        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
        intentBuilder.setInstantAppsEnabled(true);
        intentBuilder.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary));
        intentBuilder.addDefaultShareMenuItem();
        CustomTabsIntent customTabsIntentBuilder = new CustomTabsIntent.Builder().build();
        intentBuilder.setShowTitle(true);
        CustomTabsIntent customTabsIntent = intentBuilder.build();

        try {
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            customTabsIntent.launchUrl(context, Uri.parse(urlPath));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * True for only two pairings: GBP with the pound sign and USD with "$"; every other code and
     * symbol, including euro, returns false. The code is matched ignoring case, the symbol
     * exactly. currencyCode must be non-null.
     */
    public static boolean isCurrencySame(String currencyCode, String currencySymbol) {

        if (currencyCode.equalsIgnoreCase("GBP") && currencySymbol.equals("\u00a3")) {
            return true;
        }

        if (currencyCode.equalsIgnoreCase("USD") && currencySymbol.equals("$"))
            return true;

        return false;
    }

    /**
     * English ordinal suffix for a day of the month. 11 to 13 are checked before the last digit,
     * so 11 gives "th" while 21 gives "st", 22 "nd", 23 "rd" and 31 "st".
     */
    public static String getDayOfMonthSuffix(final int n) {
        if (n >= 11 && n <= 13) {
            return "th";
        }
        switch (n % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    /**
     * Picasso loads the image into the view without cropping, showing the progress drawable while
     * loading and the placeholder image on failure.
     */
    public static void loadImageWithPicasso(String imageUrl, ImageView imageView) {
        Picasso.get()
                .load(imageUrl)
                .placeholder(R.drawable.progress_animation)
                .error(R.drawable.placeholder_image)
                .into(imageView);
    }

    /**
     * Same placeholders as the Picasso variant but through Glide with centre-cropping; the context
     * ties the load to that component's lifecycle.
     */
    public static void loadImageWithGlide(Context context, String imageUrl, ImageView imageView) {
        Glide.with(context)
                .load(imageUrl)
                .centerCrop()
                .placeholder(R.drawable.progress_animation)
                .error(R.drawable.placeholder_image)
                .into(imageView);
    }

    /**
     * Turns two "yyyy-MM-dd" dates into a readable range with ordinal days. Different years show
     * both full dates; identical dates show one date; otherwise the year is written once at the
     * end, as "1st Mar - 22nd Apr" plus the year. The month is repeated even when both dates share
     * it. A bad date returns "".
     */
    public static String buildStartEndDate(String start, String end) {
        String startEndDate = "";
        try {
            SimpleDateFormat receivedFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat visibleMonthFormat = new SimpleDateFormat("MMM");
            SimpleDateFormat visibleYearFormat = new SimpleDateFormat("yyyy");
            SimpleDateFormat startDateVisibleFormat = new SimpleDateFormat("d");
            SimpleDateFormat endDateVisibleFormat = new SimpleDateFormat("d");

            SimpleDateFormat endMonthFormat = new SimpleDateFormat("MMM");
            SimpleDateFormat endYearFormat = new SimpleDateFormat("yyyy");

            String startDate = startDateVisibleFormat.format(receivedFormat.parse(start));
            String startMonth = visibleMonthFormat.format(receivedFormat.parse(start));
            String startYear = visibleYearFormat.format(receivedFormat.parse(start));

            String endDate = endDateVisibleFormat.format(receivedFormat.parse(end));
            String endMonth = endMonthFormat.format(receivedFormat.parse(end));
            String endYear = endYearFormat.format(receivedFormat.parse(end));

            // The day number is parsed back from the formatted text only to pick its ordinal
            // suffix.
            int sDate = Integer.parseInt(startDate);
            int eDate = Integer.parseInt(endDate);

            String startDateVisible = startDate + getDayOfMonthSuffix(sDate) + " " + startMonth + " " + startYear;
            String endDateVisible = endDate + getDayOfMonthSuffix(eDate) + " " + endMonth + " " + endYear;

            if (!startYear.equalsIgnoreCase(endYear))
                return startDateVisible + " - " + endDateVisible;

            if (startDateVisible.equalsIgnoreCase(endDateVisible))
                return endDateVisible;

            return startDate + getDayOfMonthSuffix(sDate) + " " + startMonth + " - " + endDateVisible;

        } catch (ParseException e) {
            startEndDate = "";
            e.printStackTrace();
        }
        return startEndDate;
    }

    /**
     * Looser than isNetworkAvailable: any active network counts, even one still connecting. A null
     * context or any exception returns false.
     */
    public static boolean isConnectivityAvailable(Context context) {

        if (context != null) {
            boolean isActiveNetworkAvailable = false;
            ConnectivityManager connectivityManager = null;
            try {
                connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                isActiveNetworkAvailable = activeNetworkInfo != null ? true : false;
            } catch (Exception e) {
                isActiveNetworkAvailable = false;
                e.printStackTrace();
            }
            return isActiveNetworkAvailable;

        } else
            return false;

    }

    /**
     * Returns a context whose resources use lang_code. Nothing changes when the code is empty or
     * already the current language, and the original context is wrapped. Locale.setDefault also
     * changes the process-wide default, which every SimpleDateFormat in this class then uses for
     * month names.
     */
    public static ContextWrapper changeLang(Context context, String lang_code) {

        Configuration config = context.getResources().getConfiguration();
        Locale sysLocale;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = config.getLocales().get(0);
        } else {
            sysLocale = config.locale;
        }

        if (!lang_code.equals("") && !sysLocale.getLanguage().equals(lang_code)) {
            Locale locale = new Locale(lang_code);
            Locale.setDefault(locale);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                config.setLocale(locale);
            } else {
                config.locale = locale;
            }

            context = context.createConfigurationContext(config);
        }

        return new ContextWrapper(context);
    }

    /**
     * Capitalises each run of ASCII letters and lower-cases the rest: "RETRY later" gives "Retry
     * Later". Digits, apostrophes and non-ASCII letters split words, so "don't" becomes "Don'T".
     * Null input throws inside the try and returns "".
     */
    public static String capitalizeFirstCharOfEachWord(String str) {
        try {
            StringBuffer stringBuffer = new StringBuffer();
            Pattern pattern = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(str);
            while (matcher.find()) {
                matcher.appendReplacement(stringBuffer, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
            }

            return matcher.appendTail(stringBuffer).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Compares the lower-cased country against fixed US and Canada names; a null user or result
     * gives false, but a null country throws.
     */
    public static Boolean isUnitedStatesOrCanada(UserModel userModel) {
        if(userModel == null || userModel.result == null) return false;
        return Arrays.asList("us", "united states", "united states of america", "canada"
        ).contains(userModel.result.country.toLowerCase());
    }

    /**
     * Same check with UK names, including the constituent countries England, Wales and Scotland.
     */
    public static Boolean isUnitedKingdom(UserModel userModel) {
        if(userModel == null || userModel.result == null) return false;
        return Arrays.asList("uk","united kingdom", "england", "wales", "scotland"
        ).contains(userModel.result.country.toLowerCase());
    }

    /**
     * Miles are shown for the US, Canada and the UK; every other country, or a missing user, uses
     * kilometres.
     */
    public static Boolean shouldShowMiles(UserModel userModel) {
        return isUnitedStatesOrCanada(userModel) || isUnitedKingdom(userModel);
    }

    /**
     * Plain conversion without rounding: 10 km gives 6.21371; getMilesFromKM instead rounds up and
     * uses a 1.609 divisor.
     */
    public static float kmToMiles(int distanceKM) {
        return (float) (distanceKM * 0.621371);
    }
}
