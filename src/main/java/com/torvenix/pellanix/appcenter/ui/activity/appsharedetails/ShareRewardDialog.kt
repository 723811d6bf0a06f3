/*
 * Screen for rewarding a shared item with 八门豆. loadData reads the ids from the intent and the user
 * cache, asks the view model for reward info, then installs listeners. observe routes three
 * LiveData streams: reward info fills the preset amount buttons, the balance and up to three
 * recent records; a comment bean replaces the comment hint; the reward status re-enables confirm
 * and, on success, closes the screen. Picking a preset and typing an amount are kept apart.
 * Touching the amount field clears the preset and douNum, and picking a preset empties the field.
 * Either way, sendRewardAmount fetches a comment hint for the new amount.
 */
package com.torvenix.pellanix.appcenter.ui.activity.appsharedetails

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.ARewardBean
import com.torvenix.pellanix.appcenter.data.bean.appsharedetails.RewardInformationBean
import com.torvenix.pellanix.appcenter.data.event.RewardSuccessEvent
import app.ui.binding.ShareRewardDialogBinding
import com.torvenix.pellanix.appcenter.vm.appsharedetails.ShareRewardVM
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.weight.XRadioGroup
import com.torvenix.pellanix.basecommons.listener.SimpleTextWatcher
import app.util.DeviceUtil
import app.util.ImageLoaderUtils
import app.ui.util.RequestParams
import app.util.ToastHelper
import app.util.clickNoRepeat
import app.dialog.DialogHelper
import com.torvenix.pellanix.core.AppConstant
import app.download.okhttp.CommonUtils
import app.download.okhttp.NetworkUtils
import app.download.okhttp.UserInfoCache
import com.torvenix.pellanix.download.bean.ShareRewardBean
import de.hdodenhof.circleimageview.CircleImageView
import org.greenrobot.eventbus.EventBus

class ShareRewardDialog : BmBaseActivity<ShareRewardDialogBinding>() {

