/*
 * A small toolbar view that shows or hides a notification icon according to count events from the
 * event bus. It registers on the bus while attached to a window and unregisters when detached.
 * Events change the icon only after enableNotifications has been called.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import app.util.Session;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.BindView;

import com.birbit.android.jobqueue.JobManager;

import de.greenrobot.event.EventBus;

import events.MomentCountUpdate;

public class ToolbarNotificationView extends BaseComponentView
{
	@BindView(2131362809)
	ImageView notificationIcon;
	JobManager jobManager;
	Session notificationRepository;
	EventBus eventBus;
	private boolean notificationsEnabled;

	public ToolbarNotificationView(Context context)
	{
		super(context);
		injectViewComponent();
	}

	public ToolbarNotificationView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		injectViewComponent();
	}

	private void injectViewComponent()
	{
		getViewComponent().handleToolbarNotificationView(this);
	}

	private void updateNotificationIcon(int unreadCount)
	{
		// Example: a count of 3 shows the icon; 0 or a negative count hides it.
		notificationIcon.setVisibility(unreadCount > 0 ? VISIBLE : GONE);
	}

	public void enableNotifications()
	{
		notificationsEnabled = true;
	}

	@Override
	protected void onAttachedToWindow()
	{
		// EventBus rejects a second registration of the same subscriber, so this check keeps a
		// repeated attach from throwing.
		if (!eventBus.isRegistered(this))
		{
			eventBus.register(this);
		}
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow()
	{
		eventBus.unregister(this);
		super.onDetachedFromWindow();
	}

	/**
	 * EventBus delivers to this method on the main thread because of its name, so the view can be
	 * changed directly.
	 */
	public void onEventMainThread(MomentCountUpdate momentCountUpdate)
	{
		if (notificationsEnabled)
		{
			updateNotificationIcon(momentCountUpdate.getCount());
		}
	}

	@Override
	protected int getLayoutRes()
	{
		return 2131558843;
	}
}
