/*
 * newInstance stores the category path in the arguments, which survive re-creation. onViewCreated
 * builds the paging options from that path with the activity-scoped BaseViewModel, sets up the
 * two-column grid, and retries loads when the connection comes back. onSaveInstanceState stores
 * what the next onViewCreated needs to restore the scroll position.
 */
package category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagingConfig;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.paging.DatabasePagingOptions;
import com.raldabex.architecturedesign.R;
import com.raldabex.architecturedesign.ui.activity.MainActivity;
import com.raldabex.architecturedesign.ui.viewmodel.BaseViewModel;

import helper.ConnectionLiveData;

/**
 * A grid of the pictures under one category's path, paged from the database.
 */
public final class CategoryFragment extends Fragment {
    public CategoryAdapter adapter;

    public static CategoryFragment newInstance(String path) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle arguments = new Bundle();
        arguments.putString("path", path);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String path = requireArguments().getString("path");
        MainActivity activity = (MainActivity) requireActivity();
        // Scoped to the activity, so all pages of the main screen share one view model made by the
        // activity's factory.
        BaseViewModel viewModel = new ViewModelProvider(activity, activity.getViewModelFactory()).get(BaseViewModel.class);
        // A re-created page loads at once as many items as it had, so its saved position is there.
        int loaded = savedInstanceState == null ? 0 : savedInstanceState.getInt("item_count");
        // Pages of 10, prefetch distance 2 and no placeholders; a page saved with 34 items reloads
        // 34 at once, while a fresh one loads 10.
        DatabasePagingOptions<Picture> options = new DatabasePagingOptions.Builder<Picture>()
                .setLifecycleOwner(getViewLifecycleOwner())
                .setQuery(viewModel.databaseReferenceFactory.getReference(path), new PagingConfig(10, 2, false, Math.max(10, loaded)), Picture.class)
                .build();
        RecyclerView recyclerView = view.findViewById(R.id.rv_category);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        // savedInstanceState goes to the adapter, which restores the layout state once items are
        // loaded.
        adapter = new CategoryAdapter(options, savedInstanceState, recyclerView, path);
        recyclerView.setAdapter(adapter);
        new ConnectionLiveData(activity).observe(getViewLifecycleOwner(), connected -> {
            if (connected) {
                // Failed loads are retried each time connectivity reports true.
                adapter.retry();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Skipped before the view exists; item_count sets the initial load size next time.
        if (adapter != null && adapter.recyclerView.getLayoutManager() != null) {
            outState.putParcelable("layout_manager_saved_state",
                    adapter.recyclerView.getLayoutManager().onSaveInstanceState());
            outState.putInt("item_count", adapter.getItemCount());
        }
    }
}
