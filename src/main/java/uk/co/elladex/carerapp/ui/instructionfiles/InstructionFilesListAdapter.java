/*
 * ListView adapter for the supporting documents. setFiles replaces the list and sorts it with
 * FileDateComparator, and also keeps the required files so the activity can hand them to the
 * presenter. getView reuses recycled rows through a ViewHolder kept in the row's tag. Each row
 * shows an icon loaded from the file's icon path, the file label, and a prefix string followed by
 * the formatted creation date.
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

public class InstructionFilesListAdapter extends BaseAdapter {
    /**
     * The list object never changes, only its contents. getFiles returns this same live list.
     */
    private final List files = new ArrayList();
    private final Context context;
    private final LayoutInflater inflater;
    private final ImageLoader2 iconLoader;
    /**
     * This is null until the first setFiles call. It is stored by reference, exactly as it was
     * passed in.
     */
    private Collection requiredFiles;

    InstructionFilesListAdapter(Context context, ImageLoader2 iconLoader) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.iconLoader = iconLoader;
    }

    private void bindExtraInfo(ViewHolder viewHolder, GenericFile model) {
        String humanPublicationDate = this.context.getString(2131953138);
        // The row text is the resource prefix, a space, then the creation time in the
        // DateFormats.dateTime format.
        humanPublicationDate = humanPublicationDate + " " + TimeAdapter.formatDate(model.getCreatedAt(), DateFormats.dateTime);
        viewHolder.extraInfoView.setText(humanPublicationDate);
    }

    private void bindIcon(ViewHolder viewHolder, GenericFile model) {
        // The resource id is passed to the loader along with the file's icon path and the target
        // image view.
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

    public Collection getRequiredFiles(){
        return this.requiredFiles;
    }

    public void setFiles(Collection files, Collection required) {
        // The old contents are cleared before the new files are added and sorted.
        // notifyDataSetChanged then redraws the visible rows.
        this.files.clear();
        this.requiredFiles = required;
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
        // A row is inflated and its ViewHolder created only when there is no recycled view.
        // Otherwise the holder comes from the tag set here.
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
        // The position is used as the id, so ids are not stable across setFiles calls.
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
