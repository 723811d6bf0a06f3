/*
 * Binds a shared app-list RecyclerView in one of five layouts: a common row, a shared-app card, a
 * ranking row and two H5-game rows. The layout comes from the code given to setCode and applies to
 * the whole list. While binding, each row stores its app id and adapter position in downloadMap.
 * updateProgress and showException look that position up, check that the row still holds the same
 * app, and call notifyItemChanged with the AppInfo as payload, so the payload branch of
 * onBindViewHolder refreshes only the download button. Each item's button becomes a QQ mini-game
 * launcher, a download/launch button or a new-game reservation button, and reservation clicks go
 * out through reserveCallBack.
 */
package app.center.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.ui.view.modappinfo.BmAppInfoItemView
import app.upload.apkicon.FlowKeywordAdapter
import app.upload.apkicon.ImageBytesUtils
import com.torvenix.pellanix.basecommons.base.interfaces.NoDoubleClickListener
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppPackageHEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.NewAppSubscription
import com.torvenix.pellanix.basecommons.bean.TagsEntity
import noop.NoOpHelper
import permission.AllFilesAccessUtils
import app.util.ImageLoaderUtils
import app.util.QqGameLauncher
import app.util.PageJumpRouter
import app.util.TalkingDataBuilder
import app.util.ToastHelper
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import app.core.base.config.AppConfig
import app.download.okhttp.CommonUtils
import app.event.DownloadStatusEvent
import app.ui.util.DateUtils
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.pellanix.forum.widget.RotateTextView
import com.torvenix.pellanix.mvp.ui.activity.appdetail.BmAppDetailActivity
import com.torvenix.downframework.data.entity.AppInfo
import app.download.util.AppInstallChecker
import app.download.util.AppLauncher
import app.download.util.DownloadTaskHelper
import org.greenrobot.eventbus.EventBus
import java.text.DecimalFormat
import java.util.concurrent.ConcurrentHashMap

/**
 * 应用中心列表的RV适配器,共用
 */
open class AppCommonAdapter : BaseMultiItemQuickAdapter<AppInfoEntity, BaseViewHolder>, LoadMoreModule {
    /**
     * Set by setCode. getDefItemViewType compares it with "tabTop", "h5Game" and "tabShare"; any
     * other value, null included, gives view type 0.
     */
    private var code: String? = null
    /**
     * Prefix of every TalkingData event name this adapter sends, for example "<title>_点击下载" on a
     * download click and "<title>_进应用详情" on opening details.
     */
    private var tdTitle: String? = null
    /**
     * Only checked for emptiness: when code is "tabTop", a non-empty value selects ranking layout
     * 7 instead of 3.
     */
    private var mPlay: String? = null
    /**
     * Called when a reservation button is clicked, with the app id as a string, the app name, the
     * subscription and the item's index in data. If it is unset, the click does nothing.
     */
    var reserveCallBack: ((appId: String, appName: String?, newAppSubscription: NewAppSubscription?, position: Int) -> Unit)? = null
    /**
     * When true, common rows at data index 0, 1 and 2 show a first, second or third order badge,
     * except for apps whose categoryId is 2 or 8.
     */
    var mShowTagOrder = false
    /**
     * Written by getHeatIcon and read right after it by bindToShareView, so the two calls must run
     * back to back for one item. The values from the previous item stay until they are
     * overwritten.
     */
    private var mLevelDrawable: Drawable? = null
    private var mLevelColor = 0
    /**
     * Maps an app id to its adapter position, that is, its data index plus the header count, and
     * is filled in convert. Entries are not removed one by one: clearMap empties the map, and
     * updateProgress and showException skip stale entries through their id check.
     */
    private val downloadMap = ConcurrentHashMap<Long, Int>()
    private var isModPage = false

    /**
     * Runs before the body of either secondary constructor, so every instance registers the same
     * item layouts.
     */
    init {
        addItemView()
    }

    constructor(data: MutableList<AppInfoEntity>?) : super(data)

