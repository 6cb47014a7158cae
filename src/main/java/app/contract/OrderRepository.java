/*
 * Order lookups that each return an l_2 of CustomerOrder: by one string, with no arguments, or by
 * two strings.
 */
package app.contract;

import io.reactivex.l_2;

import othermedia.retail.apollo.fragment.CustomerOrder;

public interface OrderRepository {
    l_2<CustomerOrder> getOrder(String str);

    l_2<CustomerOrder> getOrders();

    l_2<CustomerOrder> getOrdersByDate(String str, String str2);
}
