/*
 * Dialog listener that passes its editor, its PreferenceActions object and the clicked dialog to
 * the static PreferenceActions.handleEditorClick. The button index is dropped, so every button it
 * is attached to runs the same handler.
 */
package com.base.utility;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Forwards dialog clicks to {@link PreferenceActions} together with the
 * captured editor.
 */
class EditorClickListener implements DialogInterface.OnClickListener {
  final SharedPreferences.Editor editor;
  final PreferenceActions host;

  EditorClickListener(PreferenceActions host, SharedPreferences.Editor editor) {
    this.host = host;
    this.editor = editor;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    PreferenceActions.handleEditorClick(host, editor, dialog);
  }
}
