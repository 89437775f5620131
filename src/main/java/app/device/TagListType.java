package app.device;

import java.util.List;

import app.json.TypeReference;

/**
 * Subclassing keeps the List<TagItem> type argument available at runtime for JSON parsing.
 */
class TagListType extends TypeReference<List<TagItem>> {
}
