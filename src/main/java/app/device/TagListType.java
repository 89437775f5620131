/*
 * Keeps the generic type List<TagItem> at runtime so Gson can read a JSON array into TagItem
 * objects.
 */
package app.device;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class TagListType extends TypeToken<List<TagItem>> {
}
