/*
 * Shows residents as searchable rows in a RecyclerView, each with names, a photo, the most recent
 * highest open alarm, an open-alarm count and a set of care badges. The items, context and
 * inflater come from the SearchableListAdapter base, and getItemText supplies each person's search
 * text to it. The health profiles passed in serve only to look up each row's profile by person id.
 * bind first hands the person to the shared badge renderer and later has it update the badges; a
 * tap opens the alarm list screen for that person.
 */
package uk.co.elladex.carerapp.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Alarm;
import uk.co.elladex.carerapp.data.model.HealthProfile;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.Photo;
import uk.co.elladex.carerapp.data.model.collection.HealthProfileQuery;
import uk.co.elladex.carerapp.ui.view.activity.AlarmListActivity;
import uk.co.elladex.carerapp.ui.view.custom.BadgeView;
import uk.co.elladex.carerapp.ui.view.custom.RoundedImageWithBorder;

import app.forms.ClientDashboardCallbacks;
import app.forms.StringUtils;

public class ResidentAlarmsListAdapter extends SearchableListAdapter {

    /**
     * Used only through findById, to fetch the health profile for the person in each row.
     */
    private final HealthProfileQuery residents;
    /**
     * One renderer shared by all rows; each bind first sets its client to the row's person and
     * later passes the eight badges to updateVisibility.
     */
    private final ClientDashboardCallbacks badgeRenderer;

    public ResidentAlarmsListAdapter(Context context, HealthProfileQuery residents, ClientDashboardCallbacks badgeRenderer) {
        super(context);
        this.residents = residents;
        this.badgeRenderer = badgeRenderer;
    }

    protected String personSearchText(Person person) {
        return person.getSearchText();
    }

    @Override
    protected String getItemText(Object item) {
        return personSearchText((Person) item);
    }

    public void bindItem(ViewHolder holder, int position) {
        holder.bind((Person) getItem(position));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(2131558793, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.whole_container)
        ConstraintLayout wholeContainer;
        @BindView(R.id.alarm_status)
        ImageView alarmStatus;
        @BindView(R.id.badge_layout)
        ConstraintLayout badgeLayout;
        @BindView(R.id.resident_name)
        TextView residentName;
        @BindView(R.id.awi)
        BadgeView awi;
        @BindView(R.id.respect)
        BadgeView respect;
        @BindView(R.id.dnacpr)
        BadgeView dnacpr;
        @BindView(R.id.dols)
        BadgeView dols;
        @BindView(R.id.covid19)
        BadgeView covid19;
        @BindView(R.id.diet)
        BadgeView diet;
        @BindView(R.id.allergies)
        BadgeView allergies;
        @BindView(R.id.abilities)
        BadgeView abilities;

        @BindView(R.id.resident_full_name)
        TextView residentFullName;
        @BindView(R.id.resident_photo)
        RoundedImageWithBorder residentPhoto;

        @BindView(R.id.title)
        TextView serviceName;
        @BindView(R.id.note)
        TextView note;
        @BindView(R.id.alarm_count)
        TextView alarmCount;

        private Person person;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind((Object) this, itemView);
        }

        private void hideAlarmCounts() {
            alarmCount.setVisibility(View.GONE);
            alarmStatus.setVisibility(View.GONE);
            // Rows without open alarms are drawn at 60% opacity; showAlarmCount restores full
            // opacity, so a recycled row does not keep the wrong alpha.
            wholeContainer.setAlpha(0.6F);
        }

        private void openAlarmList(View view) {
            Intent intent = new Intent(context, AlarmListActivity.class);
            intent.putExtra("client", person);
            context.startActivity(intent);
        }

        private void showAlarmCount(long count) {
            alarmCount.setText(String.valueOf(count));
            alarmCount.setVisibility(View.VISIBLE);
            alarmStatus.setVisibility(View.VISIBLE);
            wholeContainer.setAlpha(1.0F);
        }

        private void setItemClickListener() {
            itemView.setOnClickListener((view) -> {
                openAlarmList(view);
            });
        }

        public void showNote(String note) {
            // When StringUtils.isNotEmptyText rejects the note, the text is set to an empty string
            // instead, which clears any note left from a previous row.
            if (!StringUtils.isNotEmptyText(note)) note = "";
            this.note.setText(note);
        }

        void bind(Person person) {
            this.person = person;

            badgeRenderer.setClient(person);

            residentName.setText(person.getPreferredOrFirstName());
            residentFullName.setText(person.getFullName());

            // The health profile is looked up by person id and can be absent; it is passed to
            // updateVisibility as found.
            HealthProfile profile = residents.findById(person.getId());

            // With an open alarm, the row shows its service name, its public note and a status
            // icon for its state. Without one, both texts are cleared, so a recycled row drops the
            // last resident's alarm details.
            Alarm alarm = person.getMostRecentHighestOpenedAlarm();
            if (alarm != null) {
                serviceName.setText(alarm.getInteraction().getServiceName());
                showNote(alarm.getInteraction().getNotePublic());
                CarerApplication.setStatusIcon(alarmStatus, person.getMostRecentHighestOpenedAlarm().getState());
            } else {
                serviceName.setText("");
                note.setText("");
            }

            // When the person has no photo the image is cleared, so a reused row shows no
            // previous resident's photo.
            if (person.getPhoto() != null) {
                residentPhoto.setImageUrl(((Photo) person.getPhoto().get("default")).getUrl());
            } else {
                residentPhoto.removeAllViews();
            }

            // A count of 3 shows "3" with the status icon at full opacity; 0 or less hides both
            // and fades the row.
            if (person.getOpenedAlarmsCount() > 0) {
                showAlarmCount(person.getOpenedAlarmsCount());
            } else {
                hideAlarmCounts();
            }

            badgeRenderer.updateVisibility(profile, abilities, allergies, awi, covid19, diet, respect, dnacpr, dols);

            // The listener reads the holder's person field when tapped, so it opens the alarm list
            // for whichever person was last bound.
            setItemClickListener();
        }

    }

}
