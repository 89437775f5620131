/*
 * Shows a pull-to-refresh list backed by a ContentAdapter. initViewModel fetches an
 * AiRequestViewModel from the provider of N() and sends a request whose result goes to a
 * DispatchCallback bound to this fragment. createBinding inflates the layout and checks that its
 * required views exist, setupViews attaches the adapter, layout manager and refresh colors, and
 * setupListeners routes adapter events and refresh gestures to dispatcher objects that hold this
 * fragment.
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
import app.binding.RefreshListBinding;
import app.coroutine.AppUtils;
import app.device.CallbackDispatcher;
import app.device.list.ContentAdapter;
import app.device2.AiRequestViewModel;
import app.ui.listener.DispatchCallback;
import app.ui.listener.MultiListener;

import d1.a_2;

public class DeviceListFragment extends BaseFragment<RefreshListBinding>
{
    public final ContentAdapter adapter = new ContentAdapter(1);

    public AiRequestViewModel viewModel;
    public static final int DEFAULT_POSITION = 0;

    public final void initViewModel()
    {
        this.viewModel = new ViewModelProvider(N()).get(AiRequestViewModel.class);
        // The request is sent as soon as the view model exists, and its result reaches this
        // fragment through the DispatchCallback.
        viewModel.sendRequest("2", new DispatchCallback(26, this));
    }

    public final a_2 createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(2131427425, viewGroup, false);
        // Look up each required view; report the first one that is missing.
        int missingId = 2131231378;
        RecyclerView recyclerView = (RecyclerView) AppUtils.findChildViewById(view, 2131231378);
        if (recyclerView != null) {
            // missingId moves forward before each lookup, so a null lookup leaves the id of the
            // view that was not found.
            missingId = 2131231512;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) AppUtils.findChildViewById(view, 2131231512);
            if (refreshLayout != null) {
                // The binding keeps the root, the recycler view and the refresh layout for later
                // use by setupViews.
                return new RefreshListBinding((ConstraintLayout) view, recyclerView, refreshLayout);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setupViews() {
        this.binding.recyclerView.setAdapter(this.adapter);
        O();
        // Orientation 1 is vertical and reverseLayout is true, so items are laid out from the
        // bottom upward.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(O(), 1, true));
        // All three spinner colors use the same color resource.
        binding.refreshLayout.setColorSchemeResources(
                2131034896,
                2131034896,
                2131034896
        );
    }

    public final void setupListeners() {
        var dispatcher = new CallbackDispatcher(14, this);

        // Adapter item events are forwarded to the dispatcher, which is built with kind 14 and
        // this fragment.
        this.adapter.listener = dispatcher;

        binding.refreshLayout.setOnRefreshListener(
                new MultiListener(12, this));
    }
}
