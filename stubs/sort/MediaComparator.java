// Stand-in for the picture selector's media sort (kind 1: newest added first).
package sort;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.Comparator;

public final class MediaComparator implements Comparator<LocalMedia> {
    public final int kind;

    public MediaComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(LocalMedia a, LocalMedia b) {
        return Long.compare(b.getDateAddedTime(), a.getDateAddedTime());
    }
}
