package upload

import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit service for the analytics report upload: the club's queued events in one post.
 */
interface UploadApi {

    @POST("reports/{club}")
    fun upload(@Path("club") club: String, @Body events: @JvmSuppressWildcards List<CcaEventData>?): Observable<ResponseBody>
}
