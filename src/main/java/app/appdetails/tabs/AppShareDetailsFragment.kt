/*
 * Shows the share-details tab of an app page: screenshots, tags, sharer's introduction, connection
 * notes, latest version, recommended apps and reward records, plus the buttons that act on them.
 * getInstance stores a GameInfoEntity and a share flag as arguments. onViewCreated reads them,
 * then runs initData, setPeripheryData and onClick in that order. Because initData fills the tag
 * row first, peripheral tags only appear when the app itself has none. The app entity is kept in
 * mAppInfo and the custom tags in mCustomTagList, which the click handlers read later. mState
 * tracks whether the introduction is expanded, starting collapsed to match what tvPost sets.
 */
package app.appdetails.tabs

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pellanix.greendaolib.bean.AppShareInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.core.modules.appcenter.BR
import com.torvenix.pellanix.appcenter.R
import app.ui.binding.FragmentAppShareDetailsBinding
import com.torvenix.pellanix.appcenter.ui.activity.AppCommonIndicatorActivity
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.AppReportActivity
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.GameLabelActivity
import com.torvenix.pellanix.appcenter.ui.activity.appdetails.RecentUpdatesActivity
import com.torvenix.pellanix.appcenter.ui.activity.appsharedetails.RewardRecordActivity
import com.torvenix.pellanix.appcenter.ui.activity.appsharedetails.ShareRewardDialog
import com.torvenix.pellanix.appcenter.ui.activity.appsharedetails.SharingApplicationActivity
import app.detail.tail.vm.AppDetailsTailVM
import com.torvenix.pellanix.basecommons.base.DataBindingConfig
import com.torvenix.pellanix.basecommons.base.fragment.BaseVmFragment
import com.torvenix.pellanix.basecommons.bean.AppScreenshotsEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.GameInfoEntity
import com.torvenix.pellanix.basecommons.bean.GameTagsInfo.TagListBean
import com.torvenix.pellanix.basecommons.bean.InterestAppListEntity
import com.torvenix.pellanix.basecommons.bean.PeripheralInformationEntity
import com.torvenix.pellanix.basecommons.bean.RewardRecirdsEntity
import com.torvenix.pellanix.basecommons.bean.TagsEntity
import app.util.DensityUtils
import app.util.ImageLoaderUtils
import app.util.ImageViewerLoader
import app.util.NetworkUtils
import app.ui.util.RequestParams
import app.util.TalkingDataBuilder
import app.util.TextLayoutHelper
import com.torvenix.pellanix.basecommons.util.setOnClickNoDoubListener
import app.util.withArgs
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import app.dialog.DialogHelper
import app.core.base.config.AppConfig
import com.torvenix.pellanix.download.bean.ObjectUtils
import app.download.okhttp.CommonUtils
import app.download.okhttp.UserInfoCache
import com.torvenix.pellanix.forum.dialog.RealAuthenticationNewDialog
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import app.ui.util.ScreenUtils

import java.io.Serializable

/**
 * 应用分享详情页
 */
class AppShareDetailsFragment : BaseVmFragment<FragmentAppShareDetailsBinding>() {
    /**
     * 是否分享详情
     */
    private var isShareApp = false

    /**
     * 应用详情entity
     */
    private var mAppInfo: AppInfoEntity? = null

    /**
     * 玩家自定义标签
     */
    private var mCustomTagList: List<TagListBean>? = null

    /**
     * viewModel
     */
    val viewModel by viewModels<AppDetailsTailVM>()

    /**
     * 当前描述内容是展开的还是收起的
     */
    private val SHRINK_UP_STATE = 1
    /**
     * Values for mState. SHRINK_UP_STATE means the introduction is clamped to three lines;
     * SPREAD_STATE means it shows every line.
     */
    private val SPREAD_STATE = 2
    /**
     * Starts collapsed because tvPost clamps a long introduction to three lines, so the first tap
     * on viewAllBrief expands it.
     */
    private var mState = SHRINK_UP_STATE

