/*
 * Shows a searchable list of countries with their phone codes in a dialog that is anchored to the
 * bottom of the screen and sized to fill it. V inflates the layout and checks each required view
 * in turn. It then wires the search field, the list and the close button, and fills the list from
 * the phoneCode.json asset, parsed with Gson. The parsed list is kept in countries and the adapter
 * in countryAdapter; filterCountries reads both, so it works only after V has run. G reshapes the
 * dialog window once the window exists.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.v_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.click.IndexedClickListener;
import app.coroutine.AppUtils;
import app.device.CallbackDispatcher;
import app.device.list.UserCountryAdapter;
import app.input.DispatchingCallback;
import util.GsonHolder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ys.yunfan.data.CountryCodeAndPhoneCode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountryCodeDialog extends androidx.fragment.app.q_2 {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set in V once every required view is found; later steps reach the search field, the list and
     * the close button through it.
     */
    public v_2 binding;
    public InputCallback inputCallback;
    public UserCountryAdapter countryAdapter;
    /**
     * Full country list from the asset, assigned in V. filterCountries only reads it and never
     * changes it, so a later query can match entries that an earlier one left out.
     */
    public List<CountryCodeAndPhoneCode> countries;

    @Override
    public final void G() {
        super.G();
        Dialog dialog = this.u0;
        if (dialog == null) {
            return;
        }

        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        DisplayMetrics displayMetrics = new DisplayMetrics();
        N().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    public final Dialog V() {
        AlertDialog.Builder builder = new AlertDialog.Builder(N());
        // Inflated without a parent; the root is later cast to FrameLayout, so the layout's root
        // must be one.
        View view = N().getLayoutInflater().inflate(2131427406, null, false);
        // resId holds the ID being looked up next, so when a lookup returns null the exception at
        // the end names exactly that view.
        int resId = 2131231066;
        ImageView closeIv = (ImageView) AppUtils.findViewByIdDeep(view, 2131231066);
        if (closeIv != null) {
            resId = 2131231375;
            RecyclerView recyclerView = (RecyclerView) AppUtils.findViewByIdDeep(view, 2131231375);
            if (recyclerView != null) {
                resId = 2131231510;
                SearchView searchView = (SearchView) AppUtils.findViewByIdDeep(view, 2131231510);
                if (searchView != null) {
                    resId = 2131231548;
                    ConstraintLayout contentLayout = (ConstraintLayout) AppUtils.findViewByIdDeep(view, 2131231548);
                    if (contentLayout != null) {
                        resId = 2131231708;
                        TextView titleTv = (TextView) AppUtils.findViewByIdDeep(view, 2131231708);
                        if (titleTv != null) {
                            FrameLayout rootView = (FrameLayout) view;
                            binding = new v_2(rootView, closeIv, recyclerView, searchView, contentLayout, titleTv, 3);

                            // Expanding the search view shows its text field at once instead of
                            // the collapsed icon; clearing focus straight after keeps the field
                            // from taking focus as the dialog opens.
                            searchView.onActionViewExpanded();
                            ((SearchView) binding.e).clearFocus();

                            O();
                            LinearLayoutManager layoutManager = new LinearLayoutManager(O());
                            ((RecyclerView) binding.d).setLayoutManager(layoutManager);
                            Locale locale = com.bumptech.glide.d_2.W(O());
                            // Only the language part is compared with Locale.CHINESE, so a Chinese
                            // locale with any country sets zhCN to true; the flag is passed to the
                            // adapter's constructor.
                            boolean zhCN = Locale.CHINESE.getLanguage().equals(locale.getLanguage());
                            countryAdapter = new UserCountryAdapter(zhCN);
                            ((RecyclerView) binding.d).setAdapter(countryAdapter);

                            ((SearchView) binding.e).setOnQueryTextListener(new CallbackDispatcher(11, this));

                            countryAdapter.extra = new DispatchingCallback(8, this);

                            // readLine drops line breaks, so the asset's lines are joined with
                            // nothing between them. If reading fails, the stack trace is printed
                            // and whatever text was read before the failure is still parsed.
                            StringBuilder jsonBuilder = new StringBuilder();
                            try {
                                InputStream stream = O().getAssets().open("phoneCode.json");
                                InputStreamReader streamReader = new InputStreamReader(stream);
                                BufferedReader reader = new BufferedReader(streamReader);
                                while (true) {
                                    String line = reader.readLine();
                                    if (line == null) {
                                        break;
                                    }
                                    jsonBuilder.append(line);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            String dataJson = jsonBuilder.toString();
                            // The Type from CountryCodeListType is wrapped in a TypeToken so Gson
                            // builds a list of CountryCodeAndPhoneCode objects from the JSON.
                            Type dataType = new CountryCodeListType().getType();
                            Gson gson = GsonHolder.GSON;
                            // Gson returns null for empty input, so if nothing could be read,
                            // countries and the adapter both receive null.
                            List<CountryCodeAndPhoneCode> messages =
                                    (List<CountryCodeAndPhoneCode>) gson.fromJson(dataJson, TypeToken.get(dataType));
                            countries = messages;
                            countryAdapter.q(messages);

                            ((ImageView) binding.c).setOnClickListener(new IndexedClickListener(13, this));

                            builder.setView((FrameLayout) binding.b);
                            Dialog dialog = builder.create();
                            // A tap outside the dialog cancels it, and the area behind it is
                            // dimmed to 0.4.
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.getWindow().setDimAmount(0.4f);
                            return dialog;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; the message carries the
        // resource name of that ID.
        String resourceName = view.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * An entry matches when its Chinese name contains the query as typed, its English name
     * contains the query ignoring case, or its phone code contains the query. For "chi", an entry
     * with English name "China" matches because both sides are lowercased; for "86", entries whose
     * phone code contains "86" match. An empty query matches every entry because contains("") is
     * true, and a null query cannot pass the contains checks.
     */
    public static void filterCountries(CountryCodeDialog countryCodeDialog, String newText) {
        List<CountryCodeAndPhoneCode> filteredList = new ArrayList<>();
        // When k_2.E(newText) holds, the full list is passed to the adapter, but the loop below
        // still runs and its result is passed after it.
        if (com.ttnet.org.chromium.base.k_2.E(newText)) {
            countryCodeDialog.countryAdapter.q(countryCodeDialog.countries);
        }
        for (CountryCodeAndPhoneCode t : countryCodeDialog.countries) {
            if (t.getChineseName().contains(newText) || t.getEnglishName().toLowerCase().contains(newText.toLowerCase()) || t.getPhoneCode().contains(newText)) {
                filteredList.add(t);
            }
        }

        // filteredList, possibly empty, is the last list the adapter receives in this call.
        countryCodeDialog.countryAdapter.q(filteredList);
    }
}
