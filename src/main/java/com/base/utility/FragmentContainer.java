/*
 * Parent fragment that stacks ScreenFragment children in the view given to setContainerId, using
 * the child fragment manager's back stack. showFragment adds the first screen and replaces later
 * ones with fade animations. It tags each fragment and names each transaction with the screen's
 * class name, so the top screen can be found later by reading the newest entry's name and looking
 * up the fragment with that tag. showTopFragment, resumeTopFragment and popFragment call onEnter,
 * onResume2 and onLeave on that screen. popFragment never removes the last entry; it returns true
 * instead, leaving the back press to the caller.
 */
package com.base.utility;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.bdapplab.maxtime.R;

public abstract class FragmentContainer extends Fragment {

  /**
   * Marks that no container is set yet; setContainerId rejects it.
   */
  private final int invalidId = Integer.MIN_VALUE;

  private int containerId = invalidId;

  /**
   * With a limit of 1 and 3 entries, it pops one entry and returns false; with 1 entry it pops
   * nothing and returns true.
   */
  private boolean tryPopBackStack(final int back_stack_count) {
    boolean popped = false;
    final FragmentManager manager = getChildFragmentManager();
    Log.e(getClass().getSimpleName(), "Count " + manager.getBackStackEntryCount());
    if (manager.getBackStackEntryCount() > back_stack_count) {
      // popBackStack runs asynchronously, so the entry is still counted until the manager executes
      // it.
      manager.popBackStack();
    } else {
      popped = true;
    }
    return popped;
  }

  private void pauseTopFragment() {
    final String last_entry = getTopEntryName();
    if (last_entry != null) {
      ((ScreenFragment) getChildFragmentManager()
              .findFragmentByTag(last_entry))
              .onLeave();
    }
  }

  /**
   * On an empty stack the index is -1 and the lookup throws; the catch turns that into a null
   * result.
   */
  private String getTopEntryName() {
    String last_entry = null;
    try {
      last_entry = getChildFragmentManager()
              .getBackStackEntryAt(
                      getChildFragmentManager()
                              .getBackStackEntryCount() - 1)
              .getName();
    } catch (Exception e) {
      Log.e("FragmentParent", "BackStackEntryCount 0");
      e.printStackTrace();
    }
    return last_entry;
  }

  public void resumeTopFragment() {
    final String last_entry = getTopEntryName();
    if (last_entry != null) {
      ((ScreenFragment) getChildFragmentManager()
              .findFragmentByTag(last_entry))
              .onResume2();
    }
  }

  public void setContainerId(int containerId) {
    if (containerId == invalidId) {
      throw new IllegalArgumentException("Invalid View Layout ID");
    }
    this.containerId = containerId;
  }

  public void showFragment(ScreenFragment screen) {
    if (containerId == invalidId) {
      throw new IllegalStateException("Did not set view layout for fragment transition.");
    }

    // The parent is set before the transaction so the new screen can call navigateTo right away.
    screen.setParent(this);

    final FragmentManager fm = getChildFragmentManager();
    // The class name is both tag and back-stack name; getTopEntryName and findFragmentByTag depend
    // on that match.
    final String fragName = screen.getClass().getName();
    Log.e(getClass().getSimpleName(), "Count:66y " + fm.getBackStackEntryCount());
    if (fm.getBackStackEntryCount() > 0) {
      fm.beginTransaction()
              .setCustomAnimations(R.anim.fadein, R.anim.fadeout, R.anim.fadein, R.anim.fadeout)
              .replace(containerId, screen, fragName)
              .addToBackStack(fragName)
              .commit();
    } else {
      // The first screen is added without animation because nothing is there to replace.
      fm.beginTransaction()
              .add(containerId, screen, fragName)
              .addToBackStack(fragName)
              .commit();
    }
  }

  public void showTopFragment() {
    final String last_entry = getTopEntryName();
    if (last_entry != null) {
      ((ScreenFragment) getChildFragmentManager()
              .findFragmentByTag(last_entry))
              .onEnter();
    }
  }

  public boolean popFragment() {
    // onLeave runs even when only one entry remains and nothing is popped.
    pauseTopFragment();
    return tryPopBackStack(1);
  }

}
