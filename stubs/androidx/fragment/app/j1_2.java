// Stand-in for the fragment view lifecycle owner whose saved-state controller restores a bundle (androidx.activity.d_2 kind 6).
package androidx.fragment.app;

import androidx.savedstate.SavedStateRegistryController;

public class j1_2 {
    public SavedStateRegistryController f;
}
