/*
 * Gives the widget's list a new WidgetRemoteViewFactory built on the application context. It
 * passes along the intent with its widget id set, which is INVALID_APPWIDGET_ID when absent.
 */
package com.eldelio.passapp.bluetooth.widget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.RemoteViewsService;

public class WidgetListService extends RemoteViewsService {

	@Override
	public RemoteViewsFactory onGetViewFactory(Intent intent) {
		int mAppWidgetId = intent.getIntExtra(
				AppWidgetManager.EXTRA_APPWIDGET_ID,
				AppWidgetManager.INVALID_APPWIDGET_ID);
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
		return (new WidgetRemoteViewFactory(this.getApplicationContext(), intent));
	}

}