    /**
     * Each layout is registered under a view type number. These numbers must match what
     * getDefItemViewType returns and the branches in convert and onBindViewHolder. No layout is
     * registered for types 2, 4 or 6.
     */
    private fun addItemView() {
        addItemType(0, R.layout.adapter_common_list)
        addItemType(1, R.layout.adapter_appshare_list)
        addItemType(3, R.layout.adapter_rank_list)
        addItemType(5, R.layout.adapter_common_list_h5_game)
        addItemType(7, R.layout.adapter_rank_list_h5_game)
    }

    /**
     * Empties the id-to-position map. After this, new entries come only from rows that convert
     * binds again.
     */
    fun clearMap() {
        downloadMap.clear()
    }

    /**
     * Works like the one-argument constructor and also stores isModPage.
     */
    constructor(data: MutableList<AppInfoEntity>?, isModPage: Boolean) : super(data) {
        this.isModPage = isModPage
    }

    /**
     * getDefItemViewType reads both values each time a type is computed. Rows that are already
     * shown keep their earlier type until they are rebound.
     */
    open fun setCode(code: String?, play: String?) {
        this.code = code
        this.mPlay = play
    }

    fun setTdTitle(title: String?) {
        this.tdTitle = title
    }

    /**
     * An empty payload list means a full bind through the base class. Otherwise only the first
     * payload is checked. An AppInfo updates the progress and status of the row's download button
     * and leaves the rest of the row alone; any other payload falls back to the base bind. Types 5
     * and 7 have no branch here, so payload updates for them bind nothing.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        val viewType = holder.itemViewType
        when (viewType) {
            0, 3 -> {
                val payload = payloads[0]
                if (payload is AppInfo) {
                    // 下载进度
                    val downBtn = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.common_item_down)
                    downBtn?.updateProgress(payload.progress)
                    downBtn?.updateStatus(payload)
                } else {

                    super.onBindViewHolder(holder, position, payloads)
                }
            }

            1 -> {
                val payload = payloads[0]
                if (payload is AppInfo) {
                    // 下载进度
                    val downBtn = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.btn_download)
                    downBtn?.updateProgress(payload.progress)
                    downBtn?.updateStatus(payload)
                } else {

                    super.onBindViewHolder(holder, position, payloads)
                }
            }
        }
    }

    /**
     * The type depends only on code and mPlay, not on the item, so every row in a list uses one
     * layout. Example: code "tabTop" with mPlay "1" gives 7; with mPlay null it gives 3. Code
     * "h5Game" gives 5 whatever mPlay is.
     */
    override fun getDefItemViewType(position: Int): Int {
        return if ("tabTop" == code) {

            if (!TextUtils.isEmpty(mPlay)) {
                7
            } else {
                3
            }
        } else if ("h5Game" == code) {
            5
        } else if ("tabShare" == code) {
            1
        } else {
            0
        }
    }

    override fun convert(holder: BaseViewHolder, item: AppInfoEntity) {
        // The row position is recorded before binding so later download callbacks can find the
        // row. Example: with one header view, the item at data index 4 is stored under its app id
        // as position 5, which is the adapter position notifyItemChanged expects.
        val indexOf = data.indexOf(item)
        if (indexOf < data.size) {
            val appInfoEntity = data[indexOf]
            if (appInfoEntity.app != null) {
                appInfoEntity.app?.let { downloadMap.put(it.id.toLong(), indexOf + headerLayoutCount) }
            }
        }
        // Ranking rows set their rank number and then reuse bindToView. Both H5 types share one
        // binder.
        when (holder.itemViewType) {
            0 -> {
                bindToView(holder, item)
            }

            1 -> {
                bindToShareView(holder, item)
            }

            3 -> {
                bindToRank(holder, item)
            }

            5, 7 -> {
                bindToH5Game(holder, item)
            }
        }

    }

    private fun startDown(item: AppInfoEntity, info: AppInfo, button: BmDetailProgressNewButton) {
        // Logs a download-click event, then hands the task, button and jump URL to
        // DownloadTaskHelper. Its only caller is the all-files access callback in downloadButton.
        TalkingDataBuilder.onEventWithParam(context, "${tdTitle}_点击下载", item.app?.name ?: "")
        DownloadTaskHelper.reportAndStartDownload(context, info, button, item.jumpUrl)
    }

