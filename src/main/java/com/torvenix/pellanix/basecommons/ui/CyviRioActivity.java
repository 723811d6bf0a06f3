package com.torvenix.pellanix.basecommons.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import app.databinding.ActivityCyviRioBinding;
import app.cyvirio.ui.ReportMessageFragment;
import app.cyvirio.ui.CyviRioUserInfoFragment;

import e.p.a.b0;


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
        b0 transaction = Y().b();
        if (TextUtils.equals(source, "source_notice")) {
            transaction.a(R.id.root_container, ReportMessageFragment.Companion.newInstance(targetId));
        } else {
            transaction.a(R.id.root_container, CyviRioUserInfoFragment.Companion.newInstance(targetId, nickName, userAvatar));
        }
        transaction.e();
    }
}