    override fun getDataBindingConfig(): DataBindingConfig? {
        // Exposes viewModel to the layout as its BR.viewModel variable, so the layout's bindings
        // read the same instance that askUpdate calls into.
        val bindingConfig = DataBindingConfig(getLayoutId(), viewModel)
        bindingConfig.addBinding(BR.viewModel, viewModel)
        return bindingConfig
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_app_share_details
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 3007 is the request code that the tvTopicReward handler passes to
        // startActivityForResult. Only a successful return from that verification dialog opens the
        // reward dialog.
        if (resultCode == Activity.RESULT_OK && requestCode == 3007) {//分享奖励
            val intent = Intent(activity, ShareRewardDialog::class.java)
            // If mAppInfo is empty, the reward dialog still opens, but without the sharer's
            // avatar, nickname, app id or sharer user id.
            if (!ObjectUtils.isEmpty(mAppInfo)) {
                intent.putExtra("headUrl", mAppInfo?.userDetail?.avatar)
                intent.putExtra("nikeName", mAppInfo?.userDetail?.nickname)
                intent.putExtra("targetId", mAppInfo?.app?.id?.toLong())
                intent.putExtra("targetUserId", mAppInfo?.biuApp?.userId)
            }
            startActivity(intent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the two arguments written by getInstance. The cast is non-nullable, so this line
        // expects a GameInfoEntity under "gameInfo".
        val gameInfoEntity = arguments?.getSerializable("gameInfo") as GameInfoEntity
        isShareApp = arguments?.getBoolean("isShareApp") ?: false

        // Must run before setPeripheryData. inflateGameTags only fills the tag row when it is
        // still empty, so the app's own tags take priority over the peripheral ones.
        initData(gameInfoEntity.appInfo)
        setPeripheryData(gameInfoEntity.peripheralInfo)

        //添加点击事件
        onClick()
    }

    //存档点分享人：分享了 存档名称
    private fun getCloudArchiveText(userName: String, cloudName: String): SpannableString {
        // Builds "<userName> 分享了存档【<cloudName>】". The user name is always at index 0, which is why
        // the span below starts there.
        val shareText = String.format(
            "%s 分享了存档【%s】",
            userName, cloudName
        )
        val spanStr = SpannableString(shareText)
        //text：用户名
        val start = 0
        // Colours only the user name. For userName "Ann" the span covers indices 0 to 3 and leaves
        // the rest of the sentence plain.
        val end = start + userName.length
        val color = Color.parseColor("#0089FF")
        spanStr.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanStr
    }

    @SuppressLint("SetTextI18n")
    private fun initData(appInfo: AppInfoEntity?) {
        // Kept for the click handlers, askUpdate and onActivityResult, which all read it after
        // this method returns.
        mAppInfo = appInfo
        //应用截图
        if (!ObjectUtils.isEmpty(appInfo?.biuAppUpgradeRecords) && isShareApp) {
            // In share mode, the screenshots of the newest upgrade record (index 0) take
            // precedence over the app's own screenshots.
            setImageUrl(appInfo?.biuAppUpgradeRecords?.get(0)?.appScreenshots)
        } else {
            setImageUrl(appInfo?.appScreenshots)
        }
        //应用分类表
        inflateFlag(appInfo?.tags)
        // True only when a sharer record exists and its userId equals the cached current user's
        // id. The sharer cannot report their own share but may get the edit button.
        if (appInfo?.biuApp != null && appInfo.biuApp?.userId == UserInfoCache.CachedIdentifiers.getCurrentUser()?.id) {
            binding?.appDetailReport?.visibility = View.GONE
            val app = appInfo.app
            // Edit is offered only when all of these hold: the share state is 2 or 4, the app is
            // absent or its state is not AppConfig.THREE, and no upgrade records exist.
            if (((appInfo.biuApp?.state == 2 || appInfo.biuApp?.state == 4) && (app == null || !(app.state == AppConfig.THREE))) && ObjectUtils.isEmpty(
                    appInfo.biuAppUpgradeRecords
                )
            ) {
                binding?.txtEdit?.visibility = View.VISIBLE
            } else {
                binding?.txtEdit?.visibility = View.GONE
            }
        } else {
            binding?.appDetailReport?.visibility = View.VISIBLE
        }
        // nobody shared the game: there is no sharer to tip
        if (appInfo?.biuApp == null) setShareReward(null)
        // Every introduction, connection and content update below needs both the entity and its
        // detail; otherwise those rows keep their layout defaults.
        val appDetail = appInfo?.appDetail
        if (appInfo != null && appDetail != null) {
            //分享语
            if (!ObjectUtils.isEmpty(appInfo.biuAppUpgradeRecords) && isShareApp) {
                binding?.rowTwo?.visibility = View.VISIBLE
                // The newest upgrade record's introduction is used in share mode; otherwise the
                // detail introduction is used, and the row is hidden when neither applies.
                binding?.shareTitle?.text = CommonUtils.INSTANCE.toSpanned(appInfo.biuAppUpgradeRecords?.get(0)?.introduction)
            } else if (!TextUtils.isEmpty(appDetail.introduction)) {
                binding?.rowTwo?.visibility = View.VISIBLE
                binding?.shareTitle?.text =
                    CommonUtils.INSTANCE.toSpanned(appDetail.introduction)
            } else {
                binding?.rowTwo?.visibility = View.GONE
            }
            //联网表
            if (TextUtils.isEmpty(appDetail.content)) {
                binding?.rowThree?.visibility = View.GONE
            } else {
                binding?.rowThree?.visibility = View.VISIBLE
                // Removes each label that is directly followed by "<br>", so only the values
                // remain before the HTML is turned into text.
                val content: String? = appDetail.content
                    ?.replace("联网要求：<br>", "")
                    ?.replace("语言：<br>", "")
                    ?.replace("更新版本：<br>", "")
                    ?.replace("作者：<br>", "")
                    ?.replace("更新时间：<br>", "")
                // The spanned HTML is flattened to a plain string, so any markup styling is
                // dropped. The spans below are the only ones on this text.
                val contentStr = CommonUtils.INSTANCE.toSpanned(content).toString()
                val ss = SpannableStringBuilder(contentStr)
                context?.let {
                    if (contentStr.contains(getString(R.string.seek_renewal))) {// 寻求更新
                        val colorSpan = ForegroundColorSpan(Color.parseColor("#0089FF"))
                        val clickableSpanRenewal = object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                askUpdate()
                            }
                        }
                        val startIndex = contentStr.indexOf(getString(R.string.seek_renewal))
                        // The marked region is the three characters starting where the
                        // seek_renewal string is found. The replace below also works on exactly
                        // these three characters.
                        val endIndex: Int = startIndex + 3
                        if (appInfo.biuApp != null && appInfo.biuApp?.userId == UserInfoCache.CachedIdentifiers.getCurrentUser()?.id) {
                            // For the sharer, a count is shown only when the share state is 2, the
                            // app's state is AppConfig.TWO and at least one user asked. For
                            // example, 5 users turns the marker into "5人求更新".
                            if (appInfo.biuApp?.state == 2 && appInfo.app != null && appInfo.app?.state == AppConfig.TWO && appInfo.upgradingDemandUsers > AppConfig.ZERO) {
                                ss.setSpan(
                                    colorSpan,
                                    startIndex,
                                    endIndex,
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                                )
                                ss.replace(
                                    startIndex,
                                    endIndex,
                                    appInfo.upgradingDemandUsers.toString() + "人求更新"
                                )
                            } else {
                                // For the sharer, when those conditions fail, the three marker
                                // characters are removed, so the sharer never sees a request
                                // button on their own app.
                                ss.replace(startIndex, startIndex + 3, "")
                            }
                        } else {
                            // For anyone other than the sharer, the marker becomes a coloured link
                            // that sends an update request through askUpdate.
                            ss.setSpan(
                                clickableSpanRenewal,
                                startIndex,
                                endIndex,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            ss.setSpan(
                                colorSpan,
                                startIndex,
                                endIndex,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE
                            )
                        }
                    }
                }

                binding?.shareLink?.text = ss
                // A ClickableSpan only gets taps when the TextView uses LinkMovementMethod, so
                // without this line the request link would do nothing.
                binding?.shareLink?.movementMethod = LinkMovementMethod.getInstance()
            }
        }
        //最新版本
        if (!ObjectUtils.isEmpty(appInfo?.biuAppUpgradeRecords) && isShareApp) {
            binding?.rowFour?.visibility = View.VISIBLE

            val createTime = appInfo?.biuAppUpgradeRecords?.get(0)?.createTime
            if (!TextUtils.isEmpty(createTime)) {
                // The date shown is the part of createTime before its first space, followed by the
                // record's state text. Three spaces separate the fields.
                binding?.labelThree?.text = "版本" + appInfo?.biuAppUpgradeRecords?.get(0)?.version + "   " + appInfo?.biuAppUpgradeRecords?.get(0)?.createTime?.split(
                    " "
                )?.get(0) + "   " + appInfo?.biuAppUpgradeRecords?.get(0)?.stateStr
            } else {
                binding?.labelThree?.text = "版本" + appInfo?.biuAppUpgradeRecords?.get(0)?.version + "   " + appInfo?.biuAppUpgradeRecords?.get(
                    0
                )?.stateStr
            }
            // appName here is the view that displays the version's update notes. It keeps its
            // previous text when the notes are empty.
            val versionUpdate = appInfo?.biuAppUpgradeRecords?.get(0)?.updateContent
            if (!TextUtils.isEmpty(versionUpdate)) {
                binding?.appName?.text =
                    CommonUtils.INSTANCE.toSpanned(appInfo?.biuAppUpgradeRecords?.get(0)?.updateContent)
            }
        } else if (!ObjectUtils.isEmpty(appInfo?.appVersionRecords)) {
            binding?.rowFour?.visibility = View.VISIBLE
            val publishTime = appInfo?.appVersionRecords?.get(0)?.publishTime
            if (!TextUtils.isEmpty(publishTime)) {
                // Outside share mode the newest entry of appVersionRecords is used, with the part
                // of publishTime before the first space and no state text.
                binding?.labelThree?.text = "版本" + appInfo?.appVersionRecords?.get(0)?.version + "   " + appInfo?.appVersionRecords?.get(
                    0
                )?.publishTime?.split(" ")?.get(0)
            } else {
                binding?.labelThree?.text =
                    "版本" + appInfo?.appVersionRecords?.get(0)?.version

            }
            val versionUpdate = appInfo?.appVersionRecords?.get(0)?.content
            if (!TextUtils.isEmpty(versionUpdate)) {
                binding?.appName?.text =
                    CommonUtils.INSTANCE.toSpanned(appInfo?.appVersionRecords?.get(0)?.content)
            }
        } else {
            binding?.rowFour?.visibility = View.GONE
        }
        // Runs last because it measures shareTitle, whose text is set above.
        tvPost()
    }


    /**
     * 外围数据
     */
    fun setPeripheryData(informationEntity: PeripheralInformationEntity?) {
        if (informationEntity != null) {
            // rowFive is hidden in both branches. The entity only feeds the tag row and the
            // recommendations.
            binding?.rowFive?.visibility = View.GONE
            // Stored even when null or empty. ivMoreTag and txtEdit check its size before using
            // it.
            mCustomTagList = informationEntity.tagVos
            inflateGameTags(informationEntity.tagVos)
            setGuessYouLike(informationEntity.interestAppList)
        } else {
            binding?.rowFive?.visibility = View.GONE
            binding?.rowOne?.visibility = View.GONE
        }
    }



    /**
     * 动态添加应用截图
     */
    private fun addImg(data: List<AppScreenshotsEntity>) {
        // Skips all work when the fragment is detached, because resources and the view binding
        // would not be usable then.
        if (activity != null && isAdded) { // fragment已经被添加到activity
            var linearParam: LinearLayout.LayoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            linearParam.bottomMargin = resources.getDimensionPixelOffset(R.dimen.dp_10)
            linearParam.topMargin = resources.getDimensionPixelOffset(R.dimen.dp_15)
            binding?.tagScroll?.layoutParams = linearParam
            // Indexes data[0] without a check. setImageUrl always passes at least one entry, and
            // that entry's URL decides the orientation of every thumbnail.
            getImgAttribute(data, data[0].url)
        }
    }

    /**
     * 应用标签
     */
    private fun inflateFlag(tagList: List<TagsEntity>?) {
        val context: Context? = this.context
        // Null or empty tags leave shareWeibo and flowLayout untouched. When there are tags, the
        // row is rebuilt from scratch so repeated calls do not add duplicates.
        if (context != null && tagList != null && !tagList.isEmpty()) {
            binding?.shareWeibo?.visibility = View.VISIBLE
            binding?.flowLayout?.removeAllViews()
            var i = 0
            val length = tagList.size
            while (i < length) {
                val view = createTagView(context, tagList[i].name, tagList[i].id)
                binding?.flowLayout?.addView(view)
                ++i
            }
        }
    }

    private fun inflateGameTags(tags: List<TagListBean>?) {
        val context: Context? = this.context
        if (context != null && tags != null && !tags.isEmpty()) {
            // A missing binding counts as zero children. The tags are added only when inflateFlag
            // has not already filled the row.
            if (((binding?.flowLayout?.childCount
                    ?: AppConfig.ZERO)) <= AppConfig.ZERO
            ) {
                binding?.shareWeibo?.visibility = View.VISIBLE
                binding?.flowLayout?.removeAllViews()
                var i = 0
                val length = tags.size
                while (i < length) {
                    val view = createTagView(context, tags[i].tagName, tags[i].tagId)
                    binding?.flowLayout?.addView(view)
                    ++i
                }
            }
        }
    }


    /**
     * 猜你喜欢
     *
     * @param appEntities
     */
    private fun setGuessYouLike(appEntities: List<InterestAppListEntity>?) {
        if (appEntities != null && appEntities.size > 0 && context != null) {
            binding?.shareWechat?.removeAllViews()
            // Each recommended app gets its own inflated card. Every card has a left margin of
            // dp_15, and only the last one also gets a right margin, so the row has equal padding
            // at both ends.
            for (i in appEntities.indices) {
                //横向的view
                val appCard = LayoutInflater.from(context)
                    .inflate(R.layout.item_category_hori_app_info, null) as ConstraintLayout
                val cardParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                cardParams.leftMargin = resources.getDimensionPixelOffset(R.dimen.dp_15)
                if (i == appEntities.size - 1) {
                    cardParams.rightMargin = resources.getDimensionPixelOffset(R.dimen.dp_15)
                }
                appCard.layoutParams = cardParams
                //图标
                val appIcon = appCard.findViewById<View>(R.id.iv_category_hori_app_icon) as BmRoundCardImageView
                // An app without an icon URL, or a missing app object, shows default_icon. The
                // corner marks are applied either way.
                if (!ObjectUtils.isEmpty(appEntities[i].app)) {
                    val icon = appEntities[i].app?.icon
                    if (!TextUtils.isEmpty(icon)) {
                        appIcon.setIconImage(icon)
                    } else {
                        appIcon.setIconImage(R.drawable.default_icon)
                    }
                } else {
                    appIcon.setIconImage(R.drawable.default_icon)
                }
                appIcon.setTagImage(appEntities[i].appCornerMarks)
                //应用名称
                val appName = appCard.findViewById<TextView>(R.id.tv_category_hori_app_name)
                if (!ObjectUtils.isEmpty(appEntities[i].app)) {
                    val name = appEntities[i].app?.name
                    if (!TextUtils.isEmpty(name)) {
                        appName.text = name
                    }
                }

                binding?.shareWechat?.addView(appCard)

                // Captured per card before the listener is created, so each card opens the detail
                // page of its own app.
                val appId = appEntities[i].app?.id
                appCard.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("appId", appId.toString())

                    val intent = Intent(context, BmAppDetailActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
            // The recommendation row is visible only when at least one card was added, and hidden
            // for a null or empty list.
            binding?.rowOne?.visibility = View.VISIBLE
        } else {
            binding?.rowOne?.visibility = View.GONE
        }
    }
    /**
     * 设置应用截图
     */
    private fun setImageUrl(data: List<AppScreenshotsEntity>?) {
        if (data != null && data.size > AppConfig.ZERO) {
            addImg(data)
        } else {
            // With no screenshots, four blank entries are used (the range 0..3 is inclusive).
            // Their null URLs lead to portrait-sized grey placeholders in setImgUrl.
            var appScreenshots = mutableListOf<AppScreenshotsEntity>()
            for (i in 0..3) {
                appScreenshots.add(AppScreenshotsEntity())
            }
            addImg(appScreenshots)
        }
    }



    /**
     * 最新奖励
     */
    private fun setShareReward(rewardRecordVos: List<RewardRecirdsEntity>?) {
        binding?.run {
            // The claim button is always hidden here, so its verification flow in onClick only
            // runs if something else shows it again.
            tvTopicReward.visibility = View.GONE
            //奖励表
            recyclerView.layoutManager = LinearLayoutManager(context)
            // A null list becomes an empty adapter list, so the list shows no rows instead of
            // failing.
            recyclerView.adapter = RewardRecordsAdapter(rewardRecordVos ?: emptyList(), this@AppShareDetailsFragment,
                recyclerView.context, R.layout.layout_share_reward)
        }

    }

    /**
     * 网络获取截图然后锁定应用截图的宽高
     */
    private fun getImgAttribute(data: List<AppScreenshotsEntity>, url: String?) {
        activity?.let {
            // Orientation comes from the first screenshot alone. A bitmap wider than tall (for
            // example 1920×1080) picks landscape for all thumbnails; a square or taller image
            // picks portrait.
            if (!TextUtils.isEmpty(url)) {
                // Thumbnails are built only after the first image's bitmap has loaded. With an
                // empty URL, they are added at once with the portrait size.
                Glide.with(it).asBitmap()
                    .load(url)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            if (resource.width > resource.height) {//横图
                                setImgUrl(data, true)
                            } else {//竖图
                                setImgUrl(data, false)
                            }
                        }

                        // The target does not hold on to the bitmap after use, so there is nothing
                        // to release when the load is cleared.
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            } else {
                setImgUrl(data, false)
            }
        }
    }

    /**
     * 加载应用截图
     */
    fun setImgUrl(data: List<AppScreenshotsEntity>, sign: Boolean) {
        context?.let {
            // All thumbnail click handlers share this list. By the time a thumbnail is tapped, the
            // loop has finished, so the viewer gets every URL.
            val list: ArrayList<String?> = ArrayList()
            for (i in data.indices) {
                val appScreenshotsEntity: AppScreenshotsEntity = data[i]
                list.add(data[i].url)
                val imageView = ImageView(it)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                // Landscape thumbnails are 220×140 dp and portrait ones 140×220 dp; both are
                // centre-cropped to fill the box.
                if (sign) {//横图
                    imageView.layoutParams = LinearLayout.LayoutParams(
                        DensityUtils.dp2px(it, 220F),
                        DensityUtils.dp2px(it, 140F)
                    )
                } else {//竖图
                    imageView.layoutParams = LinearLayout.LayoutParams(
                        DensityUtils.dp2px(it, 140F),
                        DensityUtils.dp2px(it, 220F)
                    )
                }
                // A null URL shows the plain icon_color_f4f4f4 resource instead of starting a
                // load.
                appScreenshotsEntity.url?.let { itSU -> ImageLoaderUtils.instance.loadUrlWithRes(activity, itSU, imageView, 10) }
                    ?: imageView.setImageResource(R.drawable.icon_color_f4f4f4)

                binding?.shareMore?.addView(imageView)

                // The tag stores the loop index so the click handler can tell the viewer which
                // image to open first. This relies on shareMore starting with no children, so
                // child i matches entry i.
                binding?.shareMore?.getChildAt(i)?.tag = i

                binding?.shareMore?.getChildAt(i)?.setOnClickListener { v ->
                    val index = v.tag as Int
                    DialogHelper.instance.showImageViewer(
                        it,
                        imageView,
                        index,
                        list,
                        { popupView, position ->
                            val childAt =
                                binding?.shareMore?.getChildAt(position) as ImageView
                            // As the viewer pages, it is pointed back at the thumbnail for the
                            // current position, so closing it returns to the matching image.
                            popupView.updateSrcView(childAt)
                        },
                        ImageViewerLoader()
                    )
                        .show()
                }
            }
        }
    }

    /**
     * 生成应用Tag的textView
     */
    private fun createTagView(
        context: Context,
        tagName: String?,
        tagId: Int
    ): TextView {
        // Each tag is 27 dp high with dp16 padding on both sides. The 18 right margin is set in
        // raw pixels, not dp.
        var TagTextView =
            LayoutInflater.from(context).inflate(R.layout.app_detail_keyword, null) as TextView
        val param =
            ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DensityUtils.dp2px(context, 27F)
            )
        param.leftMargin = 0
        param.bottomMargin = 0
        param.topMargin = 0
        param.rightMargin = 18
        TagTextView.layoutParams = param
        TagTextView.setPadding(
            resources.getDimensionPixelOffset(R.dimen.dp16),
            0,
            resources.getDimensionPixelOffset(R.dimen.dp16),
            0
        )
        TagTextView.ellipsize = TextUtils.TruncateAt.END
        TagTextView.text = if (!TextUtils.isEmpty(tagName)) tagName else ""
        TagTextView.gravity = Gravity.CENTER
        // Tapping a tag opens the shared list screen filtered by that tag's id, with "tagname" as
        // the page code.
        TagTextView.setOnClickListener {
            val intent = Intent(context, AppCommonIndicatorActivity::class.java)
            intent.putExtra("title", tagName)
            intent.putExtra("manage_dataid", tagId)
            intent.putExtra("pageCode", "tagname")
            startActivity(intent)
        }
        return TagTextView
    }

    /************************************ 分享相关 ************************************/

    private val idList: MutableList<String> = ArrayList()
    /**
     * Filled alongside idList. It holds screenshot ids as strings and is sent as the "idList"
     * extra.
     */
    private val imgList: MutableList<String> = ArrayList()

    /**
     * 请应用是否有更新版本接口
     */
    private fun askUpdate() {
        // Adds app name, id, version name and version code to the common parameters. A missing
        // version name or code is sent as an empty string, not skipped.
        val params = RequestParams.getCommonParams(activity)
        params.put("appName", mAppInfo?.app?.name.toString())
        params.put("appId", mAppInfo?.app?.id.toString())
        params.put(
            "currentVersion",
            if (TextUtils.isEmpty(mAppInfo?.androidPackage?.version)) "" else mAppInfo?.androidPackage?.version.toString()
        )
        params.put(
            "currentVersionCode",
            if (TextUtils.isEmpty(mAppInfo?.androidPackage?.versionCode)) "" else mAppInfo?.androidPackage?.versionCode.toString()
        )
        viewModel.askUpdate(params)
    }

    /**
     * 求更新确认框提交后：提交求更新申请
     */
    fun refreshAppStats() {
        // Public entry that sends the same update request as the seek-renewal link.
        askUpdate()
    }

    private fun getWindowWidth(): Int {
        val activity = activity
        if (activity != null) {
            val windowMegrics: WindowManager = activity.windowManager
            val outMetrics = DisplayMetrics()
            windowMegrics.defaultDisplay.getMetrics(outMetrics)
            // Screen width minus 30 dp of margin. For example, 1080 px at density 3 gives 1080 −
            // 90 = 990 px.
            return outMetrics.widthPixels - ScreenUtils.dp2px(activity, 30.0f)
        }
        // Fallback width in pixels when the fragment has no activity.
        return 360
    }
    /**
     * 调整描述区域的展示和布局
     */
    private fun tvPost() {
        val ct = binding ?: return
        // On a weak network the measurement is skipped, so the introduction stays unclamped and
        // viewAllBrief keeps its layout visibility.
        if (NetworkUtils.isWeakNetwork(activity)) return
        val width = getWindowWidth()
        val visibleLineCount: Int =
            TextLayoutHelper.countVisibleLines(
                ct.shareTitle,
                width
            )
        // Three lines or fewer need no toggle. More than three are clamped to three with an
        // ellipsis, and the toggle is shown, matching mState's collapsed start.
        if (visibleLineCount <= 3) {
            ct.viewAllBrief.visibility = View.GONE
        } else {
            ct.shareTitle.ellipsize = TextUtils.TruncateAt.END
            ct.shareTitle.maxLines = AppConfig.THREE
            ct.viewAllBrief.visibility = View.VISIBLE
        }
    }


    /**
     * 设置点击事件
     */
    private fun onClick() {
        binding?.run {
            //全部版本
            viewAllEdition.setOnClickNoDoubListener(1000L) {
                // The same check as in initData picks which list is sent. Share mode with upgrade
                // records sends those records; otherwise the app's version records are sent, each
                // under its own extra key.
                if (!ObjectUtils.isEmpty(mAppInfo?.biuAppUpgradeRecords) && isShareApp) {
                    val intent = Intent(context, RecentUpdatesActivity::class.java)
                    intent.putExtra(
                        "shareVersionRecords",
                        mAppInfo?.biuAppUpgradeRecords as Serializable
                    )
                    intent.putExtra(
                        "startMode",
                        mAppInfo?.app?.startMode
                    )
                    intent.putExtra(
                        "jumpUrl",
                        mAppInfo?.jumpUrl
                    )
                    startActivity(intent)
                } else {
                    val intent = Intent(context, RecentUpdatesActivity::class.java)
                    intent.putExtra("versionRecords", mAppInfo?.appVersionRecords as Serializable)
                    intent.putExtra(
                        "startMode",
                        mAppInfo?.app?.startMode
                    )
                    intent.putExtra(
                        "jumpUrl",
                        mAppInfo?.jumpUrl
                    )
                    startActivity(intent)
                }
            }
            //更多标签
            ivMoreTag.setOnClickNoDoubListener(1000L) {
                val intent = Intent(context, GameLabelActivity::class.java)
                val appDetailInfo = mAppInfo?.app
                intent.putExtra("title", appDetailInfo?.name)
                // The app's own tags are sent first. If there are none and no custom tags either,
                // the label page opens without a tag list.
                if (mAppInfo?.tags != null && (mAppInfo?.tags?.size ?: AppConfig.ZERO) > AppConfig.ZERO) {
                    intent.putExtra("tagList", mAppInfo?.tags as Serializable)
                    startActivity(intent)
                    return@setOnClickNoDoubListener
                }
                if (mCustomTagList == null || (mCustomTagList?.size
                        ?: AppConfig.ZERO) <= AppConfig.ZERO
                ) {
                    startActivity(intent)
                    return@setOnClickNoDoubListener
                }
                // Custom tags are converted into TagsEntity objects, so the label page always
                // receives the same element type.
                val tagList: MutableList<TagsEntity> = ArrayList()
                mCustomTagList?.forEach {
                    val tag = TagsEntity()
                    tag.id = it.tagId
                    tag.name = it.tagName
                    tagList.add(tag)
                }
                intent.putExtra("tagList", tagList as Serializable?)
                startActivity(intent)
            }
            //展开/收起
            viewAllBrief.setOnClickNoDoubListener(1000L) {
                // Toggles between three lines and unlimited lines and swaps the button text.
                // requestLayout makes the new line limit take effect.
                if (mState == SPREAD_STATE) {
                    shareTitle.maxLines = AppConfig.THREE //设置最大显示行数
                    shareTitle.requestLayout()
                    mState = SHRINK_UP_STATE
                    viewAllBrief.text = getString(R.string.view_all)
                } else if (mState == SHRINK_UP_STATE) {
                    shareTitle.maxLines = Int.MAX_VALUE
                    shareTitle.requestLayout()
                    mState = SPREAD_STATE
                    viewAllBrief.text = getString(R.string.put_it_away)
                }
            }
            //领取奖励
            tvTopicReward.setOnClickNoDoubListener(2000L) {
                // Opens the real-name dialog for the reward module. The 3007 result is handled in
                // onActivityResult, and the longer 2000 ms debounce blocks double submissions.
                val intent = Intent(activity, RealAuthenticationNewDialog::class.java)
                intent.putExtra("moduleCode", "reward_real_name_type")
                startActivityForResult(intent, 3007)
            }
            //举报
            appDetailReport.setOnClickNoDoubListener(1000L) {
                val appInfo = mAppInfo?.app
                val androidPackage = mAppInfo?.androidPackage
                val appCount = mAppInfo?.appCount
                val userDetail = mAppInfo?.userDetail
                // A report needs the app and the package. If either is missing, the click is ignored;
                // a game nobody shared is reported as the game itself (no sharing user).
                if (appInfo == null || androidPackage == null) return@setOnClickNoDoubListener
                context?.let {
                    appInfo.name?.let { name ->
                        TalkingDataBuilder.onEventWithParam(
                            it,
                            "应用详情_举报",
                            name
                        )
                    }
                }

                val intent = Intent(activity, AppReportActivity::class.java)
                intent.putExtra("gameIcon", appInfo.icon)
                intent.putExtra("gameName", appInfo.name)
                intent.putExtra("gameDownloads", appCount?.downloadNum ?: AppConfig.ZERO)
                intent.putExtra("gameSize", androidPackage.sizeStr)
                intent.putExtra("userIcon", userDetail?.avatar) //用户头像
                intent.putExtra("nikeName", userDetail?.nickname) //昵称
                intent.putExtra("targetId", appInfo.id.toLong())
                intent.putExtra("userId", UserInfoCache.CachedIdentifiers.getCurrentUser()?.id)
                // When no sharing user is known, AppConfig.APP_TARGET_USER_ID is sent as the
                // report target.
                intent.putExtra("targetUserId", userDetail?.userId ?: AppConfig.APP_TARGET_USER_ID)
                startActivity(intent)
            }
            //奖励记录
            tvRewardMore.setOnClickNoDoubListener(1000L) {
                val intent = Intent(activity, RewardRecordActivity::class.java)
                intent.putExtra("targetId", mAppInfo?.app?.id?.toLong())
                startActivity(intent)
            }
            //编辑分享
            txtEdit.setOnClickNoDoubListener(1000L) {
                // Both lists are cleared first so repeated taps do not pile up entries from
                // earlier taps.
                idList.clear()
                imgList.clear()
                //截图信息
                val appScreenshots = mAppInfo?.appScreenshots
                if (appScreenshots != null && appScreenshots.size > AppConfig.ZERO) {
                    for (i in appScreenshots.indices) {
                        // A screenshot without a URL adds nothing to idList, but its id still goes
                        // into imgList, so the two lists can differ in length.
                        if (appScreenshots[i].url != null) {
                            idList.add(appScreenshots[i].url!!)
                        }
                        imgList.add(appScreenshots[i].id.toString())
                    }
                }

                val shareInfo =
                    AppShareInfo()
                shareInfo.introduction = mAppInfo?.appDetail?.introduction
                shareInfo.features = mAppInfo?.appDetail?.features
                shareInfo.identification = mAppInfo?.biuApp?.identification
                shareInfo.uploadImgIcon = mAppInfo?.app?.icon
                shareInfo.name = mAppInfo?.app?.name
                // A missing package sends size 0, and a missing app id sends id 0.
                shareInfo.size = mAppInfo?.androidPackage?.size ?: AppConfig.ZERO.toLong()
                shareInfo.packageName = mAppInfo?.androidPackage?.packageName
                shareInfo.localImgPaths = idList
                shareInfo.appId = (mAppInfo?.app?.id ?: AppConfig.ZERO).toLong()
                if (mCustomTagList != null && (mCustomTagList?.size ?: AppConfig.ZERO) > AppConfig.ZERO) {
                    val list: MutableList<String> = ArrayList()
                    mCustomTagList?.forEach {
                        // Each custom tag is sent as its toString() text. The list is attached
                        // only when it is not empty.
                        list.add(it.toString())
                    }
                    if (list.size > 0) {
                        shareInfo.addedTagList = list
                    }
                }

                val intent = Intent(activity, SharingApplicationActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("shareInfo", shareInfo)
                // "shareDetail" tells SharingApplicationActivity that it is editing an existing
                // share rather than creating a new one.
                intent.putExtra("status", "shareDetail")
                intent.putStringArrayListExtra("idList", imgList as java.util.ArrayList<String>?)
                intent.putExtras(bundle)
                startActivity(intent)
            }

        }
    }



    companion object {
        /**
         * Stores both values as fragment arguments, which onViewCreated reads back under the same
         * keys.
         */
        fun getInstance(gameInfo: GameInfoEntity?, isShareApp: Boolean): AppShareDetailsFragment{
            val fragment = AppShareDetailsFragment()
            return fragment.withArgs {
                putSerializable("gameInfo", gameInfo)
                putBoolean("isShareApp", isShareApp)
            }

        }
    }

}
