/*
 * Wraps the app's Retrofit services so screens can call the backend with plain success and failure
 * lambdas instead of Retrofit callbacks. Most methods build a Call on the shared webService or on
 * a separate file service with long timeouts, then pass it to callApi, which enqueues it with a
 * callback made by createCallback. That callback turns a 401 into token-expiry handling, a success
 * into the parsed body, and any other outcome into a ServerModel. downloadCV is the exception: it
 * writes the response bytes into the cache directory itself and maps its own errors.
 */
package com.mirorex.jobswipe.network

import android.content.Context
import androidx.core.content.ContextCompat
import com.welnotro.jobswipe.R
import com.mirorex.jobswipe.JobswipeApplication
import com.mirorex.jobswipe.model.ServerModel
import com.mirorex.jobswipe.model.UserModel
import com.mirorex.jobswipe.model.WebService
import com.mirorex.jobswipe.ui.cvbuilder.model.CVModel
import com.mirorex.jobswipe.ui.cvbuilder.model.OccupationDescriptionResponse
import com.mirorex.jobswipe.util.SharedPrefUtil
import com.mirorex.jobswipe.util.createErrorModel
import com.mirorex.jobswipe.util.toServerModel
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class JobSwipeAPIClient {

    /**
     * Shared service obtained from the application, used for every call here except the picture
     * upload and the CV download.
     */
    private val webService: WebService = JobswipeApplication.getWebservice()

    /**
     * Built separately so uploads and downloads get 120-second connect and read timeouts; the base
     * URL comes from the application.
     */
    private val fileAPIService = Retrofit.Builder()
        .baseUrl(JobswipeApplication.getBaseUrl())
        // as Retrofit does on the device: the callbacks run on the main thread
        .callbackExecutor(ContextCompat.getMainExecutor(JobswipeApplication.getContext()))
        .client(OkHttpClient().newBuilder().readTimeout(120, TimeUnit.SECONDS).connectTimeout(120, TimeUnit.SECONDS).build())
        .addConverterFactory(GsonConverterFactory.create())
        .build().create(FileAPIService::class.java)

    fun getUserGeneratedCVData(
        context: Context,
        success: ((CVModel) -> Unit),
        failure: ((ServerModel) -> Unit)
    ) {
        // The token is read from shared preferences on each call, so a token saved after this
        // client was created is still sent.
        callApi(context, webService.getUserGeneratedCV(SharedPrefUtil.getString(context, "userToken")), success, failure)
    }

    fun saveUserGeneratedCVData(
        userGeneratedCV: CVModel,
        context: Context,
        success: ((ServerModel) -> Unit),
        failure: ((ServerModel) -> Unit)
    ) {
        callApi(context, webService.saveUserGeneratedCV(SharedPrefUtil.getString(context, "userToken"), userGeneratedCV.result), success, failure)
    }

    fun getUserData(
        context: Context,
        success: ((UserModel) -> Unit),
        failure: ((ServerModel) -> Unit)
    ) {
        callApi(context, webService.getUserData(SharedPrefUtil.getString(context, "userToken")), success, failure)
    }

    fun uploadUserProfilePicture(
        imageFile: File,
        context: Context,
        success: ((ServerModel) -> Unit),
        failure: ((ServerModel) -> Unit)
    ) {
        val userToken = SharedPrefUtil.getString(context, "userToken")
        // A random UUID makes the file name unique per upload, e.g. avatar-<uuid>.jpg.
        val fileName: String = "avatar-${UUID.randomUUID()}.jpg"
        val fileKey: MultipartBody.Part = MultipartBody.Part.createFormData("file", fileName)
        // Two parts go out under one generated name: "file" carries only that name as a form
        // value, while "data" carries the JPEG bytes of imageFile.
        val filePart: MultipartBody.Part = MultipartBody.Part.createFormData("data", fileName, RequestBody.create("image/jpeg".toMediaTypeOrNull(), imageFile))

        callApi(context, fileAPIService.uploadProfilePicture(userToken, fileKey, filePart), success, failure)
    }

    fun deleteUserProfilePicture(
        context: Context,
        success: ((ServerModel) -> Unit),
        failure: ((ServerModel) -> Unit)
    ) {
        callApi(context, webService.deleteProfilePicture(SharedPrefUtil.getString(context, "userToken")), success, failure)
    }

    fun downloadCV(
        context: Context,
        cvFileUrl: String,
        originalCvFileNameWithExtension: String,
        saveCvFileNameWithoutExtension: String,
        success: ((File) -> Unit),
        failure: ((ServerModel) -> Unit)
    ) {
        // This method has its own callback because the body is raw bytes written to disk; unlike
        // createCallback, a 401 here goes to failure with no token-expiry handling.
        fileAPIService.downloadUserGeneratedCV(cvFileUrl).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                if (response.isSuccessful) {
                    // This File is only used to read the extension, e.g. "resume.pdf" with
                    // saveCvFileNameWithoutExtension "cv" gives cacheDir/cv.pdf.
                    val cvFile = File("", originalCvFileNameWithExtension)
                    val newCvFile = File(context.cacheDir, saveCvFileNameWithoutExtension+"."+cvFile.extension)
                    if (newCvFile.exists()) {
                        newCvFile.delete()
                    }
                    // If the body is null nothing is copied, so success still receives the empty
                    // file that FileOutputStream created; use closes both streams.
                    val inputStream = response.body()?.byteStream()
                    inputStream.use { input ->
                        val outputStream = FileOutputStream(newCvFile)
                        outputStream.use { fileOut ->
                            input?.copyTo(fileOut)
                        }
                    }
                    success.invoke(newCvFile)
                } else {
                    // Uses the server's error body when there is one; otherwise it falls back to
                    // the generic error string with success set to false.
                    val serverModel =
                        if (response.errorBody() != null) response.errorBody()!!
                            .createErrorModel()
                        else {
                            val generalError = ServerModel()
                            generalError.message = context.getString(R.string.Error_General)
                            generalError.success = false
                            generalError
                        }
                    failure.invoke(serverModel)
                }
            }

            override fun onFailure(
                call: Call<ResponseBody?>,
                throwable: Throwable
            ) {
                // Network or conversion failures never reach onResponse, so they are turned into a
                // ServerModel here and callers handle one error type.
                val serverModel = throwable.toServerModel()
                failure.invoke(serverModel)
            }

        })
    }

    fun fetchOccupations(
        occupationId: Int,
        context: Context,
        success: ((OccupationDescriptionResponse) -> Unit),
        failure: ((ServerModel) -> Unit)
    ) {
        // This request sends no user token, unlike the other webService calls in this class.
        callApi(context,webService.fetchOccupations(occupationId),
            success, failure
        )
    }

    /**
     * Shared path for the typed calls: the Call is enqueued asynchronously, so this returns at
     * once and the lambdas run later from the callback.
     */
    private fun <T> callApi(
        context: Context,
        call: Call<T>,
        success: ((T) -> Unit),
        failure: ((ServerModel) -> Unit)
    ) {
        call.enqueue(createCallback(context, success, failure))
    }

    private fun <T> createCallback(
        context: Context,
        success: ((T) -> Unit), failure: ((ServerModel) -> Unit)
    ): Callback<T> {
        return object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // The 401 check comes before isSuccessful and returns early, leaving the
                // application to handle the expired token; neither success nor failure is called.
                if (response.code() == 401) {
                    JobswipeApplication.handleTokenExpiry(context)
                    return
                }
                if (response.isSuccessful) {
                    // A 2xx response with an empty body passes null through this unchecked cast to
                    // success.
                    success.invoke(response.body() as T)
                } else {
                    // Same mapping as in downloadCV: a non-2xx reply becomes the parsed error
                    // body, or a generic error when there is none.
                    val serverModel =
                        if (response.errorBody() != null) response.errorBody()!!
                            .createErrorModel()
                        else {
                            val generalError = ServerModel()
                            generalError.message = context.getString(R.string.Error_General)
                            generalError.success = false
                            generalError
                        }
                    failure.invoke(serverModel)
                }
            }

            override fun onFailure(call: Call<T>, throwable: Throwable) {
                val serverModel = throwable.toServerModel()
                failure.invoke(serverModel)
            }
        }
    }

    companion object {
        val TAG = "JobSwipeAPIClient"
    }
}
