/*
 * Hosts a common app-list fragment under an action bar whose title comes from the launching
 * intent. Except for the "h5Game" code, it also shows a download button that opens the download
 * manager. initView registers with EventBus, passes selected intent extras to the fragment, and
 * sets up the bar; onDestroy unregisters. Each of the three subscribed events re-runs
 * initDownStatus, whatever the code, so the bar's download status is refreshed while the screen is
 * open.
 */
package com.torvenix.pellanix.appcenter.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.appcenter.R;
import app.ui.binding.BmMoreBinding;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.event.AppStartDownEvent;
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity;
import com.torvenix.pellanix.appcenter.ui.fragment.AppCommonListFragment;
import com.torvenix.downframework.android.interfaces.NotifyAppStartDownEvent;

import app.download.util.AppStatusHelper;
import app.event.DownloadStatusEvent;
import app.home.callback.SafeClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/appCenter/BmMoreActivity")
public final class BmMoreActivity extends BmBaseActivity<BmMoreBinding> {
   /**
    * Read from the "title" extra in initView, and also returned as the class name. It is null
    * before that or when the extra is absent.
    */
   @Nullable
   public String title;

   @Override
   @Nullable
   public String getClassName() {
      return this.title;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Pairs with the register call in initView; without it, the bus would keep this activity as
      // a subscriber after it is destroyed.
      EventBus.getDefault().unregister(this);
   }

    /**
     * Only this handler is forced onto the main thread; the other two use EventBus's default mode
     * and run on the posting thread.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
   public final void onEvent(@Nullable NotifyAppStartDownEvent event) {
      this.initDownStatus();
   }

    @Subscribe
    public final void onEvent(@Nullable DownloadStatusEvent event) {
        this.initDownStatus();
    }

    @Subscribe
    public final void onEvent(@Nullable AppStartDownEvent event) {
        this.initDownStatus();
    }

   @Override
   @NotNull
   public Integer getLayoutId() {
      return R.layout.activity_bm_more;
   }

   @Override
   public void initView() {
      EventBus.getDefault().register(this);
      Bundle bundle = this.getIntent().getExtras();
      this.title = bundle != null ? bundle.getString("title") : null;
      BmMoreBinding binding = this.getBinding();
      if (binding != null) {
         BamenActionBar actionBar = binding.actionBar;
         if (actionBar != null) {
            actionBar.setMiddleTitle(this.title, R.color.black_000000);
         }
      }

      // The extras bundle is replaced by a new one that carries only these keys, with the title
      // passed as "tdCodeName". A missing "manage_dataid" becomes 0, and missing strings stay
      // null.
      bundle = new Bundle();
      bundle.putInt("manage_dataid", this.getIntent().getIntExtra("manage_dataid", 0));
      bundle.putString("jump_common_list_filter", this.getIntent().getStringExtra("jump_common_list_filter"));
      bundle.putString("tdCodeName", this.title);
      bundle.putString("code", this.getIntent().getStringExtra("code"));
      bundle.putString("jump_common_ohter_list_http", this.getIntent().getStringExtra("jump_common_ohter_list_http"));
      FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
      transaction.replace(R.id.bmmore_activity_framelayout, AppCommonListFragment.Factory.newInstance(bundle));
      // With commitAllowingStateLoss, the replace still goes through if state has already been
      // saved, but it may be lost on restore.
      transaction.commitAllowingStateLoss();
      binding = this.getBinding();
      if (binding != null) {
         BamenActionBar actionBar = binding.actionBar;
         if (actionBar != null) {
            actionBar.setBackBtnResource(R.drawable.back_black);
         }
      }

      binding = this.getBinding();
      if (binding != null) {
         BamenActionBar actionBar = binding.actionBar;
         if (actionBar != null) {
            ImageButton backBtn = actionBar.getBackBtn();
            if (backBtn != null) {
               backBtn.setOnClickListener(view -> finish());
            }
         }
      }

      // For the "h5Game" code, no download button is added and the first status update is skipped;
      // a null code counts as not "h5Game".
      if (!"h5Game".equals(this.getIntent().getStringExtra("code"))) {
         binding = this.getBinding();
         if (binding != null) {
            BamenActionBar actionBar = binding.actionBar;
            if (actionBar != null) {
               actionBar.setRightBtnResource(R.drawable.ic_download_black, true);
            }
         }

         binding = this.getBinding();
         if (binding != null) {
            BamenActionBar actionBar = binding.actionBar;
            if (actionBar != null) {
               ImageView rightBtn = actionBar.getRightBtn();
               if (rightBtn != null) {
                  rightBtn.setOnClickListener(new SafeClickListener() {
                     @Override
                     public void onSafeClick(@Nullable View v) {
                        BmMoreActivity.this.startActivity(new Intent(BmMoreActivity.this, DownloadManagerActivity.class));
                     }
                  });
               }
            }
         }

         // Sets the first download status once the right button exists.
         this.initDownStatus();
      }

   }

   @Override
   public void loadData() {
   }

   private final void initDownStatus() {
       // Passes the action bar, or null if the binding is missing, together with two null
       // arguments.
       BmMoreBinding binding = getBinding();
       AppStatusHelper.updateDownloadStatus(binding != null ? binding.actionBar : null, null, null);
   }

}
