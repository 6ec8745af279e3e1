/*
 * Lists alarms in a RecyclerView with search support from SearchableListAdapter, and getItemText
 * supplies each alarm's searchable text. onCreateViewHolder inflates the adapter_alarm row, and
 * onBindViewHolder passes the holder and position through bindItem to ViewHolder.bindAlarm.
 * bindAlarm fills the row according to the alarm kind (due, target not met, or raised by a person)
 * and whether the alarm is closed. Tapping a row opens AlarmCloseActivity.
 */
package uk.co.elladex.carerapp.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.forms.StringUtils;
import app.util.DateFormats;

import uk.co.elladex.carerapp.CarerApplication;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Alarm;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.Photo;
import uk.co.elladex.carerapp.data.model.helper.ServiceCategoryResolver;
import uk.co.elladex.carerapp.ui.alarms.AlarmCloseActivity;
import uk.co.elladex.carerapp.ui.view.custom.CategoryView;
import uk.co.elladex.carerapp.ui.view.custom.NotesView;
import uk.co.elladex.carerapp.ui.view.custom.RoundedImageWithBorder;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterValuesView;

public class AlarmsListAdapter extends SearchableListAdapter {

    /**
     * Maps an alarm's interaction to the category image URL shown in each row.
     */
    private final ServiceCategoryResolver categoryResolver;

    public AlarmsListAdapter( Context context, ServiceCategoryResolver categoryResolver ) {
        super( context );
        this.categoryResolver = categoryResolver;
    }

    @Override
    protected String getItemText(Object item ) {
        return describeAlarm( (Alarm)item );
    }

    /**
     * Joins the service name with the public note and the close justification, each preceded by a
     * space and skipped when null. For example, service "Meals", note "ate half" and no
     * justification give "Meals ate half".
     */
    protected String describeAlarm( Alarm alarm ){

        String description = alarm.getInteraction().getService().getName();

        if( alarm.getInteraction().getNotePublic() != null )
            description += " " + alarm.getInteraction().getNotePublic();

        if( alarm.getCloseJustification() != null )
            description += " " + alarm.getCloseJustification();

        return description;
    }

    /**
     * Every item must be an Alarm, or the cast throws ClassCastException.
     */
    public void bindItem(ViewHolder holder, int position ) {
        Object item = getItem( position );

        Alarm alarm = (Alarm)item;

        holder.bindAlarm( alarm );
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate( R.layout.adapter_alarm , parent, false);
        return new ViewHolder( view );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem( (ViewHolder)holder, position );
    }

    /**
     * Holds one row's views, bound by ButterKnife in the constructor, plus the alarm most recently
     * bound to the row.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.alarm_listItem)
        RelativeLayout listItem;
        @BindView(R.id.alarm_raiser_photo)
        RoundedImageWithBorder alarmRaiserPhoto;
        @BindView(R.id.alarm_raiser_name)
        TextView alarmRaiserName;

        @BindView(R.id.due_alarm_note)
        TextView dueAlarmNote;

        @BindView(R.id.category_view)
        RoundedImageWithBorder categoryView;

        @BindView(R.id.service_name)
        TextView serviceName;

        @BindView( R.id.notes)
        NotesView notes;

        @BindView(R.id.time)
        TextView time;

        @BindView(R.id.parameter_values)
        ParameterValuesView parameterValues;

        @BindView(R.id.alarm_status )
        ImageView alarmStatus;

        /*Alarm close summary the rest is revealed when closed*/
        @BindView( R.id.divider )
        View divider;

        @BindView(R.id.details_view)
        RelativeLayout detailsView;

        @BindView(R.id.alarm_close_photo)
        RoundedImageWithBorder alarmCloserPhoto;

        @BindView(R.id.close_justification)
        TextView closeJustification;

