/*
 * Feeds a RecyclerView with message rows, judged against one current person read once from a JSON
 * string in the preferences store. For each message, the row uses that person to choose whether to
 * show the receiver or the sender and whether to flag it unread. setMessages replaces the whole
 * list and redraws everything. onCreateViewHolder inflates a row, onBindViewHolder hands the
 * message at that position to ViewHolder.bind, and a tap on a row opens the message details
 * screen.
 */
package uk.co.elladex.carerapp.ui.adapters;

import app.session.PrefsStore;
import app.session.UserSession;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import imaging.ImageLoader2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import app.util.DateFormats;
import dates.RelativeDates;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Message;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.Photo;
import uk.co.elladex.carerapp.ui.view.activity.MessageDetailsActivity;

public class MessagesListAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final LayoutInflater inflater;
    private final ImageLoader2 imageLoader;
    private final UserSession listener;
    private final Person currentPerson;

    private List messages;

    public MessagesListAdapter(Context context, ImageLoader2 imageLoader, Gson gson, PrefsStore prefs, UserSession listener) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imageLoader = imageLoader;
        this.listener = listener;

        // Gson turns the stored string into a Person once, here; later changes to the stored value
        // do not reach this adapter.
        currentPerson = gson.fromJson(prefs.getString(), Person.class);
        messages = new ArrayList();
    }

    private void loadPersonPhoto(Person person, ImageView avatar) {
        // Takes the URL of the photo stored under the key "default" in the person's photo map and
        // hands it, with the fixed numeric argument, to the image loader for the given view.
        imageLoader.load(2131230961, ((Photo) person.getPhoto().get("default")).getUrl(), avatar);
    }

    private boolean isUnread(Message message) {
        // A message counts as unread only when it was not sent by the current person or is
        // archived, and it is also not read. For example, an unread message the current person
        // sent and has not archived gives false, so their own sent messages are not flagged.
        return !message.isSentBy(currentPerson) || message.isArchived() ? !message.isRead() : false;
    }

    public void bindItem(ViewHolder holder, int position) {
        holder.bind((Message) messages.get(position));
    }

    /**
     * Copies the given items into the list it already holds rather than keeping the caller's
     * collection, then redraws every row; an empty collection leaves the list empty.
     */
    public synchronized void setMessages(Collection messages) {
        this.messages.clear();
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    public int getItemCount() {
        return messages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    /**
     * Ids are just positions, so an item's id changes whenever it moves in the list.
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(2131558681, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.contact_photo)
        ImageView contactPhoto;
        @BindView(R.id.unread)
        TextView unread;
        @BindView(R.id.from_or_to)
        TextView fromOrTo;
        @BindView(R.id.subject)
        TextView subject;
        @BindView(R.id.body)
        TextView body;
        @BindView(R.id.time)
        TextView time;

        private Message message;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind((Object) this, itemView);
        }

        private void setItemClickListener() {
            itemView.setOnClickListener((view) -> {
                openMessageDetails(view);
            });
        }

        public void bind(Message message) {
            this.message = message;

            Person receiver;
            if (message.isSentBy(currentPerson)) {
                receiver = message.getFirstReceiver();
                fromOrTo.setText(receiver.getName());
                loadPersonPhoto(receiver, contactPhoto);
            } else {
                fromOrTo.setText(message.getSender().getName());
                loadPersonPhoto(message.getSender(), contactPhoto);
            }

            if (isUnread(message)) {
                unread.setVisibility(View.VISIBLE);
            } else {
                unread.setVisibility(View.GONE);
            }

            // Newlines are turned into <br /> before Html.fromHtml, because HTML parsing would
            // otherwise collapse them into spaces.
            subject.setText(Html.fromHtml(message.getSubject().replace("\n", "<br />")));
            body.setText(Html.fromHtml(message.getBody().replace("\n", "<br />")));

            // Messages created today show only a time of day; older ones show a relative date from
            // RelativeDates.
            if (TimeAdapter.isToday(message.getCreatedAt())) {
                time.setText(TimeAdapter.formatDate(message.getCreatedAt(), DateFormats.time));
            } else {
                time.setText(RelativeDates.of(context).format(message.getCreatedAt()));
            }

            // The listener reads the holder's message field at tap time, so a recycled row opens
            // whichever message it was last bound to.
            setItemClickListener();
        }

        private void openMessageDetails(View view) {
            // The details screen reads the message from this static field
            MessageDetailsActivity.currentMessage = message;
            Intent intent = new Intent(context, MessageDetailsActivity.class);
            context.startActivity(intent);
        }
    }

}
