/*
 * Shows a pull-to-refresh list for request "1" from AiRequestViewModel. createBinding inflates its
 * layout and requires a recycler and a refresh view before building a RefreshGridBinding.
 * initViewModel sends the request with a ReportResultCallback bound to this fragment. The setup
 * hooks then attach the adapter, a vertical layout that starts at the bottom, and the item and
 * refresh listeners. Both setup hooks read binding, so they rely on createBinding's result already
 * being stored.
 */
package app.device.report;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.BaseFragment;
import app.binding.RefreshGridBinding;
import app.device.AiCallbacks;
import app.device.MultiCallback;
import app.device.list.ContentAdapter;
import app.device2.AiRequestViewModel;
import app.util.ViewLookup;

public class RecordListFragment extends BaseFragment<RefreshGridBinding> {
    public static final int DEFAULT_POSITION = 0;
    public AiRequestViewModel viewModel;
    /**
     * Created with the fragment, so the same adapter instance is attached in setupViews and given
     * its listener in setupListeners.
     */
    public final ContentAdapter listAdapter = new ContentAdapter(1);
    @Override
    public final d1.a_2 createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(2131427431, viewGroup, false);
        // missingId names the lookup under way, so a null at either step throws with that view's
        // resource name.
        int missingId = 2131231378;
        RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(view, 2131231378);
        if (recyclerView != null) {
            missingId = 2131231512;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewLookup.findChildViewById(view, 2131231512);
            if (refreshLayout != null) {
                return new RefreshGridBinding((ConstraintLayout) view, recyclerView, refreshLayout);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViewModel() {
        viewModel = new ViewModelProvider(N()).get(AiRequestViewModel.class);
        // The reply is handed to a ReportResultCallback built with this fragment and 1, so it is
        // delivered against this instance.
        viewModel.sendRequest("1", new ReportResultCallback(this, 1));
    }

    @Override
    public final void setupViews() {
        binding.recyclerView.setAdapter(listAdapter);
        // reverseLayout is true, so the first adapter item is drawn at the bottom and the list
        // grows upward.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(O(), RecyclerView.VERTICAL, true));
        binding.refreshLayout.setColorSchemeResources(2131034896, 2131034896, 2131034896);
    }

    @Override
    public final void setupListeners() {
        // Item events go to a MultiCallback and pull-to-refresh goes to an AiCallbacks instance;
        // both are bound to this fragment.
        listAdapter.listener = new MultiCallback(4, this);
        binding.refreshLayout.setOnRefreshListener(new AiCallbacks(12, this));
    }
}
