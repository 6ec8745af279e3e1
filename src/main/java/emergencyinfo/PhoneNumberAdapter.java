/*
 * RecyclerView adapter that shows a list of phone number strings, one telephone number row each.
 * Every row is bound with the adapter-wide editable flag, so all rows share the same editable
 * state.
 */
package emergencyinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.emergencyinformation.TelephoneNumberViewHolder;

public class PhoneNumberAdapter extends RecyclerView.Adapter {
    ArrayList items = new ArrayList();
    private Context context;
        private final LayoutInflater inflater;
    /**
     * Applied only when a row is bound, so changing it affects rows bound afterwards, not rows
     * already on screen.
     */
    private boolean editable = false;


    public PhoneNumberAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public TelephoneNumberViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType) {
        return new TelephoneNumberViewHolder(
                inflater.inflate(R.layout.telephone_number, parent, false),
                context);
    }


    /**
     * Replaces the reference without notifying the adapter, so the caller must trigger a refresh.
     */
    public void setItems(ArrayList items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTelephoneNumber((TelephoneNumberViewHolder) holder, position);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void bindTelephoneNumber(TelephoneNumberViewHolder holder, int position) {
        // Items are expected to be Strings. A value of another type fails the cast here.
        holder.bindNumber((String) items.get(position), editable);
    }
}
