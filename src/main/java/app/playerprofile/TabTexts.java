/*
 * Holds the string resource ids for the two tab titles, in tab order.
 */
package app.playerprofile;

import de.galvovio.west_ham_united.R;

public final class TabTexts {

    public static final Integer[] TAB_TEXT_IDS = new Integer[]{
            R.string.tab_text_1,
            R.string.tab_text_2
    };
}
