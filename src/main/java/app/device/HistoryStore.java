/*
 * Stores a connection history as a JSON list of TagItem entries in private SharedPreferences under
 * "history_list". Each entry pairs an address (its name) with a selected flag, and isAutoConnect
 * treats that flag as the auto-connect mark. Every read reparses the whole stored list, and
 * updateEntry loads, changes and rewrites the list as one read-modify-write. getInstance lazily
 * creates one synchronized shared instance.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HistoryStore {

    public static HistoryStore instance;
    public final com.google.gson.Gson gson;
    public final SharedPreferences prefs;

    public HistoryStore(Context context) {
        // Mode 0 is MODE_PRIVATE. Using the application context means the stored singleton holds
        // no shorter-lived context.
        this.prefs = context.getApplicationContext().getSharedPreferences("bluetooth_connection_history", 0);
        this.gson = new com.google.gson.Gson();
    }

    public static synchronized HistoryStore getInstance(Context context) {
        if (instance == null) {
            instance = new HistoryStore(context);
        }
        return instance;
    }

    public final List loadHistory() {
        String json = this.prefs.getString("history_list", "");
        // A missing key, unparseable JSON or a JSON null each yield a new empty list, so callers
        // never receive null.
        if (TextUtils.isEmpty(json)) {
            return new ArrayList();
        }
        try {
            Type tagListType = new TagListType().getType();
            com.google.gson.Gson gson = this.gson;
            List list = (List) gson.fromJson(json, com.google.gson.reflect.TypeToken.get(tagListType));
            return list != null ? list : new ArrayList();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList();
        }
    }

    public final boolean isAutoConnect(String address) {
        if (TextUtils.isEmpty(address)) {
            return false;
        }
        // An entry counts only if its name equals the address and its selected flag is set.
        for (TagItem tagItem : (List<TagItem>) loadHistory()) {
            if (address.equals(tagItem.name) && tagItem.selected) {
                return true;
            }
        }
        return false;
    }

    public final void saveHistory(List list) {
        String json = this.gson.toJson(list);
        // apply() writes to disk asynchronously, while the in-memory preference value changes at
        // once.
        prefs.edit().putString("history_list", json).apply();
    }

    public final void updateEntry(String address, boolean selected) {
        if (TextUtils.isEmpty(address)) {
            return;
        }
        List list = loadHistory();
        boolean found = false;
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            TagItem tagItem = (TagItem) it.next();
            // Only the first entry with this name is changed.
            if (address.equals(tagItem.name)) {
                tagItem.selected = selected;
                found = true;
                break;
            }
        }
        if (!found) {
            System.currentTimeMillis();
            // New addresses are inserted at index 0, so the list runs newest first.
            list.add(0, new TagItem(address, selected));
        }
        saveHistory(list);
    }
}
