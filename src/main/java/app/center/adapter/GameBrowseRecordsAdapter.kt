/*
 * Binds a multi-type RecyclerView list of browsed games, with header rows holding a title and
 * content rows showing one AppInfoEntity each: name, icon, heat or a recent-opening badge,
 * keywords or ranking, download count, size, type tag, description and a download or launch
 * button. The constructor's tdTitle is used as the prefix of the analytics event names sent on
 * detail and download clicks. While binding, convertContent records each app id's adapter position
 * in downloadMap. updateProgress and showException read that map later to refresh only the row
 * that still shows the same app. The download button's status is rebuilt on every bind from the
 * entity plus the device's current install state.
 */
package app.center.adapter

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.pellanix.appcenter.R
import com.torvenix.pellanix.appcenter.data.bean.GameBrowseRecordsEntity
import com.torvenix.pellanix.appcenter.data.bean.RecordsType
import com.torvenix.pellanix.basecommons.base.interfaces.NoDoubleClickListener
import com.torvenix.pellanix.basecommons.bean.AppEntity
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity
import com.torvenix.pellanix.basecommons.bean.AppKeywordsEntity
import com.torvenix.pellanix.basecommons.bean.AppQqGameEntity
import com.torvenix.pellanix.basecommons.bean.TagAppTop
import noop.NoOpHelper
import permission.AllFilesAccessUtils
import app.util.ArouterUtils
import app.util.ImageLoaderUtils
import app.util.PageJumpRouter
import app.util.QqGameLauncher
import app.util.TalkingDataBuilder
import app.util.ToastHelper
import app.util.applyHeatStyle
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView
import com.torvenix.pellanix.basecommons.weight.BmDetailProgressNewButton
import app.core.base.config.AppConfig
import app.download.okhttp.CommonUtils
import app.event.DownloadStatusEvent
import com.torvenix.pellanix.download.bean.DownloadInfo
import com.torvenix.pellanix.download.bean.ObjectUtils
import com.torvenix.downframework.data.entity.AppInfo
import app.download.util.AppInstallChecker
import app.download.util.AppLauncher
import app.download.util.DownloadTaskHelper
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.greenrobot.eventbus.EventBus
import java.text.DecimalFormat
import java.util.concurrent.ConcurrentHashMap

/**
 * 游戏 - 我的 - 游戏浏览记录适配器
 */
