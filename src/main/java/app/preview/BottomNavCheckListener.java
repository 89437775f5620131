/*
 * Reacts to the bottom bar's check box by copying the checked state into bottomNavBar's d.y and c,
 * then notifying the fragment behind its BottomNavHandler target. Kind 0 is treated as a
 * SelectorFragment and any other kind as a PreviewFragment. When the box is checked, d.a() returns
 * 0 and the handler is of kind 1, the preview's current page is also selected.
 */
package app.preview;

import android.widget.CompoundButton;

import base.BaseFragment;

import com.luck.picture.lib.entity.LocalMedia;

import picker.BottomNavBar;
import picker.BottomNavHandler;
import picker.PreviewFragment;
import picker.SelectorFragment;

public final class BottomNavCheckListener implements CompoundButton.OnCheckedChangeListener {

   public final BottomNavBar bottomNavBar;

   public BottomNavCheckListener(BottomNavBar bottomNavBar) {
      this.bottomNavBar = bottomNavBar;
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      BottomNavBar bottomNavBar = this.bottomNavBar;
      bottomNavBar.d.y = isChecked;
      bottomNavBar.c.setChecked(isChecked);
      BottomNavTarget bottomNavTarget = bottomNavBar.e;
      if (bottomNavTarget != null) {
         // The target is cast to BottomNavHandler, so any other BottomNavTarget implementation
         // throws ClassCastException here. With no target, only the state copy above happens.
         BottomNavHandler handler = (BottomNavHandler) bottomNavTarget;
         int kind = handler.kind;
         BaseFragment fragment = handler.fragment;
         switch (kind) {
            case 0:
               ((SelectorFragment) fragment).onCheckChanged();
               break;
            default:
               ((PreviewFragment) fragment).onCheckChanged();
               break;
         }
         // e is re-read after onCheckChanged rather than reusing handler. Only kind 1 acts; every
         // other kind does nothing in this step.
         if (isChecked && bottomNavBar.d.a() == 0) {
            BottomNavHandler currentHandler = (BottomNavHandler) bottomNavBar.e;
            switch (currentHandler.kind) {
               case 1: {
                  PreviewFragment previewFragment = (PreviewFragment) currentHandler.fragment;
                  int currentItem = previewFragment.viewPager.getCurrentItem();
                  // The size check skips selection when the pager index is past the list, for
                  // example item 3 with 3 entries. Otherwise selectMedia gets the LocalMedia at
                  // that index and false.
                  if (previewFragment.mediaList.size() > currentItem) {
                     previewFragment.selectMedia((LocalMedia) previewFragment.mediaList.get(currentItem), false);
                  }
                  break;
               }
               default:
                  break;
            }
         }
      }
   }
}
