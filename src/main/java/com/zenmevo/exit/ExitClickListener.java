/*
 * Click listener that closes the exit dialog and then finishes the activity the dialog was built
 * for.
 */
package com.zenmevo.exit;

import android.view.View;

class ExitClickListener implements View.OnClickListener
{
    final ExitDialog dialog;

    ExitClickListener(ExitDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
        dialog.activity.finish();
    }
}
