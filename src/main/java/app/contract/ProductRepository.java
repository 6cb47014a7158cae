/*
 * Product queries that return raw l_2 values; search takes seven arguments and the category fetch
 * six, each including a raw List, so callers must match their positional order exactly.
 */
package app.contract;

import java.util.List;

import app.auth.SsoManager;

import io.reactivex.l_2;


public interface ProductRepository {
    l_2 searchProducts(String str, String str2, String str3, List list, String str4, String str5, String str6);

    l_2 fetchProductsByCategory(String str, String str2, String str3, String str4, String str5, List list);

    l_2<othermedia.retail.apollo.fragment.ShoppingCart> getApolloClient();

    SsoManager getSchedulerProvider();
}
