package com.base.utility;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Forwards dialog clicks to {@link PreferenceActions} together with the
 * captured editor and time value.
 */
class TimedClickListener implements DialogInterface.OnClickListener {
  final long timestamp;
  final SharedPreferences.Editor editor;
  final PreferenceActions host;

  /**
   * The values are fixed for the life of the listener, not read again at click time.
   */
  TimedClickListener(PreferenceActions host, SharedPreferences.Editor editor, long timestamp) {
    this.host = host;
    this.editor = editor;
    this.timestamp = timestamp;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    PreferenceActions.handleTimedClick(host, editor, dialog, timestamp);
  }
}
