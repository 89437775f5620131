/*
 * A Gson TypeToken that keeps the generic type ArrayList of CountryCodeAndPhoneCode for
 * deserializing.
 */
package app.ui.dialog;

import com.ys.yunfan.data.CountryCodeAndPhoneCode;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CountryCodeListType extends TypeToken<ArrayList<CountryCodeAndPhoneCode>> {
}
