/*
 * Base list fragment that inflates the events list layout, sets the activity title and forwards
 * fab taps to its host activity. The host is captured as an OnScanButtonListener in onAttach and
 * dropped in onDetach, so taps reach it only while the fragment is attached. The project to scan
 * comes from the fragment arguments, and subclasses can change the title by overriding
 * getTitleText.
 */
package com.eldelio.passscan.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privilor.R;
import com.eldelio.passapp.fragments.base.BaseRecyclerViewFragment;
import com.eldelio.passscan.fragment.OnScanButtonListener;
import com.eldelio.passscan.model.Project;

public class BaseMerchantsEventsFragment extends BaseRecyclerViewFragment {

  @Nullable
  private OnScanButtonListener onScanButtonListener;

  @Override
  public void onAttach (Context context) {
    super.onAttach(context);

    try {
      // Attach fails at once, with a clearer message, when the host activity does not implement
      // the callback.
      onScanButtonListener = (OnScanButtonListener) context;
    } catch (ClassCastException exception) {
      throw new ClassCastException("Your activity must override OnScanButtonListener");
    }
  }

  @Override
  public @Nullable
  View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_events_list, container, false);

    ButterKnife.bind(this, rootView);

    return rootView;
  }

  @Override
  public void onDetach () {
    super.onDetach();

    onScanButtonListener = null;
  }

  @Override
  public void onViewCreated (View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    baseActivity.setTitle(getTitleText());
  }

  @OnClick(R.id.fab)
  void onScanButtonClick () {
    // Nothing happens when the fragment is detached, when it has no arguments, or when no project
    // was stored under the key.
    if (onScanButtonListener != null) {
      Bundle arguments = getArguments();

      if (arguments != null) {
        Project project = arguments.getParcelable("extras.permission");

        if (project != null) {
          onScanButtonListener.onScanButtonClicked(project);
        }
      }
    }
  }

  protected String getTitleText(){
    return getResources().getString(R.string.app_name);
  }

}
