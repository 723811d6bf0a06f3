/*
 * Runs the screen for writing a comment, either on one game or, when the "type" extra is true, on
 * a topic. initView copies intent extras into viewModel and the header. loadData sets up the photo
 * picker, asks the view model for reward text and banners, and restores a saved draft from the
 * greenDAO table. observe turns the view model's LiveData into UI changes. Submitting validates
 * the input, shows a progress dialog and calls viewModel.upload. Going back offers to save the
 * draft or delete it; the draft row is keyed by viewModel.appId, which initView must set before
 * loadData looks it up.
 */
package com.torvenix.pellanix.appcenter.ui.activity.comment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.pellanix.greendaolib.bean.UserCommentInfo
import com.pellanix.greendaolib.db.BamenDBManager
import com.pellanix.greendaolib.db.UserCommentInfoDao
import com.torvenix.pellanix.appcenter.R
import app.ui.binding.PostCommentBinding
import com.torvenix.pellanix.appcenter.vm.appdetails.PostCommentVM
import app.base.vm.BaseApplication
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity
import com.torvenix.pellanix.basecommons.bean.BmActivityEntity
import app.util.ArouterUtils
import app.util.ConfigUtils
import app.util.DeviceUtil
import app.util.ImageLoaderUtils
import app.util.PageJumpRouter
import app.ui.util.RequestParams
import app.util.ToastHelper
import app.util.clickNoRepeat
import com.torvenix.pellanix.basecommons.view.adapter.ActivityBannerAdapter
import app.dialog.CommonDialog
import app.dialog.DialogHelper
import app.core.base.config.AppConfig
import app.download.okhttp.CommonUtils
import app.download.okhttp.NetworkUtils
import app.ui.util.AndroidIdUtils
import com.torvenix.pellanix.library.utils.StringFormatUtils
import org.jsoup.internal.StringUtil
import java.text.DecimalFormat

/**
 * 发表评论
 */
@Route(path = "/appCenter/PostCommentActivity")
class PostCommentActivity: BmBaseActivity<PostCommentBinding>() {

    /**
     * Holds appId, specialId and isThematic for the whole screen, and exposes the LiveData that
     * observe listens to.
     */
    val viewModel: PostCommentVM by viewModels()
    private var name: String? = null
    private var icon: String? = null
    private var specialName: String? = null
    /**
     * Draft row loaded in loadData, or null if none exists. backEvent reuses it, so saving
     * replaces that row and "not save" deletes only a draft that was actually loaded.
     */
    var unique: UserCommentInfo? = null
    /**
     * Taken from the shared DB session when the activity object is built. Every use goes through
     * ?., so a null DAO turns draft operations into no-ops.
     */
    var userCommentInfoDao: UserCommentInfoDao? = BamenDBManager.getInstance().daoSession.userCommentInfoDao



