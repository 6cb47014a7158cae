/*
 * String key-value storage contract; getStoredItems returns a raw list whose elements need
 * casting, and hasStoredValue returns a boxed Boolean.
 */
package app.contract;

import java.util.ArrayList;

public interface LocalStore {
    void storeValue(String str, String str2);

    String getStoredValue(String str);

    Boolean hasStoredValue(String str);

    void clearStoredValue(String str);

    ArrayList getStoredItems(String str);

    void removeStoredItem(String str);
}
