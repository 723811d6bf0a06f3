/*
 * Shows a second-level message list chosen by the intent extras "type", "targetId" and "title".
 * initView reads these, sets up the action bar, and puts one fragment into the container. Type "1"
 * gets a MessageListFragment, a title picked by targetId and an "all read" action. Type "2" gets a
 * SysMsgSubFragment titled from the intent. The "all read" action opens a confirm dialog; its
 * listener asks the lazily created UserMessageViewModel to mark that type read, then tells the
 * current list fragment.
 */
package com.torvenix.pellanix.msgcenter.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import app.dialog.CommonDialog;
import app.dialog.DialogHelper;
import app.msgcenter.tabsub.MessageListFragment;
import app.msgcenter.tabsub.SysMsgSubFragment;
import app.msgcenter.viewmodel.UserMessageViewModel;
import app.ui.util.RequestParams;
import com.torvenix.pellanix.usercenter.R;
import app.usercenter.binding.ActivityMessageSubListBinding;

import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @Description 二级列表
 */
@Route(path = "/userCenter/MsgSubListActivity")
public final class MsgSubListActivity extends BmBaseActivity<ActivityMessageSubListBinding> {
    //一级type
    @NotNull
    public String mMsgType = "";
    //二级type
    @NotNull
    public String mMsgTargetId = "";
    /**
     * Filled from the "title" extra and used only for type "2" as the action bar title.
     */
    @NotNull
    public String mMsgTitle = "";
    /**
     * Holds no ViewModel until getValue is first called; the constructor wires it to this
     * activity's ViewModelStore and default factory.
     */
    @NotNull
    public final Lazy viewModel$delegate;

    /**
     * Only the lazy wrapper is built here, so the store and factory are looked up on first use,
     * not while the activity is being constructed.
     */
    public MsgSubListActivity() {
        ViewModelFactoryProvider factoryProducer = new ViewModelFactoryProvider(this);
        viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(UserMessageViewModel.class),
                new ViewModelStoreProvider(this), factoryProducer);
    }

    /**
     * Acts only when which is 3; other button codes do nothing. The type and subType entries are
     * added only when non-empty, so with type "1" and targetId "2" the request carries type=1 and
     * subType=2 on top of the shared request params.
     */
    private CommonDialog.DialogClickListener getDialogListener() {
        return new CommonDialog.DialogClickListener() {
            @Override
            public void onDialogClick(@Nullable CommonDialog dialog, int which) {
                if (which == 3) {
                    Map<String, Object> params = RequestParams.getObjectParams(MsgSubListActivity.this);
                    if (!TextUtils.isEmpty(mMsgType)) {
                        params.put("type", mMsgType);
                    }
                    if (!TextUtils.isEmpty(mMsgTargetId)) {
                        params.put("subType", mMsgTargetId);
                    }
                    getViewModel().msgReadType(params);
                    // The fragment is looked up at click time rather than kept in a field, so the
                    // one now in the container is told, including one restored after recreation.
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    if (fragment instanceof MessageListFragment) {
                        ((MessageListFragment) fragment).msgReadTypeAble();
                    }
                }
            }
        };
    }

    /**
     * The cast is needed because the Lazy field is untyped.
     */
    private UserMessageViewModel getViewModel() {
        return (UserMessageViewModel) viewModel$delegate.getValue();
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return R.layout.activity_message_sub_list;
    }

    @Override
    public void initView() {
        // These defaults hold only when there is no intent; with an intent, a missing extra
        // becomes "", and an empty or unknown type adds no fragment.
        mMsgType = "1";
        mMsgTargetId = "1";
        Intent intent = getIntent();
        if (intent != null) {
            String type = intent.getStringExtra("type");
            mMsgType = type == null ? "" : type;
            String targetId = intent.getStringExtra("targetId");
            mMsgTargetId = targetId == null ? "" : targetId;
            String title = intent.getStringExtra("title");
            mMsgTitle = title == null ? "" : title;
        }

        ActivityMessageSubListBinding binding = getBinding();
        if (binding != null) {
            BamenActionBar actionBar = binding.actionBar;
            if (actionBar != null) {
                actionBar.setBackBtnResource(R.drawable.back_black);
                // Fallback title; the branches below replace it for known type and targetId pairs.
                actionBar.setMiddleTitle(getString(R.string.message));
                ImageButton backBtn = actionBar.getBackBtn();
                if (backBtn != null) {
                    backBtn.setOnClickListener(view -> onBackPressed());
                }
                ActivityMessageSubListBinding currentBinding = getBinding();
                if (currentBinding != null && currentBinding.contentContainer != null) {
                    if ("1".equals(mMsgType)) {
                        // A targetId other than "1" or "2" keeps the fallback title.
                        if ("1".equals(mMsgTargetId)) {
                            actionBar.setMiddleTitle(getString(R.string.comment_and_reply));
                        } else if ("2".equals(mMsgTargetId)) {
                            actionBar.setMiddleTitle(getString(R.string.praise));
                        }
                        actionBar.setRightTitle(getString(R.string.all_read));
                        TextView rightTitle = actionBar.getRightTitle();
                        if (rightTitle != null) {
                            rightTitle.setOnClickListener(view -> showMarkAllReadDialog(actionBar));
                        }
                        MessageListFragment messageFragment = MessageListFragment.newInstance(mMsgType, mMsgTargetId);
                        // Adds only into an empty container, so after recreation the restored
                        // fragment stays and no second one is stacked; the new instance is then
                        // unused.
                        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
                            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, messageFragment).commit();
                        }
                    } else if ("2".equals(mMsgType)) {
                        // An empty title leaves the fallback title; this type gets no "all read"
                        // action.
                        if (!TextUtils.isEmpty(mMsgTitle)) {
                            actionBar.setMiddleTitle(mMsgTitle);
                        }
                        SysMsgSubFragment sysMsgFragment = SysMsgSubFragment.newInstance(mMsgType, mMsgTargetId);
                        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
                            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, sysMsgFragment).commit();
                        }
                    }
                }
            }
        }
    }

    /**
     * The prompt quotes the title shown at that moment, so it names the same list the user sees;
     * confirming runs getDialogListener.
     */
    private void showMarkAllReadDialog(BamenActionBar actionbar) {
        TextView middleTitle = actionbar.getMiddleTitle();
        DialogHelper.showWarm(this,
                "您确定要将当前页面“" + (middleTitle != null ? middleTitle.getText() : null) + "”内所有未读消息标为已读？",
                getDialogListener()
        ).show();
    }

    @Override
    @NotNull
    public String getClassName() {
        return "";
    }

    /**
     * The activity loads nothing itself; the list shown comes from the fragment added in initView.
     */
    @Override
    public void loadData() {
    }
}