    /**
     * Scoped to this activity's ViewModelStore and default factory through the two provider
     * classes, so the instance lives as long as the activity's store does.
     */
    val viewModel: ShareRewardVM by ViewModelLazy(
        ShareRewardVM::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this)
    )

    /**
     * Id of the shared item, read from the "targetId" extra, or -1 when absent; sent with every
     * info and reward request and handed to RewardRecordActivity.
     */
    private var targetId: Long = 0
    /**
     * Cached user id, or AppConstant.codeLowerI when no user is cached; compared against
     * targetUserId to block self rewards.
     */
    private var userId: Long = 0

    //被打赏的人id,用来判断被打赏人和打赏人是否一样
    private var targetUserId: Long = 0

    /**
     * Stays null until reward info with a non-empty amount list arrives, and radio changes are
     * ignored while it is null.
     */
    private var rewardAmountList: MutableList<RewardInformationBean.RewardAmountsBean>? = null

    /**
     * Amount of the checked preset. It is reset to 0 when the amount field is touched, and the
     * confirm check treats 0 as nothing chosen.
     */
    private var douNum: Int = 0

    //临时变量douNum 用来处理当选中选项后，修改打赏八门豆数量进行值切换
    private var numb: Int = 0;

    //最大可打赏数目
    private var maxDouNum: Int = 0;

    private var mImm: InputMethodManager? = null //当前软键盘
    /**
     * Stays -1 until info arrives, and while it is -1 the typed-amount watcher always keeps
     * confirm enabled.
     */
    private var userDouNum: Int = -1;//用户拥有的八门豆

    override fun getClassName(): String {
        return getString(R.string.bm_share_reward_page)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_share_reward
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Starts with noRewardRadio checked and both edit boxes unfocusable, so no keyboard
        // appears until a touch listener from initListeners makes a box focusable again.
        binding?.apply {
            radioGroup.check(noRewardRadio.id)
            contentEdit.clearFocus()
            titleEdit.clearFocus()
            contentEdit.isFocusable = false
            titleEdit.isFocusable = false
            ImageLoaderUtils.loadUrlWithRadius(
                this@ShareRewardDialog,
                intent.getStringExtra("headUrl"),
                avatarImage,
                R.drawable.bm_default_icon
            )
            tipText.text = intent.getStringExtra("nikeName")
            rewardText.text = "biu主"
        }

    }

    override fun loadData() {
        // The ids must be set before requestRewardInfo, which reads them into its parameters.
        targetId = intent.getLongExtra("targetId", -1)
        userId = UserInfoCache.getUserInfo()?.id ?: AppConstant.codeLowerI.toLong()
        targetUserId = intent.getLongExtra("targetUserId", -1)
        requestRewardInfo()

        initListeners()
        bindClickListeners()


    }


    @SuppressLint("SetTextI18n")
    override fun observe() {
        // A null reward info is delivered too, and bindRewardInfo treats it as a failed load.
        viewModel.rewardInfo.observe(this) {
            bindRewardInfo(it)
        }
        viewModel.aRewardBean.observe(this) {
            bindARewardHint(it)
        }
        viewModel.rewardStatus.observe(this) {
            onRewardResult(it)
        }

    }

    /**
     * Emptying the amount field matters beyond looks: confirm uses typed text over douNum, so a
     * leftover number would override the preset just chosen.
     */
    private fun clearInputFocus() {
        binding?.apply {
            if (contentEdit.isFocusable()) {
                // Clearing the text fires the amount watcher with empty text, which re-enables the
                // confirm button.
                if (contentEdit.text != null && !TextUtils.isEmpty(contentEdit.text)) {
                    contentEdit.text.clear()
                }
                // 清除掉输入框的焦点
                contentEdit.clearFocus()
                // 设置成不能编辑
                contentEdit.setFocusable(false)
            }
            if (titleEdit.isFocusable()) {
                // 清除掉输入框的焦点
                titleEdit.clearFocus()
                // 设置成不能编辑
                titleEdit.setFocusable(false)
            }
            // 隐藏掉软键盘
            if (mImm != null && mImm!!.isActive()) {
                mImm!!.hideSoftInputFromWindow(
                    getWindow().getDecorView().getWindowToken(),
                    0
                )
            }
        }
    }

    /**
     * 请求获取打赏信息
     */
    private fun requestRewardInfo() {
        // Ids go in as Long here, while the reward request on confirm sends them as strings.
        val param = RequestParams.getObjectParams(this)
        param["userId"] = userId
        param["systemModule"] = "APP_SHARE"
        param["targetId"] = targetId

        viewModel.getRewardInfo(param)
    }


    private fun bindRewardInfo(it: RewardInformationBean?) {
        // On success, the main qqLayout is shown and both error views are hidden. On null, the
        // footer errorLayout is shown when offline, and the header contentLayout otherwise. Both
        // views have retry handlers that call requestRewardInfo again.
        if (it != null) {
            binding?.qqLayout?.visibility = View.VISIBLE
            binding?.footerInclude?.errorLayout?.visibility = View.GONE
            binding?.headerInclude?.contentLayout?.visibility = View.GONE

            userDouNum = it.userBmdAmount
            maxDouNum = it.maxAmount
            binding?.shareDescText?.text = "${it.rewardTimes}次打赏"
            binding?.shareTitleText?.text = "当前八门豆:${it.userBmdAmount}"
            val rewardAmounts = it.rewardAmounts
            if (rewardAmounts != null && rewardAmounts.size > 0) {
                rewardAmountList = it.rewardAmounts
                // Each index is matched against five AppConstant indices, one per radio button,
                // and entries at any other index are dropped. The codeLowerI entry also seeds
                // douNum and the hint for noRewardRadio, the button checked in initView.
                for (i in rewardAmounts.indices) {
                    if (i == AppConstant.codeLowerI) {
                        binding?.noRewardRadio?.text = rewardAmounts[i].amount.toString()
                        binding?.titleEdit?.setHint(it.comment)
                        douNum = rewardAmounts[i].amount
                    } else if (i == AppConstant.codeLowerJ) {
                        binding?.option2Radio?.text = rewardAmounts[i].amount.toString()
                    } else if (i == AppConstant.codeLowerK) {
                        binding?.option1Radio?.text = rewardAmounts[i].amount.toString()
                    } else if (i == AppConstant.codeLowerL) {
                        binding?.rewardRadio?.text = rewardAmounts[i].amount.toString()
                    } else if (i == AppConstant.codeLowerM) {
                        binding?.defaultRadio?.text = rewardAmounts[i].amount.toString()
                    }
                }
            }

            //打赏列表记录rewardRecords
            val rewardRecords = it.rewardRecords
            if (rewardRecords != null && rewardRecords.size > 0) {
                // Reward records are shown in order; for example, 5 records give 3 rows, because
                // size is capped at 3 below.
                val records = it.rewardRecords as MutableList<ShareRewardBean>

                binding?.qzoneLayout?.visibility = View.VISIBLE
                // Old rows are removed first so that a reload replaces the list rather than
                // appending to it.
                binding?.qzoneLayout?.removeAllViews()
                var size = records.size
                if (size > 3) {
                    size = 3
                }
                for (i in 0 until size) {
                    val rewardListLayout = View.inflate(this, R.layout.item_reward_list, null)
                    val circleImageView = rewardListLayout.findViewById<CircleImageView>(R.id.civ_user_icon)
                    val rewardBeansView = rewardListLayout.findViewById<TextView>(R.id.tv_item_reward_bmbeans)
                    val replyView = rewardListLayout.findViewById<TextView>(R.id.tv_item_reward_reply)
                    ImageLoaderUtils.loadUrlWithRadius(
                        this,
                        records[i].headUrl,
                        circleImageView,
                        R.drawable.bm_default_icon
                    )
                    // An empty comment leaves the reply view with its layout's default text.
                    if (records[i].comment != null && !TextUtils.isEmpty(records[i].comment)) {
                        replyView.text = records[i].comment
                    }
                    rewardBeansView.text = "+" + records[i].amount.toString() + "八门豆"
                    binding?.qzoneLayout?.addView(rewardListLayout)
                }
            } else {
                binding?.qzoneLayout?.visibility = View.GONE
            }

        } else {
            binding?.qqLayout?.visibility = View.GONE
            if (!NetworkUtils.NetworkStatus.isNetworkAvailable()) {
                binding?.footerInclude?.errorLayout?.visibility = View.VISIBLE
            } else {
                binding?.headerInclude?.contentLayout?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The hint is later read back as the default comment on confirm, so this reply decides what
     * gets sent when the comment box is left empty.
     */
    private fun bindARewardHint(it: ARewardBean?) {
        if (it != null) {
            binding?.titleEdit?.setHint(it.comment)
        }
    }


    /**
     * 设置监听
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initListeners() {
        binding?.apply {
            // Stored for clearInputFocus and the confirm handler.
            mImm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            //点击八门豆选项
            radioGroup.setOnCheckedChangeListener(object : XRadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: XRadioGroup?, checkedId: Int) {
                    // The field is copied to a local so the null check smart-casts for the indexed
                    // reads below.
                    val rewardAmountList = rewardAmountList
                    if (rewardAmountList != null) {
                        // An id outside the five cases leaves douNum unchanged, but the comment
                        // request and the focus clearing below still run.
                        when (checkedId) {
                            R.id.rb_reward_one -> douNum =
                                rewardAmountList[AppConstant.codeLowerI].amount

                            R.id.rb_reward_two -> douNum =
                                rewardAmountList[AppConstant.codeLowerJ].amount

                            R.id.rb_reward_three -> douNum =
                                rewardAmountList[AppConstant.codeLowerK].amount

                            R.id.rb_reward_four -> douNum =
                                rewardAmountList[AppConstant.codeLowerL].amount

                            R.id.rb_reward_five -> douNum =
                                rewardAmountList[AppConstant.codeLowerM].amount

                        }
                        // A new hint is requested before the typed amount is cleared, so the
                        // preset value is the one that counts on confirm.
                        sendRewardAmount(douNum)
                        clearInputFocus()
                    }
                }
            })
            //评语输入框
            titleEdit.setOnTouchListener { _, _ ->
                //让输入框获得焦点
                titleEdit.isFocusable = true
                titleEdit.isFocusableInTouchMode = true
                titleEdit.requestFocus()
                return@setOnTouchListener false
            }
            //打赏八门豆数量输入框
            contentEdit.setOnTouchListener{ _, _ ->
                    //让输入框获得焦点
                    contentEdit.isFocusable = true
                    contentEdit.isFocusableInTouchMode = true
                    contentEdit.requestFocus()
                    // Touching the amount field drops the preset, so confirm only sees the typed
                    // value.
                    radioGroup.clearCheck()
                    douNum = 0
                    return@setOnTouchListener false
            }

            contentEdit.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(editable: Editable) {
                    if (!TextUtils.isEmpty(editable)) {
                        // A leading zero is stripped. For example, "05" becomes "5", and that edit
                        // runs this watcher again to parse the new text.
                        if (editable.toString().length > 1 && editable.toString().startsWith("0")) {
                            editable.replace(0, 1, "")
                        } else {
                            // Only positive amounts ask for a comment hint.
                            val parseInt = CommonUtils.parseIntOr(editable.toString(), 0)
                            if (parseInt > 0) {
                                sendRewardAmount(parseInt)
                            }
                            // With a balance of 50, typing 30 enables confirm and typing 80 greys
                            // it out. Typing 0 stays enabled, and confirm then shows the
                            // choose-an-amount toast.
                            if (parseInt <= userDouNum) {
                                confirmButton.setClickable(true)
                                confirmButton.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r5)
                            } else if (userDouNum == -1) {
                                confirmButton.setClickable(true)
                                confirmButton.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r5)
                            } else {
                                confirmButton.setClickable(false)
                                confirmButton.setBackgroundResource(R.drawable.bm_shape_bg_color_9b9b9b_r5)
                            }
                        }
                    } else {
                        // An empty field is allowed, because confirm falls back to the preset
                        // douNum.
                        confirmButton.setClickable(true)
                        confirmButton.setBackgroundResource(R.drawable.bm_shape_bg_color_theme_r5)
                    }
                }
            })

        }
    }


    /**
     * 初始化点击事件
     */
    private fun bindClickListeners() {
        binding?.apply {
            weiboLayout?.let {
                // The record list opens at most once per 2000 ms.
                it.clickNoRepeat(2000L) {
                    val intent = Intent(this@ShareRewardDialog, RewardRecordActivity::class.java)
                    intent.putExtra("targetId", targetId)
                    startActivity(intent)
                }
            }

            confirmButton?.let {
                it.clickNoRepeat {
                    // When offline, the handler only shows a toast and stops before any other
                    // check.
                    if (!NetworkUtils.NetworkStatus.isNetworkAvailable()) {
                        ToastHelper.showToast(this@ShareRewardDialog, this@ShareRewardDialog.getString(R.string.network_connected_timeout))
                        return@clickNoRepeat
                    }

                    if (mImm != null) {
                        mImm!!.hideSoftInputFromWindow(
                            window.decorView.windowToken,
                            0
                        )
                    }

                    val userInfo = UserInfoCache.getUserInfo()

                    // Users without a cached phone number get a dialog instead of a reward. Its
                    // buttons are handled by BindTelDialogCallback.
                    if (TextUtils.isEmpty(userInfo?.tel)) {

                        DialogHelper.showWarmDialog(
                            this@ShareRewardDialog,
                            this@ShareRewardDialog.getString(R.string.reward_bind_phone),
                            this@ShareRewardDialog.getString(R.string.cancel),
                            this@ShareRewardDialog.getString(R.string.bind_now),
                            BindTelDialogCallback()
                        ).show()
                        return@clickNoRepeat
                    }

                    val text = binding?.contentEdit?.text
                    val option = text.toString()
                    // The reward is refused when the rewarded user is the current user.
                    if (targetUserId != userId) {
                        // Typed text wins over the preset. For example, with douNum 10 and the
                        // field "25", numb is 25; with an empty field, numb is 10.
                        numb = if (TextUtils.isEmpty(option)) douNum else CommonUtils.parseIntOr(option, 0)

                        // With maxDouNum 100, 25 is sent, 0 shows the choose toast and 150 shows
                        // the limit toast.
                        if (numb <= maxDouNum && numb != 0) {
                            //调用打赏接口

                            val editable = binding?.titleEdit?.text
                            val msgEdit = editable.toString()
                            val hint = binding?.titleEdit?.hint
                            // The current hint, as set from the server comment for the amount,
                            // becomes the comment when the comment box is empty.
                            val comment = hint.toString()
                            val requestParam = RequestParams.getObjectParams(this@ShareRewardDialog)
                            requestParam["systemModule"] = "APP_SHARE"
                            requestParam["targetId"] = targetId.toString()
                            requestParam["userId"] = userId.toString()
                            requestParam["targetUserId"] = targetUserId.toString()
                            requestParam["amount"] = numb.toString()
                            // The request carries the device identifier from DeviceUtil.
                            requestParam["imei"] = DeviceUtil.getImei(this@ShareRewardDialog)
                            // Only the comment box decides the comment: typed text when present,
                            // else the hint. Whether the amount field is empty changes nothing.
                            if (TextUtils.isEmpty(msgEdit) && TextUtils.isEmpty(option)) {
                                requestParam["comment"] = comment
                                viewModel.userReward(requestParam)

                            } else if (TextUtils.isEmpty(msgEdit) && !TextUtils.isEmpty(option)) {
                                requestParam["comment"] = comment
                                viewModel.userReward(requestParam)

                            } else if (!TextUtils.isEmpty(msgEdit) && TextUtils.isEmpty(option)) {

                                requestParam["comment"] = msgEdit
                                viewModel.userReward(requestParam)

                            } else {

                                requestParam["comment"] = msgEdit
                                viewModel.userReward(requestParam)

                            }

                            // Confirm stays unclickable until rewardStatus arrives, which prevents
                            // a second submission meanwhile.
                            binding?.confirmButton?.setClickable(false)

                        } else if (numb == 0) {
                            ToastHelper.showToast(this@ShareRewardDialog, "请选择或输入八门豆！")
                        } else if (numb > maxDouNum) {
                            ToastHelper.showToast(this@ShareRewardDialog, "单笔打赏不能超过" + maxDouNum + "八门豆")
                        } else {
                            ToastHelper.showToast(this@ShareRewardDialog, "您没有那么多的八门豆！")
                        }
                    } else {
                        ToastHelper.showToast(this@ShareRewardDialog, "不能打赏您自己！")
                    }
                }
            }

            shareImage?.let {
                it.clickNoRepeat {
                    binding?.shareImage?.let { icon ->
                        startRotateAnim(icon)
                        // Spinning the share icon re-requests a comment for the current preset,
                        // giving a fresh hint.
                        sendRewardAmount(douNum)
                    }
                }
            }

            // Header and footer retry views reload the reward info at most once per second.
            headerInclude?.titleView?.let {
                it.clickNoRepeat(1000L) {
                    requestRewardInfo()
                }
            }

            footerInclude?.contentView?.let {
                it.clickNoRepeat(1000L) {
                    requestRewardInfo()
                }
            }

        }
    }


    /**
     * 发送打赏金额，用于获取对应的评语
     */
    private fun sendRewardAmount(douNum: Int) {
        // The reply arrives through aRewardBean and lands in bindARewardHint as the new hint.
        val param = RequestParams.getObjectParams(this)
        param["systemModule"] = "APP_SHARE"
        param["amount"] = douNum

        viewModel.getRewardComment(param)
    }


    private fun onRewardResult(isSuccess: Boolean) {
        // Confirm is re-enabled on both outcomes. On success, the screen finishes and a
        // RewardSuccessEvent is posted to the default EventBus.
        binding?.confirmButton?.setClickable(true)
        if (isSuccess) {
            ToastHelper.showSingleToast(this@ShareRewardDialog, "打赏成功！")
            this@ShareRewardDialog.finish()
            EventBus.getDefault().post(RewardSuccessEvent("rewardSuccess"))
        }
    }


    /**
     * 开始赠送八门豆动画
     */
    private fun startRotateAnim(target: View) {
        // The view turns twice (0 to 720 degrees) over 600 ms.
        val animatorX = ObjectAnimator.ofFloat(target, "rotation", 0f, 720f)
        //设置动画的持续时间
        animatorX.duration = 600
        animatorX.start()
    }



}