    private fun bindToH5Game(holder: BaseViewHolder, item: AppInfoEntity?) {

        // Tapping the whole row opens details in H5 mode. The play button opens
        // playSwitchDownloadUrl in a web view only when the H5 package entity is not empty and the
        // URL is not empty; otherwise its click does nothing.
        val bmAppInfoItemView = holder.getViewOrNull<BmAppInfoItemView>(R.id.common_h5_item_view)
        bmAppInfoItemView?.bind(item, true)

        bmAppInfoItemView?.setOnClickListener { view -> gotoDetailActivity(item, true) }
        val tvPlay = holder.getViewOrNull<TextView>(R.id.tv_item_play)

        val appPkgH5Entity: AppPackageHEntity? = item?.appPackageH5

        tvPlay?.setOnClickListener { view ->
            if (!ObjectUtils.isEmpty(appPkgH5Entity)) {
                if (!TextUtils.isEmpty(appPkgH5Entity?.playSwitchDownloadUrl)) {
                    // The app id falls back to 0 when the item has no app, and is then passed on
                    // as a Long.
                    val appId = if (item?.app == null) 0 else item.app?.id
                    PageJumpRouter.openWebViewAndNotify(context, appPkgH5Entity?.playSwitchDownloadUrl, appId?.toLong() ?: 0L)
                }
            }
        }

    }

    @SuppressLint("SetTextI18n")
    private fun bindToRank(helper: BaseViewHolder, item: AppInfoEntity?) {
        // The rank text follows the item's index in data. Indexes 0, 1 and 2 use 20sp text, their
        // own color and the AppConfig rank constants. Any later index shows index plus one at
        // 14sp, so index 5 shows "6".
        if (item == null) {
            return
        }
        val tvRank = helper.getViewOrNull<TextView>(R.id.id_tv_item_rank)
        val indexOf = data.indexOf(item)
        when (indexOf) {
            0 -> {
                tvRank?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
                tvRank?.setTextColor(ContextCompat.getColor(context, R.color.color_FF3B30));
                tvRank?.setText(AppConfig.FIRST_RANK.toString());
            }
            1 -> {
                tvRank?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
                tvRank?.setTextColor(ContextCompat.getColor(context, R.color.color_FF9800));
                tvRank?.setText(AppConfig.SECOND_RANK.toString());
            }
            2 -> {
                tvRank?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
                tvRank?.setTextColor(ContextCompat.getColor(context, R.color.color_00C17B));
                tvRank?.setText(AppConfig.THIRD_RANK.toString());
            }
            else -> {
                tvRank?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                tvRank?.setTextColor(ContextCompat.getColor(context, R.color.color_909090));
                tvRank?.setText("${indexOf + 1}");
            }
        }

        // setGone with false makes appinfoLayout visible before the common binding runs.
        helper.setGone(R.id.appinfoLayout, false);
        bindToView(helper, item)
    }

