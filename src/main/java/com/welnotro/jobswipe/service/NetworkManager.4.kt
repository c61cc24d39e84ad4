package com.welnotro.jobswipe.service

import com.welnotro.jobswipe.MainApplication
import com.welnotro.jobswipe.network.JobSwipeApi
import com.welnotro.jobswipe.network.model.CVModel
import com.welnotro.jobswipe.network.model.CVResult
import com.welnotro.jobswipe.network.model.City
import com.welnotro.jobswipe.util.convertToResult
import java.io.File
import java.io.FileOutputStream

// Suspend calls that fetch city lists, load and save the job swipe CV data,
// and download the CV PDF.
class NetworkManager {

    private val api: JobSwipeApi

    /**
     * Must be set before any call, otherwise each call fails.
     */
    var userToken: String? = null

    suspend fun popularCities(country: String): Result<List<City?>> {
        // Throws inside convertToResult when no token is set or the result is null.
        return convertToResult { requireNotNull(api.getPopularLocations(requireNotNull(userToken), country).result) }
    }

    suspend fun allCities(country: String, searchTerm: String): Result<List<City?>> {
        return convertToResult { requireNotNull(api.getAllLocations(requireNotNull(userToken), country, searchTerm).result) }
    }

    suspend fun saveJobswipeCVData(cvModel: CVResult): Result<Unit> {
        return convertToResult { api.saveJobSwipeCVData(requireNotNull(userToken), cvModel) }
    }

    suspend fun jobSwipeCVData(): Result<CVModel> {
        return convertToResult { requireNotNull(api.getJobSwipeCVData(requireNotNull(userToken))) }
    }

    suspend fun downloadJobSwipeCVPDF(
        generatedCvFileUrl: String,
        generatedCvFileName: String
    ): Result<File> {
        return convertToResult {
            val res = api.downloadJobSwipeCVPDF(generatedCvFileUrl)
            val cacheDir = MainApplication.app.cacheDir
            val output = File(cacheDir, generatedCvFileName)
            // Resolves symlinks and ".." so a name like "../x" cannot escape the cache dir; the
            // separator suffix also rejects sibling dirs such as "cache2".
            require(output.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
                "Invalid file name: $generatedCvFileName"
            }
            // Existing file is removed first so a previous download of the same name is replaced.
            if (output.exists()){
                output.delete()
            }
            // A null body gives a null stream, so the copy is skipped and an empty file is still
            // created and returned.
            val inputStream = res.body()?.byteStream()
            inputStream.use { input ->
                FileOutputStream(output).use { outputStream ->
                    input?.copyTo(outputStream)
                }
            }
            output
        }
    }
}
