/*
 * Lists country names, each row with a flag image read from the app's assets, and hands a tap on a
 * row to the context. The two lists are paired by position, so entry i of each belongs to row i.
 * updateList replaces both lists and redraws every row. Binding reads the lists afresh each time.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.CountryRowClickInterface;
import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.R;

import java.io.InputStream;
import java.util.List;

/**
 * Rows of countries, each with its flag from country_flags/ in the assets. A tap tells the
 * context, which implements CountryRowClickInterface.
 */
public class CountriesInfoAdapter extends RecyclerView.Adapter<CountriesInfoAdapter.CountryViewHolder> {
    private final Context context;
    private List<String> countries;
    private List<String> flagFileNames;

    /** flagNames, the file names without ".png", are not needed to show the rows. */
    public CountriesInfoAdapter(Context context, List<String> countries, List<String> flagNames, List<String> flagFileNames) {
        this.context = context;
        this.countries = countries;
        this.flagFileNames = flagFileNames;
    }

    /**
     * Both lists are replaced by reference, not copied. Lists of different lengths are allowed,
     * because rows past the end of the flag list show no flag.
     */
    public void updateList(List<String> countries, List<String> flagFileNames) {
        this.countries = countries;
        this.flagFileNames = flagFileNames;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CountryViewHolder(LayoutInflater.from(context).inflate(R.layout.country_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CountryViewHolder holder, int position) {
        String countryName = countries.get(position);
        // The flag lists come from the asset listing and may be shorter than the country list.
        String flag = position < flagFileNames.size() ? flagFileNames.get(position) : null;
        holder.countryName.setText(countryName);
        // loadFlag returns null when the asset can't be opened or decoded, so a missing file
        // leaves the image empty instead of failing the bind.
        holder.flag.setImageDrawable(flag == null ? null : loadFlag(flag));
        // The context must implement CountryRowClickInterface, or the cast fails on tap. With 3
        // countries and 2 flag names, the row at position 2 passes a null flag.
        holder.itemView.setOnClickListener(v -> ((CountryRowClickInterface) context).CountryClickListener(countryName, flag));
    }

    @Override
    public int getItemCount() {
        // A null country list counts as empty and gives no rows.
        return countries == null ? 0 : countries.size();
    }

    private Drawable loadFlag(String flag) {
        try (InputStream stream = context.getAssets().open("country_flags/" + flag)) {
            return Drawable.createFromStream(stream, null);
        } catch (Exception e) {
            return null;
        }
    }

    static class CountryViewHolder extends RecyclerView.ViewHolder {
        final TextView countryName;
        final ImageView flag;

        CountryViewHolder(@NonNull View itemView) {
            super(itemView);
            countryName = itemView.findViewById(R.id.tvrowcountry);
            flag = itemView.findViewById(R.id.ivrowflag);
        }
    }
}
