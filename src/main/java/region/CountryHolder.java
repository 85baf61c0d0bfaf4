package region;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quamenix.countryregionlib.R;

/**
 * Row of the country picker (item_country_region_large_padding): country name and calling code.
 */
public class CountryHolder extends RecyclerView.ViewHolder {

    public final TextView nameView;
    public final TextView codeView;

    public CountryHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.tv_name);
        codeView = itemView.findViewById(R.id.tv_code);
    }
}
