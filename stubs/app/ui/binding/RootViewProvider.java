// Stand-in for the view-binding contract the merged holder declares: the root view.
package app.ui.binding;

import android.view.View;

public interface RootViewProvider {
    View getView();
}
