/*
 * Describes one country entry read from JSON with Gson, pairing a country code with its English
 * and Chinese names and its phone dialing code.
 */
package com.ys.yunfan.data;

import com.google.gson.annotations.SerializedName;

public class CountryCodeAndPhoneCode {
    /**
     * SerializedName binds the snake_case JSON keys to these camelCase fields, so renaming a field
     * keeps parsing working, but changing an annotation value stops it matching existing JSON.
     */
    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("english_name")
    private String englishName;

    @SerializedName("chinese_name")
    private String chineseName;

    @SerializedName("phone_code")
    private String phoneCode;

    public String getChineseName() {
        return chineseName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }
}
