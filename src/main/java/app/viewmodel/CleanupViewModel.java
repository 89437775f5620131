/*
 * A ViewModel that owns an IntKeyArray of callbacks. When the lifecycle clears it, onCleared
 * passes each stored value to SharedOps.accept, nulls the slot and resets size to zero. Instances
 * come from the shared FACTORY.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.bridge.SharedOps;

import collection.IntKeyArray;

public final class CleanupViewModel extends ViewModel {
    public static final ViewModelFactory FACTORY = new ViewModelFactory();
    public final IntKeyArray callbacks = new IntKeyArray();

    public CleanupViewModel() {
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        IntKeyArray callbacks = this.callbacks;
        int size = callbacks.size;
        if (size > 0) {
            IntKeyArray current = this.callbacks;
            // Each stored value is handed to SharedOps, then the array is cleared.
            for (int j = 0; j < size; ++j) {
                SharedOps.accept(current.values[j]);
                current.values[j] = null;
            }
            current.size = 0;
        } else {
            // Here size is zero or less, so this loop runs no iterations and the branch only
            // resets size to zero.
            Object[] elemList = callbacks.values;
            int i = 0;

            for(size = callbacks.size; i < size; ++i) {
                elemList[i] = null;
            }

            callbacks.size = 0;
        }
    }
}
