/*
 * Shows a searchable list of countries grouped under letter headers and returns the country the
 * user taps as a serialized extra. onCreate reads the optional title and code-visibility flag from
 * the launch extras, loads every country into allCountries, and then builds the views. Each search
 * edit refilters allCountries into displayList and passes it to the adapter, which rebuilds its
 * headers and sort order. Tapping a country sets RESULT_OK and finishes with the out_popup
 * animation.
 */
package com.quamenix.countryregionlib;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import region.Country;
import region.CountryHolder;
import region.IndexEntity;

public class CountryPickActivity extends AppCompatActivity {

    public ImageView backButton;
    public TextView titleView;
    public RecyclerView recyclerView;
    /**
     * Holds the current search result and is passed to the adapter, which copies it into its own
     * sorted list, so this list itself stays unsorted.
     */
    public final ArrayList<Country> displayList = new ArrayList<>();
    /**
     * Holds the full country list, which every search filters from anew so that shortening the
     * query brings rows back.
     */
    public final ArrayList<Country> allCountries = new ArrayList<>();
    /**
     * Stays true when the activity is launched with no extras at all.
     */
    public boolean showCode = true;
    public String title = "";
    public EditText searchEdit;
    public CountryAdapter adapter;


    /**
     * Must run before initView, because the adapter is built from displayList.
     */
    private void initData() {
        allCountries.clear();
        allCountries.addAll(Country.getAll());
        displayList.clear();
        displayList.addAll(allCountries);
    }

    private void initView() {
        recyclerView = findViewById(R.id.rv_country);
        backButton = findViewById(R.id.iv_back);
        searchEdit = findViewById(R.id.edit_search);
        titleView = findViewById(R.id.tv_title);

        // getString returns null when the title extra is missing, and isEmpty treats null as
        // empty, so the layout's default title is kept in that case.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        adapter = new CountryAdapter(displayList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty query matches every country, because contains("") is true, so clearing
                // the box restores the full list.
                String searchText = s.toString();
                displayList.clear();
                for (Country country : allCountries) {
                    // Prefixing "+" lets a query such as "+44" match a dialling code, while "44"
                    // alone still matches it as a substring.
                    String code = "+" + country.code;
                    if (country.secondaryName.toLowerCase().contains(searchText.toLowerCase())
                            || country.name.toLowerCase().contains(searchText.toLowerCase())
                            || country.getIndexKey().toLowerCase().contains(searchText.toLowerCase())
                            || code.toLowerCase().contains(searchText.toLowerCase())
                    ) {
                        displayList.add(country);
                    }

                }
                // setEntities copies the filtered list, adds headers only for first letters that
                // still occur, then re-sorts and refreshes the whole list.
                adapter.setEntities(displayList);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // This pairs with the entry transition set in onCreate, so the screen leaves with
        // out_popup whether the user goes back or picks a country.
        overridePendingTransition(0, R.anim.out_popup);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SCREEN_ORIENTATION_LOCKED keeps whatever orientation the screen has when it opens.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        setContentView(R.layout.activity_country_picker);
        ImmersionBar.with(this).transparentStatusBar().navigationBarColor("#00000000").statusBarDarkFont(true).navigationBarDarkIcon(true).init();
        Bundle bundle = getIntent().getExtras();
        // When extras exist but lack "is_show_code", getBoolean returns false, so codes are
        // hidden. The default of true applies only when no extras are given.
        if (bundle != null) {
            showCode = bundle.getBoolean("is_show_code");
            title = bundle.getString("title");
        }
        overridePendingTransition(R.anim.in_popup, 0);
        initData();
        initView();
    }


    /**
     * Fills PyAdapter's hooks with country rows and letter-header rows. It reads showCode and
     * calls finish on the enclosing activity.
     */
    public class CountryAdapter extends PyAdapter<RecyclerView.ViewHolder> {

        public CountryAdapter(List entities) {
            // Countries whose index key does not start with an ASCII letter are grouped under a
            // '#' header.
            super(entities, '#');
        }

        @Override
        public RecyclerView.ViewHolder createEntityViewHolder(ViewGroup parent, int viewType) {
            return new CountryHolder(getLayoutInflater().inflate(R.layout.item_country_region_large_padding, parent, false));
        }


        @Override
        public void bindEntity(RecyclerView.ViewHolder holder, IndexEntity entity, int position) {
            CountryHolder viewHolder = (CountryHolder) holder;
            Country country = (Country) entity;
            viewHolder.nameView.setText(country.name);
            viewHolder.codeView.setText("+" + country.code);
            if (showCode) {
                viewHolder.codeView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the code's space in the row, so names line up
                // whether or not codes are shown.
                viewHolder.codeView.setVisibility(View.INVISIBLE);
            }
            // This replaces the adapter-wide listener set in onBindViewHolder just before
            // bindEntity, so a tap on a country row calls returnCountry rather than PyAdapter's
            // onClick.
            holder.itemView.setOnClickListener(v -> returnCountry(country, v));
        }

        /**
         * The caller reads the chosen country from the "country" extra as the string from
         * serialize. finish then also plays the exit animation.
         */
        public final void returnCountry(Country country, View v) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("country", country.serialize());
            CountryPickActivity.this.setResult(RESULT_OK, returnIntent);
            CountryPickActivity.this.finish();
        }

        @Override
        public RecyclerView.ViewHolder createLetterViewHolder(ViewGroup parent, int viewType) {
            return new LetterHolder(getLayoutInflater().inflate(R.layout.item_letter, parent, false));
        }

        @Override
        public void bindLetter(RecyclerView.ViewHolder holder, LetterItem letterItem, int position) {
            LetterHolder viewHolder = (LetterHolder) holder;
            // Headers are stored in whichever case the first matching key had, so they are
            // uppercased here to show consistently.
            viewHolder.textView.setText(letterItem.letter.toUpperCase());
        }
    }
}
