package com.torvenix.pellanix.basecommons.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import app.databinding.ActivityCyviRioBinding;
import app.cyvirio.ui.ReportMessageFragment;
import app.cyvirio.ui.CyviRioUserInfoFragment;

import e.p.a.b0;

import o.i0;

import s.d.a.d_2;

@i0(d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\u0004\u001a\u00020\u0005H\u0016J\r\u0010\u0006\u001a\u00020\u0007H\u0016\u00a2\u0006\u0002\u0010\bJ\b\u0010\t\u001a\u00020\nH\u0016J\b\u0010\u000b\u001a\u00020\nH\u0016\u00a8\u0006\f", d2 = {"Lcom/torvenix/pellanix/basecommons/ui/CyviRioActivity;",
        "Lcom/torvenix/pellanix/basecommons/base/activity/BmBaseActivity;",
        "Lcom/torvenix/pellanix/basecommons/databinding/ActivityCyviRioBinding;", "()V", "getClassName", "",
        "getLayoutId", "", "()Ljava/lang/Integer;", "initView", "", "loadData", "baseCommons_release"}, k = 1, mv = {1,
        6, 0}, xi = 48)
public final class CyviRioActivity extends BmBaseActivity<ActivityCyviRioBinding> {
    
    public CyviRioActivity() {
        super();
    }
    
    @d_2()
    @java.lang.Override
    public java.lang.String getClassName() {
        return getString(R.string.tip_off);
    }
    
    @d_2()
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
