package com.torvenix.pellanix.basecommons.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import app.databinding.ActivityCyviRioBinding;
import app.cyvirio.ui.ReportMessageFragment;
import app.cyvirio.ui.CyviRioUserInfoFragment;

import androidx.fragment.app.FragmentTransaction;


import org.jetbrains.annotations.NotNull;

public final class CyviRioActivity extends BmBaseActivity<ActivityCyviRioBinding> {
    
    public CyviRioActivity() {
        super();
    }
    
    @NotNull()
    @java.lang.Override
    public java.lang.String getClassName() {
        return getString(R.string.tip_off);
    }
    
    @NotNull()
    @java.lang.Override
    public java.lang.Integer getLayoutId() {
        return R.layout.activity_tip_off;
    }
    
    @java.lang.Override
    public void loadData() {
    }
    
    @java.lang.Override
    public void initView() {
        Intent intent = getIntent();
        String targetId = intent != null ? intent.getStringExtra("extraCyviRioTargetId") : null;
        String nickName = intent != null ? intent.getStringExtra("extraCyviRioNickName") : null;
        String userAvatar = intent != null ? intent.getStringExtra("extraCyviRioUserAvatar") : null;
        String source = intent != null ? intent.getStringExtra("extraCyviRioSource") : null;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (TextUtils.equals(source, "source_notice")) {
            transaction.add(R.id.root_container, ReportMessageFragment.companion.newInstance(targetId));
        } else {
            transaction.add(R.id.root_container, CyviRioUserInfoFragment.Companion.newInstance(targetId, nickName, userAvatar));
        }
        transaction.commit();
    }
}