    /**
     * Passes picker results on to pickResultView, which is how photos chosen in the picker reach
     * the photo list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        binding?.pickResultView?.onActivityResult(requestCode, resultCode, data)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        initActionBar()

        // LinkMovementMethod is what lets the ClickableSpan in the rule text receive taps. The
        // transparent highlight hides the colour shown on press.
        binding?.likeCountText?.text = getCommentRule()
        binding?.likeCountText?.highlightColor = Color.TRANSPARENT
        binding?.likeCountText?.movementMethod = LinkMovementMethod.getInstance()

        // Only whole-star values get a label; for example 4F shows "值得一玩", while 0 or a fractional
        // rating clears the text.
        binding?.ratingBar?.setOnRatingChangeListener { _, rating, _ ->
            binding?.replyCountText?.text = when(rating){
                1F -> "一星拿走"
                2F -> "夸不下嘴"
                3F -> "差点意思"
                4F -> "值得一玩"
                5F -> "好玩推荐"
                else -> ""
            }
        }

        // With no extras, neither branch runs and the header keeps its layout defaults.
        val extras = intent.extras
        if (extras != null) {
            // Topic mode shows specialName, hides the rating row, and makes subMitComment skip the
            // rating check.
            viewModel.isThematic = extras.getBoolean("type", false)
            if (viewModel.isThematic) {
                //专题点评
                viewModel.specialId = extras.getInt("specialId")
                specialName = extras.getString("specialName")
                binding?.hintText?.text = specialName
                binding?.hintText?.visibility = View.VISIBLE
                binding?.ratingContainer?.visibility = View.GONE
            } else {
                viewModel.appId = extras.getInt("appId")      //appId
                icon = extras.getString("icon")
                name = extras.getString("name") //app name
                val starStep = extras.getFloat("starStep", 0f) //星级
                val subscriptionUsers = extras.getInt("subscriptionUsers", 0) //预约人数
                val downCount = extras.getInt("downCount", 0) //玩人数
                val newGame = extras.getBoolean("newGame", false)
                val h5GameFlag = extras.getString("h5GameFlag") //h5游戏标志
                val sizeStr = extras.getString("sizeStr") //size   h5游戏不显示

                // A missing or zero starStep leaves the rating bar untouched, so a restored draft
                // can still set it later.
                if (starStep > 0) {
                    binding?.ratingBar?.rating = starStep
                }
                // An empty config value falls back to the string resource. Otherwise the
                // configured text is converted to styled text with toSpanned.
                val guide = ConfigUtils.getConfig("comment_guide_content")
                if (TextUtils.isEmpty(guide)){
                    binding?.contentEditText?.hint =
                         getString(R.string.app_game_comment)
                }else{
                    binding?.contentEditText?.hint = CommonUtils.INSTANCE.toSpanned(guide)
                }
                // For isWebView the header is filled later by the appInfo observer after
                // getByIdAppInfo; otherwise it is filled straight from the extras.
                if (extras.getBoolean("isWebView")) {
                    viewModel.getByIdAppInfo()
                } else {
                    ImageLoaderUtils.instance.loadUrlWithRes(this, icon, binding?.avatarImage,10)
                    binding?.titleText?.text = name
                    if (newGame) {
                        //新游戏  显示是预约人数
                        if (subscriptionUsers >= 10000) {
                            val df = DecimalFormat("0.0")
                            binding?.nicknameText?.text = "${df.format((subscriptionUsers * 1.0) / 10000)}万人预约"
                        } else {
                            binding?.nicknameText?.text = "${subscriptionUsers}人预约"
                        }
                    } else {
                        if (downCount >= 10000) {
                            val df = DecimalFormat("0.0")
                            // The size text is left out when h5GameFlag equals "h5_game_page".
                            binding?.nicknameText?.text = "${df.format((downCount* 1.0) / 10000)}万人在玩  ${if ("h5_game_page" == h5GameFlag) "" else sizeStr}"
                        } else {
                            binding?.nicknameText?.text = "${downCount}人在玩  ${if ("h5_game_page" == h5GameFlag) "" else sizeStr}"
                        }
                    }
                }
            }
        }

        //跳转网页
        binding?.timeText?.clickNoRepeat {
            // Opens AppConfig.commentRemarkUrl in the web view route when the reward text is
            // tapped.
            ArouterUtils.navigator.navigateWithBundle(
                Bundle().apply {
                    putString("url",
                        AppConfig.commentRemarkUrl)
                },
                "/webModule/WebViewActivity")
        }

        //打开输入法
        Handler().postDelayed({
            // Posted to this thread's looper and run 100 ms later; it forces the soft keyboard
            // open using the edit text's context.
            binding?.contentEditText?.context?.run {
                (getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager)?.toggleSoftInput(0, InputMethodManager.SHOW_FORCED)
            }
        }, 100)

        // The action-bar right title is wired to the same subMitComment, so both entry points
        // share one validation path.
        binding?.submitButton?.clickNoRepeat { subMitComment() }
    }

    override fun loadData() {
        // The picker must be initialised before the draft restore below, because that restore
        // calls updatePhotos on it.
        initPhotoPicker()
        viewModel.getCommentReward()
        viewModel.getByPositionCodes()
        // A null result means no draft exists, and the UI keeps whatever initView set.
        unique = queryCommentInfoByAppId()
        unique?.let {
            binding?.ratingBar?.rating =it.starStep
            if (!TextUtils.isEmpty(it.content)) {
                binding?.contentEditText?.setText(it.content)
                // Puts the cursor at the end of the restored text.
                binding?.contentEditText?.setSelection(it.content.length)
            }
            it.imgPaths?.let { list ->
                if (list.size > 0) {
                    binding?.pickResultView?.updatePhotos(list)
                }
            }
        }
    }

    override fun observe() {
        // On success it closes the dialog, sets result 3003 for the caller, shows any non-empty
        // server message, and deletes the draft before finishing.
        viewModel.postSuccess.observe(this) {
            dismissProgressDialog()
            setResult(3003)
            if (!TextUtils.isEmpty(it)) ToastHelper.showToast(this, it)
            delete()
            finish()
        }
        // A comment failure only closes the dialog, while postFail also shows its message.
        viewModel.commentFail.observe(this) {
            dismissProgressDialog()
        }
        viewModel.postFail.observe(this) {
            dismissProgressDialog()
            ToastHelper.showToast(this, it)
        }

        // A null reward falls back to the comment_reward string with the arguments "100" and "50",
        // converted through toSpanned.
        viewModel.commentReward.observe(this){
            if (it != null) {
                binding?.timeText?.text  = it
            }else{
                binding?.timeText?.text  =
                    CommonUtils.INSTANCE.toSpanned(
                        BaseApplication.getBaseApplication().getString(R.string.comment_reward,
                            "100",
                            "50"))
            }
        }

        // Exactly one of banner and timeText is visible: the banner when the "commentList" entry
        // is non-empty, the reward text otherwise.
        viewModel.commentListActivity.observe(this){
            val commentActivityEntity = it?.get("commentList")
            if (null != commentActivityEntity && commentActivityEntity.isNotEmpty() ){
                binding?.banner?.let { banner ->
                    banner.setAdapter(ActivityBannerAdapter(commentActivityEntity, false))
                    banner.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)
                    // Only BmActivityEntity items navigate, to their jumpUrl; taps on any other
                    // data type are ignored.
                    banner.setOnBannerListener { data, _ ->
                        if (data is BmActivityEntity) {
                            PageJumpRouter.jumpByUrl(this, data.jumpUrl, null)
                        }
                    }
                    banner.visibility =View.VISIBLE
                }
                binding?.timeText?.visibility = View.GONE
            }else{
                binding?.banner?.visibility =View.GONE
                binding?.timeText?.visibility = View.VISIBLE
            }
        }

        // The icon and name update only when app is present; the counts update only when
        // androidPackage is present. A missing downloadNum counts as 0 and uses the same 10000
        // formatting as initView.
        viewModel.appInfo.observe(this){
            val appInfo = it?.app
            if (appInfo != null) {
                ImageLoaderUtils.instance.loadUrlWithRes(this, appInfo.icon, binding?.avatarImage,10)
                binding?.titleText?.text = appInfo.name
            }
            if (it != null) {
                val androidPackage = it.androidPackage
                if (androidPackage != null) {
                    val downloadNum = it.appCount?.downloadNum ?: 0
                    if (downloadNum >= 10000) {
                        val df = DecimalFormat("0.0")
                        binding?.nicknameText?.text = "${df.format((downloadNum * 1.0) / 10000)}万人在玩  ${androidPackage.sizeStr}"
                    } else {
                        binding?.nicknameText?.text = "${downloadNum}人在玩  ${androidPackage.sizeStr}"
                    }
                }
            }
        }

    }

    private fun delete() {
        // Deletes the row whose primary key equals appId as a Long.
        userCommentInfoDao?.deleteByKey(viewModel.appId.toLong())
    }

    private fun insertOrUpdate(item: UserCommentInfo) {
        // Inserts a new row, or overwrites the row with the same key.
        userCommentInfoDao?.insertOrReplace(item)
    }

    private fun initActionBar() {
        binding?.actionBar?.setBackBtnResource(R.drawable.back_black)
        binding?.actionBar?.setRightTitle(getString(R.string.commit_comment),R.color.main_color)
        binding?.actionBar?.setMiddleTitle(getString(R.string.publish_comment),R.color.black_000000)
        // The back button and the system back key both go through backEvent, so the draft prompt
        // always appears.
        binding?.actionBar?.backBtn?.setOnClickListener { backEvent() }
        // Repeat taps within 1000 ms are ignored.
        binding?.actionBar?.rightTitle?.clickNoRepeat(1000) { subMitComment() }
    }

    private fun backEvent() {
        // Spaces are removed before the emptiness check, so text made only of spaces counts as
        // empty. A non-zero rating or any photo is enough to trigger the prompt.
        val notEmpty = (! TextUtils.isEmpty(binding?.contentEditText?.text.toString().trim().replace(" ", "")))
        val photoPaths = binding?.pickResultView?.photos
        var notEmpty2 = photoPaths != null && photoPaths.size > AppConfig.DEFAULT_INT_VALUE
        val hasPhotos = photoPaths != null && photoPaths.size > 0
        val isNotEmpty: Boolean = (binding?.ratingBar?.rating != 0f) || notEmpty || notEmpty2 || hasPhotos
        if (isNotEmpty) {
            DialogHelper.showWarmDialog(this, getString(R.string.comment_not_published), getString(R.string.not_save),
                getString(R.string.save_draft), object : CommonDialog.DialogClickListener {
                    override fun onDialogClick(which: CommonDialog?, i: Int) {
                        when (i) {
                            // Dialog index 2 means discard and 3 means save; any other index
                            // leaves the activity open.
                            2 -> {
                                //不保存
                                unique?.let {
                                    delete()
                                }
                                finish()
                            }
                            3 -> {
                                //保存草稿
                                if (unique != null) {
                                    setDraftData(unique!!)
                                } else {
                                    setDraftData(UserCommentInfo())
                                }
                                finish()
                            }
                        }
                    }
                }).show()
        } else {
            finish()
        }
        return
    }

    /**
     * 更新数据库
     */
    private fun setDraftData(entity: UserCommentInfo) {
        // Copies the current UI state into the entity. An empty photo list is stored as null, so
        // loadData's restore skips updatePhotos.
        entity.appId = viewModel.appId
        entity.starStep = binding?.ratingBar?.rating ?: 0f
        entity.content = binding?.contentEditText?.text.toString()
        val imgPaths = getCheckedPhotoPathList()
        if (imgPaths != null && imgPaths.isNotEmpty()) {
            entity.imgPaths = imgPaths
        } else {
            entity.imgPaths = null
        }
        insertOrUpdate(entity)
    }

