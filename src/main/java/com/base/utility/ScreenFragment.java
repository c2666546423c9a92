/*
 * Base for screens hosted by a FragmentContainer, which calls the three abstract hooks. navigateTo
 * needs setParent, done by showFragment, and hides the keyboard before asking the container to
 * show the next screen.
 */
package com.base.utility;

import android.support.v4.app.Fragment;

public abstract class ScreenFragment extends Fragment {

  private FragmentContainer parent;

  public abstract void onEnter();

  public abstract void onResume2();

  public abstract void onLeave();

  public void navigateTo(ScreenFragment nextScreen) {
	  KeyboardUtil.hideKeyboard(parent.getActivity());
    parent.showFragment(nextScreen);
  }

  public void setParent(FragmentContainer screenContainer) {
    parent = screenContainer;
  }
}
