/*
 * Callback a host activity implements so list fragments can hand it the project, and optionally a
 * template, to scan for.
 */
package com.eldelio.passscan.fragment;

import androidx.annotation.NonNull;

import com.eldelio.passscan.model.Project;
import com.eldelio.passscan.model.Template;

public interface OnScanButtonListener {

  void onScanButtonClicked (@NonNull Project project);

  void onScanButtonClicked (@NonNull Project project, @NonNull Template template);

}