        /**
         * Read when the row is tapped, so a click acts on the alarm most recently bound to this
         * holder.
         */
        private Alarm alarm;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind( this, itemView );
        }

        /**
         * The alarm and its interaction's client are added as extras under the keys "alarm" and
         * "client".
         */
        private void openCloseActivity(View view ) {
            final Intent intent = new Intent(context, AlarmCloseActivity.class);
            intent.putExtra( "alarm", alarm );
            intent.putExtra( "client", alarm.getInteraction().getClient() );
            context.startActivity(intent);
        }

        private void setClickListener() {

            // Each bind sets a new listener, replacing the one left by an earlier bind of this
            // recycled row.
            itemView.setOnClickListener( ( v ) ->
                    openCloseActivity( v )
            );
        }

        /**
         * Views are reset here for each alarm because holders are recycled and would otherwise
         * keep state from an alarm bound earlier.
         */
        public void bindAlarm(Alarm alarm) {
            this.alarm = alarm;

            CategoryView categoryDrawable = new CategoryView( context );
            categoryDrawable.setImageUrl(categoryResolver.getCategoryForInteraction( alarm.getInteraction()) );
            categoryView.withMargin().withAltBorder().setImageView( categoryDrawable );

            serviceName.setText( alarm.getInteraction().getServiceName() );

            String formattedTime = TimeAdapter.formatDateWithPattern( alarm.getCreatedAt(), DateFormats.dayMonthTime );

            time.setText( formattedTime );

            alarmRaiserPhoto.withMargin().withAltBorder();
            // Made visible again because the no-person case below hides it, and a recycled row may
            // still be in that state.
            alarmRaiserPhoto.setVisibility( View.VISIBLE );


            // Due alarms show a system label and icon, hide notes and parameter values, and show a
            // generated due note instead.
            if( alarm.isDueType() ) {
                alarmRaiserName.setText( R.string.notification_system );
                alarmRaiserPhoto.setImageResource( R.drawable.ic_device_group_notification );
                notes.setVisibility( View.GONE );
                parameterValues.setVisibility( View.GONE );
                dueAlarmNote.setVisibility( View.VISIBLE );
                dueAlarmNote.setText( alarm.createDueAlarmNote( context ) );
            } else{
                dueAlarmNote.setVisibility( View.GONE );
                notes.setVisibility( View.VISIBLE );
                parameterValues.setVisibility( View.VISIBLE );

                // Target-not-met alarms also use the system icon, under their own label, and still
                // show notes and parameter values.
                if( alarm.isTargetNotMetType() ){
                    alarmRaiserName.setText( R.string.target_not_met );
                    alarmRaiserPhoto.setImageResource( R.drawable.ic_device_group_notification );
                }else {
                    // With no responsible person, the name is cleared and the photo hidden.
                    Person person = alarm.getInteraction().getFirstResponsiblePerson();
                    if (person != null) {
                        // Assumes the person's photo map holds a Photo under the "default" key.
                        String url = ((Photo) person.getPhoto().get("default")).getUrl();
                        alarmRaiserName.setText(person.getName());
                        alarmRaiserPhoto.setImageUrl(url);
                    } else {
                        alarmRaiserName.setText( null );
                        alarmRaiserPhoto.setVisibility( View.INVISIBLE );
                    }
                }

                parameterValues.showInteraction( alarm.getInteraction(), true, false, true );
                notes.showNotesWithLimit( alarm.getInteraction(), 1, false );
            }

            // Closed alarms show the closer's default photo and the justification, or the
            // no_reason text when the justification is blank, and the row is dimmed to 60%
            // opacity.
            if( alarm.isClosed() ) {
                alarmCloserPhoto.withMargin().withAltBorder().setImageUrl(((Photo) alarm.getCloser().getPhoto().get("default")).getUrl());

                if(StringUtils.isNotBlankText(alarm.getCloseJustification())){
                    // Shown justifications are trimmed of surrounding whitespace.
                    closeJustification.setText(alarm.getCloseJustification().trim());
                }else {
                    closeJustification.setText(detailsView.getContext().getResources().getString(R.string.no_reason));
                }

                // The status icon key gets a _closed suffix, so a state "x" maps to "x_closed".
                CarerApplication.setStatusIcon( alarmStatus, String.format( "%s_closed", alarm.getState() ) );
                listItem.setAlpha( 0.6f );
                detailsView.setVisibility( View.VISIBLE );
            }else{
                // Open alarms use the plain state as the key and full opacity, and hide the
                // divider and the close details.
                CarerApplication.setStatusIcon( alarmStatus, alarm.getState() );
                listItem.setAlpha( 1.0f );
                divider.setVisibility( View.GONE );
                detailsView.setVisibility( View.GONE );
            }

            setClickListener();
        }
    }
}
