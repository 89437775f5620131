/*
 * Shows a pull-to-refresh list fed by AiRequestViewModel. createBinding inflates the layout and
 * checks for its recycler and refresh views. initViewModel sends request "3" with a
 * DispatchCallback bound to this fragment. setupViews and setupListeners then configure the
 * adapter and listeners. Both of those hooks read binding, so they depend on createBinding's
 * result already being stored there.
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
import app.binding.RefreshRecyclerBinding;
import app.device.CallbackDispatcher;
import app.device.list.ContentAdapter;
import app.device2.AiRequestViewModel;
import app.ui.listener.DispatchCallback;
import app.ui.listener.MultiListener;
import app.util.ViewLookup;

public class AlertListFragment extends BaseFragment<RefreshRecyclerBinding> {
    public static final int DEFAULT_POSITION = 0;
    public AiRequestViewModel viewModel;
    /**
     * Created with the fragment itself, so setupViews and setupListeners attach and configure the
     * same adapter instance.
     */
    public final ContentAdapter listAdapter = new ContentAdapter(1);
    @Override
    public final d1.a_2 createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(2131427428, viewGroup, false);
        // missingId always holds the ID of the lookup in progress. It moves forward only after a
        // lookup succeeds, so the exception below names the first required view that was absent.
        int missingId = 2131231378;
        RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(view, 2131231378);
        if (recyclerView != null) {
            missingId = 2131231512;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewLookup.findChildViewById(view, 2131231512);
            if (refreshLayout != null) {
                return new RefreshRecyclerBinding((ConstraintLayout) view, recyclerView, refreshLayout);
            }
        }
        // Reached only when a lookup returned null. The resource name makes the message point at
        // the exact missing child instead of a bare number.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViewModel() {
        viewModel = new ViewModelProvider(N()).get(AiRequestViewModel.class);
        viewModel.sendRequest("3", new DispatchCallback(21, this));
    }

    @Override
    public final void setupViews() {
        binding.recyclerView.setAdapter(listAdapter);
        // reverseLayout is true, so the adapter's first item is drawn at the bottom and the list
        // grows upward.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(O(), RecyclerView.VERTICAL, true));
        // The same color resource is passed three times, so the refresh spinner keeps one color
        // for its whole animation.
        binding.refreshLayout.setColorSchemeResources(2131034896, 2131034896, 2131034896);
    }

    @Override
    public final void setupListeners() {
        // Both listeners are given this fragment, so item events and pull-to-refresh are handled
        // against this instance.
        listAdapter.listener = new CallbackDispatcher(12, this);
        binding.refreshLayout.setOnRefreshListener(new MultiListener(10, this));
    }
}
