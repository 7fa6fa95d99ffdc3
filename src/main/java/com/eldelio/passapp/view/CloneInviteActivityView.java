/*
 * Marker contract that adds nothing to the library base IView.
 */
package com.eldelio.passapp.view;

public interface CloneInviteActivityView extends com.belvelor.mvp.view.base.IView {
}
