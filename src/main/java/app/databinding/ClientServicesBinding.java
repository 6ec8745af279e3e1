/*
 * Binds the client_services layout to typed fields. inflate builds the view tree without attaching
 * it, adds it to parent when asked, then hands it to bind. bind looks up the three views by id and
 * fails at once if any is missing. The fields are final and set only at bind time, so each binding
 * belongs to exactly one view tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import uk.co.elladex.carerapp.R;

/**
 * View binding for the client_services layout: the refreshable list and the new event button.
 */
public final class ClientServicesBinding implements ViewBinding {

    private final View rootView;

    public final RecyclerView recyclerView;

    /**
     * Looked up by the client_services_new_event id.
     */
    public final Button retryButton;

    public final SwipeRefreshLayout swipeRefresh;

    private ClientServicesBinding(View rootView, RecyclerView recyclerView, Button retryButton,
                                  SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.retryButton = retryButton;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ClientServicesBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        // Inflated unattached and then added by hand, so bind always receives the layout's own
        // root. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.client_services, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws if the layout lacks one of the three views.
     */
    public static ClientServicesBinding bind(View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.client_services_list);
        Button retryButton = rootView.findViewById(R.id.client_services_new_event);
        SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.client_services_refresh);
        // The message names the first missing id, checked in the order list, new event, refresh.
        // For example, with only the button missing it names client_services_new_event.
        if (recyclerView == null || retryButton == null || swipeRefresh == null) {
            throw new NullPointerException("Missing required view in client_services: "
                    + rootView.getResources().getResourceName(recyclerView == null
                    ? R.id.client_services_list : retryButton == null
                    ? R.id.client_services_new_event : R.id.client_services_refresh));
        }
        return new ClientServicesBinding(rootView, recyclerView, retryButton, swipeRefresh);
    }
}
