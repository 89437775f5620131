// Stand-in for the picture selector's page result: the items and whether more pages may follow.
package paging;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public final class MediaPage {
    public final ArrayList<LocalMedia> data;
    public final boolean hasMore;

    public MediaPage() {
        this(new ArrayList<>(), false);
    }

    public MediaPage(ArrayList<LocalMedia> data, boolean hasMore) {
        this.data = data;
        this.hasMore = hasMore;
    }
}
