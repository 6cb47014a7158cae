/*
 * Filter that ignores the typed constraint and always returns the whole suggestion list.
 */
package address;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public final class SuggestionFilter extends Filter {
    public final List<Suggestion> suggestions;

    public SuggestionFilter(ArrayList suggestions) {
        // The given list is stored, not copied, so later changes to it show up in the next
        // filtering.
        this.suggestions = suggestions;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        FilterResults filterResults = new FilterResults();
        filterResults.values = this.suggestions;
        filterResults.count = this.suggestions.size();
        return filterResults;
    }

    /**
     * Publishing is a no-op, so no view is updated from here.
     */
    @Override
    public final void publishResults(CharSequence constraint, FilterResults filterResults) {
    }

    @Override
    public final CharSequence convertResultToString(Object resultValue) {
        // Anything other than a Suggestion, or a Suggestion with null text, converts to an empty
        // string.
        boolean bl = resultValue instanceof Suggestion;
        String string = null;
        Suggestion suggestion = bl ? (Suggestion) resultValue : null;
        if (suggestion != null) {
            string = suggestion.text;
        }
        return string == null ? "" : string;
    }
}
