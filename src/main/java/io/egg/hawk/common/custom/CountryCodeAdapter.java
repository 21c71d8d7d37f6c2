/*
 * Spinner adapter listing countries from two parallel string-array resources matched by index.
 * Dropdown rows show a name plus the formatted code, while the closed spinner shows only the code.
 * The item count comes from the name array rather than from ArrayAdapter's own list, which stays
 * empty.
 */
package io.egg.hawk.common.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import io.egg.hawk.R;

import java.util.Arrays;
import java.util.List;

public class CountryCodeAdapter extends ArrayAdapter {
    private LayoutInflater inflater;

    /**
     * Both lists are filled once in the constructor, and a position indexes both together, so
     * country_code needs at least as many entries as country_name.
     */
    List<String> countryNames;
    List<String> countryCodes;

    public CountryCodeAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        inflater = LayoutInflater.from(context);
        countryNames = Arrays.asList(context.getResources().getStringArray(R.array.country_name));
        countryCodes = Arrays.asList(context.getResources().getStringArray(R.array.country_code));
    }

    @Override
    public int getCount() {
        // Overridden because super was given no items; without it the spinner would report zero
        // rows.
        return countryNames.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        DropDownViewHolder holder;
        if (convertView == null) {
            holder = new DropDownViewHolder();
            convertView = inflater.inflate(R.layout.view_spinner_text, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.text1);
            holder.codeText = (TextView) convertView.findViewById(R.id.text2);
            // Tagging under the layout id lets a recycled row give back its holder without
            // repeating the findViewById lookups.
            convertView.setTag(R.layout.view_spinner_text, holder);
        } else {
            holder = (DropDownViewHolder) convertView.getTag(R.layout.view_spinner_text);
        }
        holder.nameText.setText(countryNames.get(position));
        // The code is inserted into the show_country_code format string, so that resource decides
        // how the code is decorated around it.
        holder.codeText.setText(getContext().getString(R.string.show_country_code, countryCodes.get(position)));
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.view_spinner_normal, null);
            holder.codeText = (TextView) convertView.findViewById(R.id.text1);
            convertView.setTag(R.layout.view_spinner_normal, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.layout.view_spinner_normal);
        }
        holder.codeText.setText(getContext().getString(R.string.show_country_code, countryCodes.get(position)));
        return convertView;
    }

    static class DropDownViewHolder {
        TextView nameText;
        TextView codeText;
    }

    static class ViewHolder {
        TextView codeText;
    }
}
