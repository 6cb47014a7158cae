package products

import io.reactivex.Observable
import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.MerchandiseFeed
import retrofit2.http.GET

/** Retrofit service of the club shop's product feed: the merchandise and promotions shown in the store. */
interface ProductService {

    @GET("products/merchandise")
    fun getMerchandise(): Observable<MerchandiseFeed>
}