    /**
     * 查询评论记录
     */
    private fun queryCommentInfoByAppId():UserCommentInfo?{
        // greenDAO's unique() returns null when no row matches and throws if more than one
        // matches.
        return userCommentInfoDao?.queryBuilder()?.where(UserCommentInfoDao.Properties.AppId.eq(viewModel.appId))?.unique()
    }

    /**
     * 获取选择图片
     */
    private fun getCheckedPhotoPathList():List<String>? {
        // Returns null when the binding or picker view is absent; every caller handles that.
        return binding?.pickResultView?.photos
    }

    private fun subMitComment() {
        val content = binding?.contentEditText?.text.toString()
        val imgPaths = getCheckedPhotoPathList()
        // With photos attached the text may be empty. Without photos, text that is blank after
        // trimming and removing spaces is rejected.
        if (imgPaths != null && imgPaths.size != AppConfig.DEFAULT_INT_VALUE) {
            //有图，图文评论
        } else {
            //无图,判断评论内容
            if (TextUtils.isEmpty(content.trim().replace(" ", ""))) {
                ToastHelper.showToast(this, "请先对游戏进行评论")
                return
            }
        }
        val rating = binding?.ratingBar?.rating
        // Checks run in order: content, rating (not for a topic, whose rating row is hidden),
        // token, network. Only after all pass is the progress dialog shown, so an early return
        // never leaves it open.
        if (rating == 0f && !viewModel.isThematic){
            ToastHelper.showToast(this, "未对游戏评分")
            return
        }
        // The tokenised text is both checked and sent as "content". jsoup's isNumeric is true only
        // for a non-empty all-digit string, so "123" is rejected while "12a" is accepted.
        val text = StringFormatUtils.replaceLineBlanks(content)
        val token =  StringFormatUtils.stringTokenizer(text)
        if (StringUtil.isNumeric(token)) {
            ToastHelper.showToast(this, "评论不能为纯数字")
            return
        }
        if (!NetworkUtils.isNetworkConnected()) {
            ToastHelper.showToast(this, getString(R.string.network_down_error))
            return
        }
        showProgressDialog(getString(R.string.sending))
        // The score is the rating truncated to an Int, so 4.5 becomes 4; a null rating sends
        // AppConfig.DEFAULT_INT_VALUE. Device identifiers are added beside it.
        val params = RequestParams.getObjectParams(this).apply {
            put("content", token)
            put("score", rating?.toInt()?: AppConfig.DEFAULT_INT_VALUE)
            put("imei", DeviceUtil.getImei(this@PostCommentActivity))
            put("innerDeviceCod", DeviceUtil.getInnerDeviceCode(this@PostCommentActivity))
            put("deviceCode", AndroidIdUtils.getAndroidId(this@PostCommentActivity))
        }
        // Photos are passed separately from the parameters. The outcome arrives through
        // postSuccess or postFail, which close the progress dialog.
        viewModel.upload(getCheckedPhotoPathList(),params)
    }

