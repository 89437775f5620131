package util;

import com.google.gson.Gson;

public abstract class GsonHolder {

    /**
     * Single shared Gson instance, created when the class first loads.
     */
    public final static Gson GSON = new Gson();

}
