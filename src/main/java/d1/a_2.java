package d1;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding under the shrunk name the bindings implement: g() is getRoot().
 */
public interface a_2 extends ViewBinding {
    View g();

    @Override
    default View getRoot() {
        return g();
    }
}