    /**
     * 返回时处理未发表的内容
     */
    override fun onBackPressed() {
        // Replaces the default back behaviour, so leaving with unsaved input always goes through
        // the draft prompt.
        backEvent()
    }

    override fun getLayoutId() = R.layout.activity_post_comment

    override fun getClassName() = getString(R.string.bm_game_comment_post_page)



    /**
     * Hides the keyboard using the decor view's window token as the screen closes.
     */
    override fun onDestroy() {
        super.onDestroy()
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(window.decorView.windowToken, 0) // 隐藏键盘
    }

    /**
     * Opens AppConfig.commentSpecificationUrl in the web view route. updateDrawState does not call
     * super, so no link colour or underline is applied and the colour comes from the
     * ForegroundColorSpan.
     */
    class RuleLinkSpan: ClickableSpan(){
        override fun onClick(widget: View) {
            ArouterUtils.navigator.navigateWithBundle(
                Bundle().apply {
                    putString("url",
                        AppConfig.commentSpecificationUrl)
                },
                "/webModule/WebViewActivity")
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }

    }

    /**
     * Colours and links the characters at indexes 3 through 12 of comment_rule. setSpan throws if
     * that resource is shorter than 13 characters.
     */
    private fun getCommentRule(): SpannableString {
        return SpannableString(getString(R.string.comment_rule)).apply {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(this@PostCommentActivity, R.color.main_color)), 3, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(RuleLinkSpan(), 3, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun initPhotoPicker() {
        binding?.pickResultView?.also {
            // The argument values are passed unchanged to pickResultView's init, before the add
            // and delete icons are set.
            it.init(this, 1, null, 9)
            it.setAddDrawable(R.drawable.ic_iwant_sell_add_pic)
            it.setDeleteDrawable(R.drawable.ic_new_delete)
        }
    }

}
