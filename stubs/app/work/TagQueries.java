// Stand-in for the work library's WorkTagDao: the tags of one work spec.
package app.work;

import java.util.ArrayList;

public interface TagQueries {
    ArrayList getTagsByWorkSpecId(String workSpecId);
}