    private fun bindToShareView(helper: BaseViewHolder, item: AppInfoEntity?) {
        if (item == null) return
        val bmRoundCardImageView = helper.getViewOrNull<BmRoundCardImageView>(R.id.img_cardview)
        if (item.userDetail != null) {
            // A nickname longer than 10 characters is cut to its first 9 characters followed by
            // "...", so a 12-character name shows 9 characters and the dots. An empty nickname
            // falls back to the username.
            var name: String = item.userDetail?.nickname ?: ""
            //昵称为空时，使用用户名
            if (!TextUtils.isEmpty(name)) {
                if (name.length > 10) {
                    name = name.substring(0, 9)
                    helper.setText(R.id.share_user_name, "$name...")
                } else {
                    helper.setText(R.id.share_user_name, name)
                }
            } else {
                helper.setText(R.id.share_user_name, item.userDetail?.username)
            }

            ImageLoaderUtils.loadUrlRounded(context, item.userDetail?.avatar, helper.getViewOrNull<ImageView>(R.id.share_user_icon))
            helper.setVisible(R.id.share_user_name, true)
            helper.setVisible(R.id.share_user_icon, true)
        } else {
            // With no user detail, the name and avatar are set to GONE so the card collapses
            // around them.
            helper.setGone(R.id.share_user_name, true)
            helper.setGone(R.id.share_user_icon, true)
        }

        if (item.appOnline != null) {
            helper.setGone(R.id.share_time, false)
                    .setText(R.id.share_time, DateUtils.formatDate(DateUtils.formatDate(item.appOnline?.createTime)))
        } else {
            helper.setGone(R.id.share_time, true)
        }

        // The reward badge is shown only when biuApp exists and its gainPoints is not zero. In
        // every other case it is hidden with setVisible false.
        if (item.biuApp != null) {
            val gain = helper.getViewOrNull<RotateTextView>(R.id.rtv_reward_number)

            if (item.biuApp?.gainPoints == 0) {
                helper.setVisible(R.id.rtv_reward_number, false)
            } else {
                helper.setVisible(R.id.rtv_reward_number, true)
                gain?.text = "${item.biuApp?.gainPoints}八门豆"
            }
        } else {
            helper.setVisible(R.id.rtv_reward_number, false)
        }
        // Corner marks are set whether or not the item has an app.
        bmRoundCardImageView?.setTagImage(item.appCornerMarks)
        // The click listener is attached only when an app exists. NoDoubleClickListener filters
        // repeated taps before gotoDetailActivity opens.
        if (item.app != null) {
            val constraint = helper.getViewOrNull<View>(R.id.constraint_layout)
            constraint?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    gotoDetailActivity(item, false)
                }
            })
            helper.setText(R.id.share_game_name, item.app?.name)
            bmRoundCardImageView?.setIconImage(item.app?.icon)
        } else {
            // Clears the name so a recycled card does not keep the previous item's title.
            helper.setText(R.id.share_game_name, "")
        }
        // The count is hidden when appCount is missing or downloadNum is 0. From 10000 up, the
        // number is divided by 10000 and shown with one decimal, so 12345 becomes "1.2" plus the
        // ten-thousand suffix; smaller numbers are shown as they are. The suffix uses the players
        // wording when appQqGame is not empty and the downloads wording otherwise.
        if (item.appCount != null) {
            if (item.appCount?.downloadNum != 0) {
                helper.setGone(R.id.share_game_downloads, false)
                val downloadNum: Int = item.appCount?.downloadNum ?: 0
                if (downloadNum >= 10000) {
                    val decimalFormat = DecimalFormat("0.0")
                    val downloadBigNumber = StringBuilder()
                    downloadBigNumber.append(decimalFormat.format(downloadNum * 1.0 / 10000)).append(if (ObjectUtils.isNotEmpty(item.appQqGame)) "万人在玩" else "万下载")
                    helper.setText(R.id.share_game_downloads, downloadBigNumber.toString())
                } else {
                    helper.setText(R.id.share_game_downloads, StringBuilder().append(downloadNum).append(if (ObjectUtils.isNotEmpty(item.appQqGame)) "人在玩" else "次下载").toString())
                }
            } else {
                helper.setGone(R.id.share_game_downloads, true)
            }
        } else {
            helper.setGone(R.id.share_game_downloads, true)
        }
        //游戏热度逻辑
        if (ObjectUtils.isNotEmpty(item.appCount)) {
            val tvDegreeHeat = helper.getView<TextView>(R.id.tv_degree_heat)
            //如果热度值大于0 则显示热度值
            if (item.appCount?.heatNumber ?: 0 > 0) {
                getHeatIcon(item.appCount?.heatNumber ?: 0);
                tvDegreeHeat.setCompoundDrawables(mLevelDrawable, null, null, null);
                helper.setTextColor(R.id.tv_degree_heat, mLevelColor);
                helper.setText(R.id.tv_degree_heat, "${item.appCount?.heatNumber}℃");
                helper.setGone(R.id.tv_degree_heat, false);
            } else {
                helper.setGone(R.id.tv_degree_heat, true);
            }
        } else {
            helper.setGone(R.id.tv_degree_heat, true);
        }

        // The size text comes from the package's sizeStr and is hidden when androidPackage is
        // missing.
        if (item.androidPackage != null) {
            helper.setGone(R.id.share_game_size, false)
            helper.setText(R.id.share_game_size, item.androidPackage?.sizeStr)
        } else {
            helper.setGone(R.id.share_game_size, true)
        }
        if (item.appDetail != null) {
            // The features text is turned into Spanned text by CommonUtils before it is displayed.
            helper.setText(R.id.share_introduction, CommonUtils.INSTANCE.toSpanned(item.appDetail?.features))
        }
        // The tag row is visible only when tags is not empty, and addFlags fills it inside the
        // share_game_label layout.
        if (ObjectUtils.isNotEmpty(item.tags)) {

            helper.setGone(R.id.share_game_label, false)
            val tags = item.tags
            if (tags != null) {
                val payLayout = helper.getViewOrNull<LinearLayout>(R.id.share_game_label)
                if (payLayout != null) {
                    addFlags(tags, R.drawable.tags_drawable_default, payLayout)
                }
            }
        } else {
            helper.setGone(R.id.share_game_label, true)
        }
        // The share card passes its own button and layout ids to the same downloadButton logic the
        // common rows use.
        downloadButton(helper, helper.getViewOrNull(R.id.btn_download), item, helper.getViewOrNull<LinearLayout>(R.id.download_layout))

    }


    private fun bindToView(helper: BaseViewHolder, item: AppInfoEntity) {
        // A tap on the whole item view opens the detail page in non-H5 mode.
        val bmAppInfoItemView = helper.getViewOrNull<BmAppInfoItemView>(R.id.common_item_view)
        bmAppInfoItemView?.bind(item, false)
        bmAppInfoItemView?.setOnClickListener { view -> gotoDetailActivity(item, false) }
        downloadButton(helper, helper.getViewOrNull(R.id.common_item_down), item, helper.getViewOrNull<LinearLayout>(R.id.common_download_layout))

        // The badge uses INVISIBLE rather than GONE, so it keeps its space. Every branch sets the
        // visibility, which keeps a recycled row from showing a stale badge.
        val ivTagOrder = helper.getViewOrNull<ImageView>(R.id.iv_app_tag_order)

        // Apps whose categoryId is 2 or 8 never get an order badge, even when mShowTagOrder is on.
        val isTagged = (item.app?.categoryId == 2) || (item.app?.categoryId == 8)
        if (mShowTagOrder && !isTagged) {
            when (data.indexOf(item)) {
                0 -> {
                    helper.setImageResource(R.id.iv_app_tag_order, R.drawable.ic_tag_order_first)
                    ivTagOrder?.setVisibility(View.VISIBLE)
                }

                1 -> {
                    helper.setImageResource(R.id.iv_app_tag_order, R.drawable.ic_tag_order_second)
                    ivTagOrder?.setVisibility(View.VISIBLE)
                }

                2 -> {
                    helper.setImageResource(R.id.iv_app_tag_order, R.drawable.ic_tag_order_third)
                    ivTagOrder?.setVisibility(View.VISIBLE)
                }

                else -> ivTagOrder?.setVisibility(View.INVISIBLE)
            }
        } else {
            ivTagOrder?.setVisibility(View.INVISIBLE)
        }

    }

    /**
     * 热度图标展示
     */
    private fun getHeatIcon(heatValue: Int) {
        // Tiers: 90 and above is the first tier, 70 to 89 the second, and anything below 70 the
        // third. For example, 75 picks icon_temperature_70_90 and color_F67B29.
        if (heatValue >= 90) {
            //红色火苗
            mLevelDrawable = ContextCompat.getDrawable(context, R.drawable.icon_file_temperature);
            mLevelColor = ContextCompat.getColor(context, R.color.color_ff3b30);
        } else if (heatValue >= 70) {
            //橙火苗
            mLevelDrawable = ContextCompat.getDrawable(context, R.drawable.icon_temperature_70_90);
            mLevelColor = ContextCompat.getColor(context, R.color.color_F67B29);
        } else {
            //黄色火苗
            mLevelDrawable = ContextCompat.getDrawable(context, R.drawable.icon_temperature_0_70);
            mLevelColor = ContextCompat.getColor(context, R.color.color_FFC700);
        }

        // setCompoundDrawables draws with the drawable's existing bounds, so the bounds are set to
        // the intrinsic minimum size here or the icon would not show.
        mLevelDrawable?.run {
            setBounds(0, 0, minimumWidth, minimumHeight);
        }
    }

    /**
     * The event is logged only when the app has a name. With an empty jumpUrl, an explicit Intent
     * starts BmAppDetailActivity with "appId", plus "isShareApp" when biuApp is not empty.
     * Otherwise the same extras go into a Bundle for PageJumpRouter.jumpByUrl, with "h5_game_page"
     * added in H5 mode.
     */
    private fun gotoDetailActivity(item: AppInfoEntity?, isH5: Boolean) {

        //埋点统计: 进入应用详情
        item?.app?.name?.let {
            TalkingDataBuilder.onEventWithParam(
                context,
                "${tdTitle}_进应用详情",it)
        }
        val jumpUrl = item?.app?.jumpUrl
        if (TextUtils.isEmpty(jumpUrl)) {
            val detailIntent = Intent(context, BmAppDetailActivity::class.java)
            detailIntent.putExtra("appId", item?.app?.id.toString())
            if (ObjectUtils.isNotEmpty(item?.biuApp)) {
                detailIntent.putExtra("isShareApp", true)
            }
            context.startActivity(detailIntent)
        } else {
            val bundle = Bundle()
            bundle.putString("appId", item?.app?.id.toString())
            if (isH5) {
                bundle.putString("h5_game_page", "h5_game_page")
            }
            if (ObjectUtils.isNotEmpty(item?.biuApp)) {
                bundle.putBoolean("isShareApp", true)
            }

            PageJumpRouter.jumpByUrl(context, item?.app?.jumpUrl, bundle)
        }
    }

    /**
     * Picks the button mode in priority order. A non-empty appQqGame gives a QQ mini-game
     * launcher. An app together with an androidPackage gives download or launch. A
     * newAppSubscription alone gives a reservation button. With none of these, the layout is
     * hidden with INVISIBLE.
     */
    private fun downloadButton(
        holder: BaseViewHolder?, downloadBtn: BmDetailProgressNewButton?, appInfoEntity: AppInfoEntity, downLayout: LinearLayout?
    ) {
        if (ObjectUtils.isNotEmpty(appInfoEntity.appQqGame)) {
            initQQMiniGame(downLayout, downloadBtn, appInfoEntity.app, appInfoEntity.appQqGame)
        } else if (appInfoEntity.app != null&&appInfoEntity.androidPackage!=null) {
            downLayout?.setVisibility(View.VISIBLE)
            // The DownloadInfo is built from the package plus app and detail fields. Each numeric
            // field defaults to 0 when its source is missing.
            val info = DownloadInfo()
            info.setListInfo(appInfoEntity.androidPackage)
            info.setAppName(appInfoEntity.app?.name)
            info.setMasterName(appInfoEntity.app?.masterName)
            info.setNameSuffix(appInfoEntity.app?.nameSuffix)
            info.setIcon(appInfoEntity.app?.icon)
            // startMode is copied from the app only when gameListSourceEnabled or startModeEnabled
            // is on; otherwise it is 0.
            val startMode =
                if (AppConfig.gameListSourceEnabled || AppConfig.startModeEnabled) appInfoEntity.app?.startMode ?: 0 else 0
            info.startMode = startMode
            info.categoryId = appInfoEntity.app?.categoryId ?: 0
            info.antiAddictionGameFlag = appInfoEntity.app?.antiAddictionGameFlag ?: 0
            // sign is "4" when either speedMode or the app's raw startMode equals
            // AppConfig.FIRST_RANK, and "0" otherwise. It does not use the gated startMode above.
            info.sign =
                if (appInfoEntity.app?.speedMode == AppConfig.FIRST_RANK) "4" else if (appInfoEntity.app?.startMode == AppConfig.FIRST_RANK) "4" else "0"
            info.secondPlay = appInfoEntity.app?.supportSecondPlay ?: 0
            info.needNetwork = appInfoEntity.appDetail?.needNetwork ?: 0
            info.overseasGame = appInfoEntity.appDetail?.needGoogleFramework ?: 0
            info.frameworkSign = appInfoEntity.appDetail?.frameworkSign ?: 0
            info.gameAgeAppropriate = appInfoEntity.app?.ageRating ?: 0

            // The source flag is set only when gameListSourceEnabled is on. appstatus is read only
            // after AppLauncher.launch has been called with this AppInfo.
            val appInfo = DownloadTaskHelper.toListAppInfo(info)
            if (AppConfig.gameListSourceEnabled) {
                appInfo.downLoadSourceFlag = "gameListPage"
            }
            AppLauncher.launch(context, appInfo, NoOpHelper.instance.isEnabled(appInfo.apppackagename))
            // Status 0 together with a subscription shows a reservation button. Any other case
            // shows the blue download button with its current progress.
            if (appInfo.appstatus == 0 && appInfoEntity.newAppSubscription != null) {
                initNewGameAppointment(downloadBtn, appInfoEntity)
            } else {
                downloadBtn?.setType("blue")
                downloadBtn?.updateProgress(appInfo.progress)
                downloadBtn?.updateStatus(appInfo)
                // The click builds a fresh AppInfo from the same DownloadInfo, so it acts on the
                // status at click time rather than at bind time.
                downloadBtn?.setOnButtonListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        val appInfo = DownloadTaskHelper.toListAppInfo(info)
                        if (AppConfig.gameListSourceEnabled) {
                            appInfo.downLoadSourceFlag = "gameListPage"
                        }
                        AppLauncher.launch(context, appInfo, NoOpHelper.instance.isEnabled(appInfo.apppackagename))
                        // For status 2, if the package is not installed and NoOpHelper reports it
                        // as neither enabled nor supported, the code shows the uninstalled toast,
                        // resets appstatus to 0, posts a DownloadStatusEvent and returns without
                        // downloading.
                        if (appInfo.appstatus == 2) {
                            val installed = AppInstallChecker.isAppInstalled(context, appInfo.apppackagename)
                            val isEnabled = NoOpHelper.instance.isEnabled(appInfo.apppackagename)
                            val isSupported = NoOpHelper.instance.isSupported(appInfo.apppackagename)
                            //没有安装过
                            if (!installed && !isEnabled && !isSupported) {

                                ToastHelper.showToast(context, "发现您已经卸载该应用，请重新安装")
                                appInfo.appstatus = 0

                                EventBus.getDefault().post(DownloadStatusEvent(appInfo))
                                return
                            }
                        }
                        // The download starts only in the callback passed to
                        // requestAllFilesAccess. The second callback argument is null.
                        AllFilesAccessUtils.instance.requestAllFilesAccess(context, {
                            startDown(appInfoEntity, appInfo, downloadBtn)
                        }, null)
                    }
                })
            }
        } else if (appInfoEntity.newAppSubscription != null) {
            downLayout?.setVisibility(View.VISIBLE)
            initNewGameAppointment(downloadBtn, appInfoEntity)
        } else {
            downLayout?.setVisibility(View.INVISIBLE)
        }
        downLayout?.setOnClickListener { view ->

        }
    }

    /**
     * QQ小游戏处理
     */
    private fun initQQMiniGame(
        downLayout: LinearLayout?, downloadBtn: BmDetailProgressNewButton?,
        d: AppEntity?, e: AppQqGameEntity?
    ) {
        // This AppInfo only drives the button display: it carries the QQ game's appId, or 0 when
        // that is missing, and appstatus 4. The click passes both entities to QqGameLauncher.
        downLayout?.setVisibility(View.VISIBLE)
        val info = AppInfo()
        info.appid = e?.appId ?: 0L
        info.appstatus = 4
        downloadBtn?.updateStatus(info)
        downloadBtn?.setOnButtonListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                QqGameLauncher.instance.launch(context, d, e)
            }
        })
    }

    /**
     * 初始化新游预约按钮
     */
    private fun initNewGameAppointment(downloadBtn: BmDetailProgressNewButton?, e: AppInfoEntity) {
        // The appid comes from the app, or 0 when the app is missing. Subscription state 1 gives
        // appstatus 6 and any other state gives 5, which updateStatus uses to render the button.
        val d = AppInfo()
        d.appid = (e.app?.id ?: 0).toLong()
        if (e.newAppSubscription?.state == 1) {
            d.appstatus = 6//已预约
        } else {
            d.appstatus = 5 //预约中
        }
        downloadBtn?.updateStatus(d)
        downloadBtn?.setOnButtonListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // getItemPosition(e) is the item's index in data, without the header offset that
                // downloadMap stores.
                reserveCallBack?.invoke(d.appid.toString(), e.app?.name, e.newAppSubscription, getItemPosition(e));

            }
        })
    }

    /**
     * 展示标签
     */
    private fun addFlags(list: List<TagsEntity>, i: Int, flowLayout: LinearLayout) {
        val tagList: MutableList<TagsEntity> = ArrayList()
        if (list.size > 2) {
            tagList.addAll(list.subList(1, 2))
        } else {
            tagList.addAll(list)
        }

        // fill creates tagList.size views in flowLayout and calls back once per view. Selected
        // views are styled by ImageBytesUtils.applyTag with drawable id i. Other views get the
        // trimmed name, or an empty string when the name is null, plus stroke, fill and text
        // colors on their GradientDrawable background. Exceptions from that styling are swallowed.
        val adapter = FlowKeywordAdapter()
        adapter.fill(context, flowLayout, tagList.size, "android.widget.TextView") { view, position, selected ->
            if (view == null) return@fill
            if (selected) {
                ImageBytesUtils.applyTag(i, tagList[position], view as TextView)
            } else {
                val textView = view as TextView
                val name = tagList[position].name
                if (name != null) {
                    textView.text = name.trim()
                } else {
                    textView.setText("")
                }
                //标签样式
                val background = textView.background as GradientDrawable
                try {
                    //标签边框粗细
                    background.setStroke(2, Color.parseColor("#0089FF"))
                    //标签背景颜色
                    background.setColor(Color.parseColor("#0089FF"))
                    //标签内部文字颜色
                    textView.setTextColor(Color.parseColor("#FFFFFF"))
                    // 文字居中显示
                    textView.gravity = Gravity.CENTER
                } catch (e: Exception) {
                }
            }
        }


    }

    /**
     * 下载进度更新
     */
    open fun updateProgress(appInfo: AppInfo?) {
        // Nothing happens for a null AppInfo or an id that is not in the map. The row is refreshed
        // only if data at position minus headerLayoutCount still holds the same app id. Example:
        // with header count 1, stored position 5 checks data[4].
        appInfo ?: return
        if (!downloadMap.containsKey(appInfo.appid)) {
            return
        }
        val position = downloadMap[appInfo.appid]

        if (position != null && data.getOrNull(position - headerLayoutCount)?.app?.id?.toLong() == appInfo.appid) {
            notifyItemChanged(position, appInfo)
        }
    }

    /**
     * 更新按钮状态
     */
    open fun showException(appInfo: AppInfo?) {
        // Unknown ids return early. State -1 or appstatus 2 redraws the whole list with
        // notifyDataSetChanged. Any other state gets the same guarded payload refresh as
        // updateProgress.
        appInfo ?: return
        if (!downloadMap.containsKey(appInfo.appid)) {
            return
        }
        val position = downloadMap[appInfo.appid]
        if (appInfo.state == -1 || appInfo.appstatus == 2) {
            notifyDataSetChanged()
        } else {
            if (position != null && data.getOrNull(position - headerLayoutCount)?.app?.id?.toLong() == appInfo.appid) {
                notifyItemChanged(position, appInfo)
            }
        }
    }

}
