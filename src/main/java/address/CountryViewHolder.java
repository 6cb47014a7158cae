/*
 * RecyclerView holder for a country row that keeps the item binding and uses its root as the item
 * view.
 */
package address;

import androidx.recyclerview.widget.RecyclerView;

import binding.CountryItemBinding;

public final class CountryViewHolder extends RecyclerView.ViewHolder {
    public final CountryItemBinding binding;

    public CountryViewHolder(CountryItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
