package com.base.utility;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Forwards dialog clicks to {@link PreferenceActions} together with the
 * captured editor and {@link Context}.
 */
class ContextClickListener implements DialogInterface.OnClickListener {
  final Context context;
  final SharedPreferences.Editor editor;
  final PreferenceActions host;

  /**
   * Holding the Context here keeps it reachable as long as the dialog holds this listener.
   */
  ContextClickListener(PreferenceActions host, SharedPreferences.Editor editor, Context context) {
    this.host = host;
    this.editor = editor;
    this.context = context;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    PreferenceActions.handleContextClick(host, editor, dialog, context);
  }
}
