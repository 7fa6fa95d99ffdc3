/*
 * Declares no methods; WidgetPresenter takes one as its view.
 */
package com.eldelio.passapp.bluetooth.widget;

public interface IWidgetView {
}
