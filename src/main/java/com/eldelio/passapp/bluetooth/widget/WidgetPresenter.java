/*
 * Keeps the IWidgetView passed to its constructor for its methods to use.
 */
package com.eldelio.passapp.bluetooth.widget;

public class WidgetPresenter {
	private IWidgetView iWidgetView;

	public WidgetPresenter(IWidgetView iWidgetView) {
		this.iWidgetView = iWidgetView;
	}

	public void openButton() {
	}

}
