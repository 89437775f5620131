// Stand-in for the utility library's ROM detection and permission check: ROM name groups, system properties, the cached ROM info.
package app.device;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Method;

import app.work.TaggedHolder;

public final class ResIds {
    public static TaggedHolder romInfo;
    public static final String[] firstRomGroup = {"huawei"};
    public static final String[] secondRomGroup = {"vivo"};
    public static final String[] thirdRomGroup = {"xiaomi"};
    public static final String[] fourthRomGroup = {"oppo"};
    public static final String[] fifthRomGroup = {"leeco", "letv"};
    public static final String[] sixthRomGroup = {"360", "qiku"};
    public static final String[] seventhRomGroup = {"zte"};
    public static final String[] eighthRomGroup = {"oneplus"};
    public static final String[] ninthRomGroup = {"nubia"};
    public static final String[] tenthRomGroup = {"coolpad", "yulong"};
    public static final String[] eleventhRomGroup = {"lg", "lge"};
    public static final String[] twelfthRomGroup = {"google"};
    public static final String[] thirteenthRomGroup = {"samsung"};
    public static final String[] fourteenthRomGroup = {"meizu"};
    public static final String[] fifteenthRomGroup = {"lenovo"};
    public static final String[] sixteenthRomGroup = {"smartisan", "deltainno"};
    public static final String[] seventeenthRomGroup = {"htc"};
    public static final String[] eighteenthRomGroup = {"sony"};
    public static final String[] nineteenthRomGroup = {"gionee", "amigo"};
    public static final String[] twentiethRomGroup = {"motorola"};

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** Whether the brand or the manufacturer is one of the group's names. */
    public static boolean matchesRom(String brand, String manufacturer, String[] group) {
        for (String name : group) {
            // Names are compared for exact equality with the brand or manufacturer, while the
            // library's ROM check matches a name contained anywhere in either string.
            if (name.equals(brand) || name.equals(manufacturer)) {
                return true;
            }
        }
        return false;
    }

    /** The system property's value, or "" when it is unset, unreadable or the name is empty. */
    public static String getSystemProperty(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        // Only a reflective read of SystemProperties is tried here, while the library first tries
        // the getprop shell command and the build.prop file and only then reflection.
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            String value = (String) get.invoke(null, name, "");
            return value != null ? value : "";
        } catch (Exception e) {
            return "";
        }
    }
}
