/*
 * ListView adapter for the required need documents. It has the same row layout, icon, label and
 * date text as the supporting documents adapter, but keeps no separate required files list.
 * setFiles replaces the contents and sorts them with FileDateComparator. getView reuses recycled
 * rows through a ViewHolder stored in each row's tag, and binds the icon, name and date line in
 * that order.
 */
package uk.co.elladex.carerapp.ui.instructionfiles;

import app.util.DateFormats;

import sorting.FileDateComparator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import imaging.ImageLoader2;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.GenericFile;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class InstructionNeedsFilesListAdapter extends BaseAdapter {
    /**
     * The list object never changes, only its contents. getFiles hands this live list to the
     * presenter when a row is clicked.
     */
    private final List files = new ArrayList();
    private final Context context;
    private final LayoutInflater inflater;
    private final ImageLoader2 iconLoader;

    InstructionNeedsFilesListAdapter(Context context, ImageLoader2 iconLoader) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.iconLoader = iconLoader;
    }

    private void bindExtraInfo(ViewHolder viewHolder, GenericFile model) {
        String humanPublicationDate = this.context.getString(2131953138);
        // The row text is the resource prefix, a space, then the creation time formatted with
        // DateFormats.dateTime.
        humanPublicationDate = humanPublicationDate + " " + TimeAdapter.formatDate(model.getCreatedAt(), DateFormats.dateTime);
        viewHolder.extraInfoView.setText(humanPublicationDate);
    }

    private void bindIcon(ViewHolder viewHolder, GenericFile model) {
        this.iconLoader.load(2131230962, model.getIconPath(), viewHolder.fileIconView);
    }

    private void bindName(ViewHolder viewHolder, GenericFile model) {
        viewHolder.fileNameView.setText(model.getFileLabel());
    }

    public Collection getFiles() {
        return this.files;
    }

    @Override
    public GenericFile getItem(int index) {
        return (GenericFile) this.files.get(index);
    }

    public void setFiles(Collection files) {
        // The old contents are cleared before the new files are added. The new files are then
        // sorted, and visible rows are redrawn.
        this.files.clear();
        this.files.addAll(files);
        Collections.sort(this.files, new FileDateComparator());
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.files.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GenericFile model = getItem(position);
        ViewHolder viewHolder;
        // A row is inflated only when there is no recycled view. Otherwise its ViewHolder is read
        // back from the tag.
        if (convertView == null) {
            convertView = this.inflater.inflate(2131558552, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindIcon(viewHolder, model);
        bindName(viewHolder, model);
        bindExtraInfo(viewHolder, model);
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids change whenever the list is replaced.
        return position;
    }

    public class ViewHolder {
        @BindView(R.id.file_icon)
        ImageView fileIconView;
        @BindView(R.id.file_name)
        TextView fileNameView;
        @BindView(R.id.extra_info)
        TextView extraInfoView;

        public ViewHolder(View root) {
            ButterKnife.bind(this, root);
        }
    }
}