class GameBrowseRecordsAdapter (
    val tdTitle:String,
):BaseMultiItemQuickAdapter<GameBrowseRecordsEntity, BaseViewHolder>(null), LoadMoreModule{
    //展示排序标签
    var mShowTagOrder = false
    //记录位置
    val downloadMap = ConcurrentHashMap<Long, Int>()
    //网游标签id
    private val id = 144

    /**
     * Registers one layout per RecordsType, so every item's type must be HEAD or CONTENT to have a
     * layout to inflate.
     */
    init {
        //根据多类型，添加资源映射
        addItemType(RecordsType.HEAD.type, R.layout.item_game_browse_records_head)
        addItemType(RecordsType.CONTENT.type, R.layout.item_common_game_list)
    }

    /**
     * Refreshes rows after a download event, using the position that convertContent stored for
     * info.appid; events for apps with no stored position are ignored.
     */
    fun showException(info: AppInfo?) {
        info?.let {
            if (downloadMap.containsKey(info.appid)) {
                val pos = downloadMap[info.appid] ?: 0
                // A state of -1 or an appstatus of 2 redraws the whole list instead of one row.
                if (info.state == -1 || info.appstatus == 2) {
                    notifyDataSetChanged() //通知数据更新
                }else{
                    if (pos < itemCount) {//位置有效时才刷新
                        var myInfoId: Long = 0
                        // The stored position is used directly as an index into data here. An
                        // index past the end leaves myInfoId at 0, so no row is notified unless
                        // the event's appid is also 0.
                        if (data.size > pos) {
                            val appInfoEntity = data[pos]
                            if (appInfoEntity.appInfoEntity != null) {
                                myInfoId = appInfoEntity.appInfoEntity?.app?.id?.toLong() ?: 0L
                            }
                        }
                        //只刷新appid一致的条目
                        if (info.appid == myInfoId) {
                            // Passes info as the change payload, so the row is notified as a
                            // partial change rather than a plain full rebind.
                            notifyItemChanged(pos, info)
                        }
                    }
                }
            }
        }
    }

    /**
     * Dispatches on the item's type. A CONTENT item with a null appInfoEntity binds nothing.
     */
    override fun convert(holder: BaseViewHolder, item: GameBrowseRecordsEntity) {
        when(item.type){
            RecordsType.HEAD ->convertHead(holder, item.head)
            RecordsType.CONTENT->{
                item.appInfoEntity?.let {
                    // indexOf returns the first entry equal to item, so two equal entries both
                    // record the first one's position.
                    convertContent(holder, it,data.indexOf(item))
                }
            }
            else ->{}
        }
    }

    /**
     * A header row only shows its title text.
     */
    private fun convertHead(holder: BaseViewHolder, title:String?) {
        holder.setText(R.id.item_head_title,title)
    }

    /**
     * index is the position inside data. It is shifted by headerLayoutCount before storing, so the
     * map holds adapter positions. Every view is explicitly shown or hidden on each bind because
     * recycled holders keep the state left by the previous item.
     */
    private fun convertContent(holder: BaseViewHolder,entity: AppInfoEntity ,index:Int) {
        // An app with no id is stored under key 0. A later row with the same id overwrites the
        // earlier position.
        downloadMap.put(entity?.app?.id?.toLong() ?: 0L, index+headerLayoutCount)//绑定位置，加上header个数

        val img_parent_layout =  holder.getViewOrNull<BmRoundCardImageView>(R.id.img_parent_layout)
        img_parent_layout?.setTagImage(entity.appCornerMarks)//设置角标

        entity.app?.let {
            // The click listener is only set when app is present, so a row without app keeps
            // whatever listener its recycled view already had.
            holder.itemView.setOnClickListener { containerView: View? ->
                gotoDetailActivity(entity)
            }

            holder.setText(R.id.tv_app_name, entity?.app?.masterName) //数据封装：展示数据
            // The suffix label is hidden when nameSuffix is null or empty.
            holder.setGone(R.id.tv_app_label,TextUtils.isEmpty(entity?.app?.nameSuffix))
            holder.setText(R.id.tv_app_label, entity?.app?.nameSuffix)

            img_parent_layout?.setIconImage(entity?.app?.icon) //设置应用图标
        }



        //显示热度 或者 开始游戏
        if (ObjectUtils.isNotEmpty(entity?.appCount)) {
            // A positive heatNumber shows, for example, 36 as "36℃" styled by applyHeatStyle. The
            // opening badge stays hidden in that case.
            if ((entity?.appCount?.heatNumber ?: 0) > 0) { //有热度就显示，否则判断是否开启游戏了
                holder.setText(
                    R.id.tv_degree_heat,
                    entity?.appCount?.heatNumber.toString() + '℃'
                )
                holder.setVisible(R.id.tv_degree_heat, true)
                //数据封装：展示数据
                applyHeatStyle(holder.getView(R.id.tv_degree_heat), entity?.appCount?.heatNumber ?: 0)
                holder.setGone(R.id.linear_starting, true)
            } else {
                holder.setGone(R.id.tv_degree_heat, true)
                holder.setGone(R.id.linear_starting, true)
                //数据封装：判断是否开启游戏了
                if (!TextUtils.isEmpty(entity?.appOnline?.createTime)) {
                    val f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                    val appOnlineTime =
                        LocalDateTime.parse(entity?.appOnline?.createTime, f)
                    val currentTime = LocalDateTime.parse(LocalDateTime.now().format(f), f)
                    val beginTime =
                        LocalDateTime.parse(LocalDateTime.now().minusDays(3).format(f), f)
                    //开启时间在区间内时显示标签
                    if (isIn(appOnlineTime, beginTime, currentTime)) { //判断中间
                        // Inside the three-day window, the badge appears only for category 2 or 8;
                        // any other category leaves it hidden. Both times are parsed with the
                        // yyyy-MM-dd HH:mm:ss pattern, and a createTime in any other shape makes
                        // parse throw. Formatting and reparsing now drops its fractional seconds.
                        // isIn is strict on both ends, so with now at 10:00:00, a createTime of
                        // exactly 10:00:00 three days earlier is excluded.
                        if (entity?.app?.categoryId == 2 || entity?.app?.categoryId == 8) { //分类为2或8时显示
                            if (entity?.app?.categoryId == 2) {
                                holder.setVisible(R.id.linear_starting, true)
                            } else {
                                if (entity?.app?.categoryId == 8) {
                                    holder.setVisible(R.id.linear_starting, true)
                                }
                            }
                        }
                    }
                }
            }
        } else {
            holder.setGone(R.id.tv_degree_heat, true)
            holder.setGone(R.id.linear_starting, true)
        }



        //有关键字且无应用或gmGameId为0时显示关键字布局
        if (ObjectUtils.isNotEmpty(entity?.appKeywords) && (entity?.app == null || entity.app?.gmGameId == 0)) {
            // The keyword layout replaces the info and introduction areas. kaifu_layout is hidden
            // in both branches.
            holder.setGone(R.id.appinfo_layout, true)
            holder.setGone(R.id.introduce_layout, true)
            holder.setGone(R.id.ll_item_app_keywords, false)
            holder.setGone(R.id.ll_item_app_tag_top, false)
            holder.setGone(R.id.kaifu_layout, true)
            //数据封装：标签流式布局
            val mbuffer = StringBuffer()
            setContent(
                holder,
                entity,
                holder.getViewOrNull<LinearLayout>(R.id.ll_item_app_keywords)
            )
            val tags = entity?.tags
            if (ObjectUtils.isNotEmpty(tags)) { //判断标签是否是空的
                // The loop stops early at break when there are fewer than two tags.
                for (i in 0 until 2) { //循环展示标签
                    if (tags != null) {
                        if (i < tags.size) {
                            if (i == 0) {
                                mbuffer.append(tags[i].name)
                            } else if (i == 1) {
                                mbuffer.append(" · " + tags[i].name)
                            }
                        } else {
                            break
                        }
                    }
                }
            }
            // A null androidPackage leaves the size out, and the line may then be empty while
            // still visible.
            if (entity?.androidPackage != null) {
                mbuffer.append("  " + entity.androidPackage?.sizeStr) //size标签
            }
            holder.setVisible(R.id.tagsshow, true)
            holder.setText(R.id.tagsshow, mbuffer.toString())
        } else {
            holder.setGone(R.id.appinfo_layout, false)
            holder.setGone(R.id.introduce_layout, false)
            holder.setGone(R.id.ll_item_app_keywords, true) //右侧关键字
            holder.setGone(R.id.ll_item_app_tag_top, true) //标签分类排名
            holder.setGone(R.id.kaifu_layout, true)
            //标签流式布局
            holder.setGone(R.id.tagsshow, true)
            //下载量
            if (entity?.appCount != null) {
                // A count of 0 hides the label.
                if (entity?.appCount?.downloadNum == 0) {
                    holder.setGone(R.id.id_tv_item_app_download_num, true)
                } else {
                    holder.setGone(R.id.id_tv_item_app_download_num, false)
                    //大于10000进行处理
                    val downloadNum: Int = entity?.appCount?.downloadNum ?: 0
                    // Counts from 10000 up are shown in units of ten thousand with one decimal:
                    // 12345 gives 1.2345, formatted as "1.2万下载", while 9999 stays "9999次下载".
                    if (downloadNum >= 10000) {
                        val decimalFormat = DecimalFormat("0.0")
                        holder.setText(
                            R.id.id_tv_item_app_download_num,
                            decimalFormat.format(downloadNum * 1.0 / 10000) + "万下载"
                        )
                    } else {
                        holder.setText(R.id.id_tv_item_app_download_num, "$downloadNum" + "次下载")
                    }
                }
            } else {
                holder.setGone(R.id.id_tv_item_app_download_num, true)
            }

            //应用大小
            if (entity?.androidPackage != null) {
                holder.setGone(R.id.id_tv_item_app_size, false)
                holder.setText(R.id.id_tv_item_app_size, entity.androidPackage?.sizeStr)
            } else {
                holder.setGone(R.id.id_tv_item_app_size, true)
            }

            //判断标签是否为空
            if (ObjectUtils.isNotEmpty(entity?.tags)) {  //根据id判断是否为网游标签id
                // Only the first tag is shown. Its text and background switch to the highlight
                // resources when its id equals the id field, and to the grey ones otherwise.
                val tags = entity?.tags
                tags?.let {
                    holder.setGone(R.id.id_tv_item_game_type, false)
                        .setText(R.id.id_tv_item_game_type, tags.get(0).name)
                    if (tags.get(0).id  == id) {
                        holder.setTextColor(
                            R.id.id_tv_item_game_type,
                            ContextCompat.getColor(context, R.color.main_color)
                        )
                        holder.setBackgroundResource(
                            R.id.id_tv_item_game_type,
                            R.drawable.bm_shape_bg_color_e5f3ff_r50
                        )
                    } else {
                        holder.setTextColor(
                            R.id.id_tv_item_game_type,
                            ContextCompat.getColor(context, R.color.color_999999)
                        )
                        holder.setBackgroundResource(
                            R.id.id_tv_item_game_type,
                            R.drawable.apptypebg
                        )
                    }
                }

            } else {
                holder.setGone(R.id.id_tv_item_game_type, true)
            }

            // Feature keywords take priority over the description. They are joined with " / ", and
            // a null name becomes empty, so a, null, b gives "a /  / b". The avatar is hidden in
            // this case.
            if((entity?.modFeatureKeywords?.size ?: 0) > 0){
                holder.setGone(R.id.id_civ_item_user_icon, true) //设置用户头像
                holder.setVisible(R.id.iv_game_features, true)
                holder.setText(R.id.id_tv_item_app_content, entity?.modFeatureKeywords?.joinToString(" / ", transform = {
                    it.name ?: ""
                }));
            }else{
                // Without feature keywords, the text falls back to the detail features, then the
                // app summary, then an empty string. The empty string clears text left by a
                // recycled row.
                holder.setGone(R.id.iv_game_features, true)
                //展示数据内容
                if (entity?.appDetail != null && !TextUtils.isEmpty(entity?.appDetail?.features)) {
                    //有用户信息时显示头像
                    if (entity?.userDetail != null) {
                        holder.setGone(R.id.id_civ_item_user_icon, false) //设置用户头像
                        ImageLoaderUtils.loadUrlRounded(
                            context,
                            entity?.userDetail?.avatar,
                            holder.getViewOrNull<ImageView>(R.id.id_civ_item_user_icon)
                        )
                    } else {
                        holder.setGone(R.id.id_civ_item_user_icon, true) //设置用户头像
                    }

                    //解除HTML转义字符
                    holder.setText(
                        R.id.id_tv_item_app_content,
                        CommonUtils.INSTANCE.toSpanned(entity.appDetail?.features)
                    )
                } else {
                    holder.setGone(R.id.id_civ_item_user_icon, true) //设置用户头像
                    if (entity?.app != null) {
                        holder.setText(
                            R.id.id_tv_item_app_content,
                            CommonUtils.INSTANCE.toSpanned(entity.app?.summary)
                        )
                    } else {
                        // Both app and usable detail features are missing here, so the content
                        // line is blanked.
                        holder.setText(R.id.id_tv_item_app_content, "")
                    }
                }
            }


        }
        //下载按钮状态
        val id_bpb_item_down = holder.getViewOrNull<BmDetailProgressNewButton>(R.id.id_bpb_item_down)
        // The download button is configured for both row layouts, after all other views.
        id_bpb_item_down?.let { downloadButton(it, entity)}

    }

    /**
     * Shows the keyword strip and the ranking only when appKeywords has entries; otherwise both
     * are hidden.
     */
    private fun setContent(
        holderW: BaseViewHolder,
        topInfo: AppInfoEntity,
        ll_item_app_keywords: LinearLayout?
    ) {
        val keywordsEntityList = topInfo.appKeywords
        if (keywordsEntityList == null || keywordsEntityList.isEmpty()) {
            ll_item_app_keywords?.setVisibility(View.GONE)
            holderW.setGone(R.id.ll_item_app_tag_top, true)
        } else {
            ll_item_app_keywords?.setVisibility(View.VISIBLE)
            setAppKeyWords(keywordsEntityList, ll_item_app_keywords, topInfo.tagAppTop)
            setTagTop(holderW, topInfo)
        }
    }

    /**
     * Fills the strip's existing child views in order rather than creating views, so the number of
     * keywords shown is capped by the layout's child count.
     */
    private fun setAppKeyWords(
        appKeywordsEntities: List<AppKeywordsEntity>?,
        ll_item_app_keywords: LinearLayout?,
        tagAppTop: TagAppTop?
    ) {
        if (appKeywordsEntities != null && !appKeywordsEntities.isEmpty()) {


            val size = appKeywordsEntities.size
            val childCount = ll_item_app_keywords?.childCount ?: 0
            // A null layout gives a childCount of 0, so nothing is filled.
            for (i in 0 until childCount) {
                // Every child of the strip must be a TextView, or this cast throws.
                val textView = ll_item_app_keywords?.getChildAt(i) as TextView
                if (i < size) {
                    textView.setVisibility(View.VISIBLE)
                    val word = appKeywordsEntities[i].word
                    if (TextUtils.isEmpty(word)) {
                        textView.setVisibility(View.GONE)
                        continue
                    } else {
                        textView.text = word
                    }
                } else {
                    textView.setVisibility(View.GONE)
                }
                // When a ranking is present, children at index 2 and above are hidden, leaving at
                // most two keywords beside it.
                if (ObjectUtils.isNotEmpty(tagAppTop)) { //有标签显示排行，关键字只显示两个
                    if (i > 1) {
                        textView.setVisibility(View.GONE)
                    }
                }
            }
        }
    }


    /**
     * Shows the ranking row, with the category name only when it is non-empty.
     */
    private fun setTagTop(holderW: BaseViewHolder, topInfo: AppInfoEntity?) {
        if (topInfo == null) {
            return
        }
        if (ObjectUtils.isNotEmpty(topInfo.tagAppTop)) {
            holderW.setGone(R.id.ll_item_app_tag_top, false)
            val category = topInfo.category
            val name = category?.name
            if (!TextUtils.isEmpty(name)) {
                holderW.setGone(R.id.tv_item_app_tag_top_category, false)
                holderW.setText(R.id.tv_item_app_tag_top_category, name)
            } else {
                holderW.setGone(R.id.tv_item_app_tag_top_category, true)
            }
            // The ranking text is the tag name, " No." and the order, for example a tagName of
            // Action with order 3 gives "Action No.3".
            holderW.setText(
                R.id.tv_item_app_tag_top_name,
                topInfo.tagAppTop?.tagName + " No." + topInfo.tagAppTop?.order
            )
        } else {
            holderW.setGone(R.id.ll_item_app_tag_top, true)
        }
    }


    /**
     * 做下载过程监听
     */
    private fun downloadButton(button: BmDetailProgressNewButton, entity: AppInfoEntity?) {
        //下载按钮
        if (ObjectUtils.isNotEmpty(entity?.appQqGame)) { //qq小游戏
            // A QQ game entry takes precedence over an Android package. With neither, the button
            // is set INVISIBLE, which keeps its space in the row.
            initQQMiniGame(button, entity?.app, entity?.appQqGame)
        } else if (entity?.app != null && entity.androidPackage != null) { //包含安卓包的可下载按钮加载
            initDownloadProgress(button, entity, entity?.jumpUrl)
        } else { //隐藏下载按钮
            button.setVisibility(View.INVISIBLE)
        }
    }


    /**
     * QQ游戏初始化
     */
    private fun initQQMiniGame(
        button: BmDetailProgressNewButton?,
        app: AppEntity?,
        appQqGame: AppQqGameEntity?
    ) {
        // Builds a minimal AppInfo carrying only the QQ game's appId and appstatus 4 for the
        // button to draw. Clicks launch through QqGameLauncher instead of downloading.
        button?.setVisibility(View.VISIBLE)
        val info = AppInfo()
        info.appid = appQqGame?.appId ?: 0L
        info.appstatus = 4
        button?.updateStatus(info)
        button?.setOnButtonListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                QqGameLauncher.instance.launch(context, app, appQqGame)
            }
        })
    }

    /**
     * 初始化下载进度
     */
    private fun initDownloadProgress(
        button: BmDetailProgressNewButton,
        entity: AppInfoEntity?,
        jumpUrl: String?
    ) {
        // Copies display and launch fields from the entity into a DownloadInfo, then converts it
        // into the AppInfo the button and the download helpers work with.
        button.setVisibility(View.VISIBLE)
        val info = DownloadInfo()
        info.listInfo = entity?.androidPackage
        info.appName = entity?.app?.name
        info.masterName = entity?.app?.masterName
        info.nameSuffix = entity?.app?.nameSuffix
        info.icon = entity?.app?.icon
        // startMode is taken from the app only when sandbox mode or start mode is enabled in
        // AppConfig; otherwise it is 0.
        info.startMode =
            if ((AppConfig.sandboxMode || AppConfig.startModeEnabled) && entity?.app != null) entity.app?.startMode ?: 0 else 0
        info.categoryId = entity?.app?.categoryId ?: 0
        info.antiAddictionGameFlag = entity?.app?.antiAddictionGameFlag ?: 0
        // sign becomes "4" when either the app's speedMode or its startMode equals
        // AppConfig.acceleratedMode, and "0" otherwise or when app is null.
        info.sign =
            if (entity?.app != null && (entity.app?.speedMode == AppConfig.acceleratedMode || entity.app?.startMode == AppConfig.acceleratedMode)) "4" else "0"
        info.secondPlay = entity?.app?.supportSecondPlay ?: 0
        info.needNetwork = entity?.appDetail?.needNetwork ?: 0
        info.overseasGame = entity?.appDetail?.needGoogleFramework ?: 0 //海外游戏
        info.frameworkSign = entity?.appDetail?.frameworkSign ?: 0 //框架标识
        info.gameAgeAppropriate = entity?.app?.ageRating ?: 0 //游戏分龄适当的年龄
        val listInfo = DownloadTaskHelper.toListAppInfo(info)
        if (AppConfig.sandboxMode) { //沙箱游戏列表
            listInfo.downLoadSourceFlag = "gameListPage"
        }
        // The NoOpHelper flag for the package is passed into the status refresh below.
        val enabled = NoOpHelper.instance.isEnabled(listInfo.apppackagename)
        // The status is refreshed from the device before the button reads progress and status from
        // listInfo.
        AppLauncher.updateAppStatus(context, listInfo, enabled)
        // Progress is set before the status, both taken from the refreshed listInfo.
        button.setType("blue")
        button.updateProgress(listInfo.progress)
        button.updateStatus(listInfo) //初始化按钮内部状态
        // The listener captures this bind's listInfo and button, so a click acts on the row as it
        // was last bound.
        button.setOnButtonListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // For an appstatus of 2, the package is checked again at click time. If it is
                // neither installed nor flagged by NoOpHelper, a toast is shown and the status is
                // reset to 0. A DownloadStatusEvent is posted so listeners can redraw, and no
                // download starts.
                if (listInfo.appstatus == 2) {
                    val isInstalled =
                        AppInstallChecker.isInstalled(context, listInfo.apppackagename)
                    val isDisabled = NoOpHelper.instance.isEnabled(listInfo.apppackagename)
                    if (!isInstalled && !isDisabled) {
                        ToastHelper.showToast(context, "发现您已经卸载该应用，请重新安装")
                        listInfo.appstatus = 0
                        EventBus.getDefault()
                            .post(DownloadStatusEvent(listInfo))
                        return
                    }
                }
                // Analytics and the download only run inside the callback passed to
                // requestAllFilesAccess. In sandbox mode a fixed event is sent; otherwise tdTitle
                // plus "_点击下载" is sent with the app name.
                AllFilesAccessUtils.instance.requestAllFilesAccess(context, {
                    if (AppConfig.sandboxMode) {
                        TalkingDataBuilder.onEvent(
                            context,
                            "沙箱_选择游戏_下载点击"
                        )
                    } else {
                        TalkingDataBuilder.onEventWithParam(
                            context,
                            tdTitle + "_点击下载",
                            entity?.app?.name ?: ""
                        )
                    }
                    DownloadTaskHelper.reportAndStartDownload(
                        context,
                        listInfo,
                        button,
                        jumpUrl
                    )
                }, null)
            }
        })
    }

    /**
     * The analytics event is skipped when the app name is null, but navigation still happens.
     */
    private fun gotoDetailActivity(entity: AppInfoEntity?) {
        //添加点击统计埋点
        if (entity != null) {
            if (entity.app?.name != null) {
                TalkingDataBuilder.onEventWithParam(
                    context,
                    tdTitle + "进应用详情",
                    entity.app?.name
                )
            }
        }

        //判断跳转类型
        if (!TextUtils.isEmpty(entity?.app?.jumpUrl)) { //直跳方式
            // A non-empty app jumpUrl routes through PageJumpRouter; otherwise the detail activity
            // route is opened. Both receive appId as a string, and a null id becomes the text
            // "null".
            val bundle = Bundle()
            bundle.putString("appId", entity?.app?.id.toString())
            PageJumpRouter.jumpByUrl(context, entity?.app?.jumpUrl, bundle)
        } else { //应用详情页
            val bundle = Bundle()
            bundle.putString("appId", entity?.app?.id.toString())
            ArouterUtils.navigate(bundle, "/appCenter/BmAppDetailActivity")
        }
    }


    /**
     * 更新下载进度
     */
    fun updateProgress(info: AppInfo?) {
        info?.let{
            // Only a row that still holds the same app is notified.
            if (downloadMap.containsKey(info.appid)) {
                val integer = downloadMap[info.appid] ?: 0
                // The stored adapter position minus headerLayoutCount gives the data index.
                // getOrNull returns null for an index out of range, so no row is notified. The
                // position is notified only when that row's app id still equals the event's appid.
                if (data.getOrNull(integer - headerLayoutCount)?.appInfoEntity?.app?.id?.toLong() == info.appid) {
                    notifyItemChanged(integer, info)
                }
            }
        }
    }

    /**
     * time是否在beginTime、endTime之间
     */
    fun isIn(time: LocalDateTime?, beginTime: LocalDateTime, endTime: LocalDateTime): Boolean {
        // Both bounds are exclusive, and beginTime must be earlier than endTime for any time to
        // match.
        return beginTime.isBefore(time) && endTime.isAfter(time)
    }
}
