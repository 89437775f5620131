package app.ui.dialog;

import com.ys.yunfan.data.CountryCodeAndPhoneCode;

import app.json.GenericType;

import java.util.ArrayList;

/**
 * Keeps the full generic type ArrayList<CountryCodeAndPhoneCode>, which a plain class literal
 * loses to erasure.
 */
class CountryCodeListType extends GenericType<ArrayList<CountryCodeAndPhoneCode>> {
}
