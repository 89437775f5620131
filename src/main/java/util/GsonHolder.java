package util;

import com.google.gson.j_2;

public abstract class GsonHolder {

    /**
     * Single shared j_2 instance, created when the class first loads.
     */
    public final static j_2 GSON = new j_2();

}
