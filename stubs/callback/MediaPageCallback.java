// Stand-in for the picture selector's page listener.
package callback;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public interface MediaPageCallback {
    void onPageLoaded(ArrayList<LocalMedia> data, boolean hasMore);
}
