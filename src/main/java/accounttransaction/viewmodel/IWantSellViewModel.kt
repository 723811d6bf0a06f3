/*
 * Backs the screen where a seller lists a game child account for sale, either as a new listing or
 * as a restart of an existing one when isRestart is set. The layout binds to the MutableLiveData
 * fields. clickSubmit runs the checks in onSubmit and then signals sellSubmitLiveData.
 * submitRequest builds the parameter map and sends it through applyTransaction or
 * restartTransaction. When the seller supplies screenshots, uploadImages sends them through
 * ossUpload first, and the returned list replaces the local paths. Each list is then spread into
 * indexed keys, and the outcome is posted to applyTransactionLiveData, where every failure path
 * shown posts null.
 */
package accounttransaction.viewmodel

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.accounttransaction.bean.ApplyBean
import com.torvenix.accounttransaction.bean.ImageBean
import com.torvenix.accounttransaction.bean.TransactionDetailsBean
import com.torvenix.accounttransaction.bean.TrumpetEntity
import com.torvenix.accounttransaction.ui.activity.AddGameActivity
import com.torvenix.accounttransaction.ui.activity.SelectTrumpetActivity
import com.torvenix.pellanix.accounttransaction.R
import com.torvenix.pellanix.basecommons.bean.UploadInfo
import app.util.BmLog
import app.util.FileUploadUtils
import app.ui.util.RequestParams
import app.util.ToastHelper
import app.download.okhttp.CommonUtils
import app.download.okhttp.NetworkUtils
import app.download.okhttp.UserInfoCache
import java.io.Serializable
import java.util.regex.Pattern
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

class IWantSellViewModel : AtBaseViewModel() {

    private val emoji = Pattern.compile(
        "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
        Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE
    )
    var isRestart = false                        //是否是扶我重来
    var mGameId = 0
    var mDatas: List<TrumpetEntity>? = null
    var mDetails: TransactionDetailsBean? = null
    var mPricePoundage = 0.0//手续费比例
    var mMinNumberId = 0                  //小号ID
    var mMinNumerAcoount = 0                  //提手续费下限
    var uploadServiceImage = true                  //是否自己上传商品截图，影响商品截图数量必填3张
    var mSaveImages: ArrayList<String?>? = null  // 编辑时的图片地址列表
    var mExistImages: List<ImageBean>? = null  // 现有图片完整信息
    var mDeletId = arrayListOf<Int>()  // 要删除的图片ID列表
    val choiceGameText = MutableLiveData<String>()//游戏名称
    val choiceGameIsEnable = MutableLiveData(true)
    val choiceGameMinNumber = MutableLiveData<String>()//游戏小号昵称
    val inputServiceNumber = MutableLiveData<String>()//游戏区服号
    val inputServiceNumberFocus = MutableLiveData<Boolean>()//游戏区服号聚焦
    /**
     * Read from the cached user once, when the ViewModel is built. It is true only for
     * realNameAuthentication == 1, and a missing cache makes it false.
     */
    val isKefuUploadImg = MutableLiveData<Boolean>(
        UserInfoCache.getInstance()?.realNameAuthentication == 1
    )
    /**
     * Starts true only for realNameAuthentication == 0. showIsRestartView later overwrites it from
     * screenshotsEntrust, and uploadServiceImage is always derived as its negation.
     */
    val uploadBtnShow = MutableLiveData(
        UserInfoCache.getInstance()?.realNameAuthentication == 0
    )
    val poundageText = MutableLiveData<String>()//手续费  文字
    val poundageInputText = MutableLiveData<String>()//手续费  输入
    val inputPriceText = MutableLiveData<String>()//输入的价格
    val titleText = MutableLiveData<String>()//标题
    val contentText = MutableLiveData<String>()//商品描述
    val contentFocus = MutableLiveData<Boolean>()//标签描述聚焦
    val twoPwdText = MutableLiveData<String>()//二级密码
    val nineImgPhotos = MutableLiveData<List<String?>>() //九宫格图片
    val sellSubmitLiveData = MutableLiveData<Unit>()//提交按钮
    val showTransactionLiveData = MutableLiveData<TransactionDetailsBean?>()
    val applyTransactionLiveData = MutableLiveData<ApplyBean?>()
    val showProgressDialogLiveData = MutableLiveData<String>()
    /**
     * Default bucket and path for ossUpload. uploadImages replaces both only when the server
     * returns non-empty values for each.
     */
    private val bucket = "example-public-prod"
    private val imagePath = "account-transaction/images"
    private val ossUpload = FileUploadUtils("ACCOUNT_TRANSACTION", bucket, imagePath)

    /**
     * Runs the checks in a fixed order: game, child account, server, price, title, description,
     * password, then screenshots. The first failure shows a toast and returns. It sends nothing
     * itself; success only emits Unit on sellSubmitLiveData. In a restart the game and
     * child-account checks are skipped, because those values come from the stored transaction.
     */
    private fun onSubmit() {

        if (mGameId == 0 && !isRestart) {
            ToastHelper.showSingleResToast(context, R.string.please_addgame)
            return
        }
        if (mMinNumberId == 0 && !isRestart) {
            ToastHelper.showSingleResToast(context, R.string.please_minnumber)
            return
        }

        val serviceNumber = inputServiceNumber.value ?: ""
        if (TextUtils.isEmpty(serviceNumber)) {
            ToastHelper.showSingleResToast(context, R.string.please_input_minnumber)
            return
        } else {
            val matcher = emoji.matcher(serviceNumber)
            val isEmoji = matcher.find()
            if (isEmoji) {
                ToastHelper.showSingleToast(context, "游戏区服不支持表情")
                return
            }

            // Length counts UTF-16 units and the bounds are inclusive, so "1服" (2) passes and a
            // 21-character entry fails and refocuses the field.
            if (serviceNumber.length < 2 || serviceNumber.length > 20) {
                ToastHelper.showSingleToast(context, "游戏区服字数,需2-20字")
                inputServiceNumberFocus.value = true
                return
            }
        }

        val inputPriceText = inputPriceText.value ?: ""
        if (TextUtils.isEmpty(inputPriceText)) {
            ToastHelper.showSingleResToast(context, R.string.please_sellprice)
            return
        }

        // "5" parses to 5 and fails, while "6" and "10000" pass. Text that yields the fallback 0
        // also falls below 6.
        val priceString = CommonUtils.parseLongOr(inputPriceText, 0)
        if (priceString < 6 || priceString > 10000) {
            ToastHelper.showSingleToast(context, "出售价格在6-10000之间")
            return
        }

        val titleText = titleText.value ?: ""
        if (TextUtils.isEmpty(titleText)) {
            ToastHelper.showSingleResToast(context, R.string.please_title)
            return
        } else {
            val matcher = emoji.matcher(titleText)
            val isEmoji = matcher.find()
            if (isEmoji) {
                ToastHelper.showSingleToast(
                    context,
                    context.getString(R.string.str_transaction_not_support_emoji)
                )
                return
            }

            // For the title, the emoji check comes before the length check, so a short title
            // containing an emoji gets the emoji message.
            if (titleText.length < 5) {
                ToastHelper.showSingleResToast(context, R.string.pleas_title_size)
                return
            }
        }

        val contentText = contentText.value ?: ""
        // The description is optional. When it is present, length is checked before emoji, the
        // reverse of the title order.
        if (!TextUtils.isEmpty(contentText)) {

            if (contentText.length < 10) {
                ToastHelper.showSingleResToast(context, R.string.please_shopdec_size)
                contentFocus.value = true
                return
            }

            val matcher = emoji.matcher(contentText)
            val isEmoji = matcher.find()
            if (isEmoji) {
                ToastHelper.showSingleToast(
                    context,
                    context.getString(R.string.str_goods_not_support_emoji)
                )
                return
            }
        }

        val twoPwdText = twoPwdText.value ?: ""
        if (!TextUtils.isEmpty(twoPwdText)) {
            val matcher2 = emoji.matcher(twoPwdText)
            val isEmoji2 = matcher2.find()
            if (isEmoji2) {
                ToastHelper.showSingleToast(context, "二级密码不支持表情")
                return
            }
        }
        val nineImageSize = nineImgPhotos.value?.size ?: 0
        // The minimum of three screenshots applies only when the seller uploads them. When
        // screenshots are entrusted, an empty grid passes.
        if (nineImageSize < 3 && uploadServiceImage) {
            ToastHelper.showSingleToast(context, "最少需要添加3张商品截图")
            return
        }
        sellSubmitLiveData.value = Unit
    }

    /**
     * Fills the map inside a coroutine. On a restart with mDetails null, neither id nor
     * screenshotsEntrust is added, so restartTransaction drops the screenshots. Both screenshot
     * branches re-check the three-image minimum and may return without posting anything to
     * applyTransactionLiveData.
     */
    fun submitRequest() {
        viewModelScope.launch {
            val requestMap = RequestParams.commonParams(context)
            val mTransDetails = mDetails
            if (isRestart) {
                if (mTransDetails != null) {
                    requestMap["id"] = mTransDetails.id
                    if (uploadServiceImage) {//扶我重来
                        val nineImageSize = nineImgPhotos.value?.size ?: 0
                        if (nineImageSize < 3) {
                            ToastHelper.showSingleToast(context, "请至少上传三张以上的图片")
                            return@launch
                        }
                        requestMap["screenshotsEntrust"] = "no"
                        // Both branches send the current grid. Only when stored images exist are
                        // the IDs in mDeletId sent as deletions.
                        if (mExistImages?.size ?: 0 > 0) {//有封面
                            requestMap["screenshots"] = nineImgPhotos.value ?: ""
                            requestMap["deleteScreenshotsIds"] = mDeletId
                        } else {//没有封面
                            requestMap["screenshots"] = nineImgPhotos.value ?: ""
                        }
                    } else {
                        requestMap["screenshotsEntrust"] = "yes"
                    }
                }
            } else {
                requestMap["childUserId"] = mMinNumberId
                if (uploadServiceImage) {
                    requestMap["screenshotsEntrust"] = "no"
                    val nineImageSize = nineImgPhotos.value?.size ?: 0
                    if (nineImageSize < 3) {
                        ToastHelper.showSingleToast(context, "请至少上传三张以上的图片")
                        return@launch
                    }
                    requestMap["screenshots"] = nineImgPhotos.value ?: ""
                } else {
                    requestMap["screenshotsEntrust"] = "yes"
                }
            }

            // The secondary password goes out under "gameInfo". showIsRestartView reads that key
            // back into twoPwdText.
            val gameInfo = twoPwdText.value ?: ""
            requestMap["gameInfo"] = gameInfo
            val gameServiceInfo = inputServiceNumber.value ?: ""
            requestMap["gameServiceInfo"] = gameServiceInfo
            val price = inputPriceText.value ?: ""
            // The price is sent multiplied by 100, so "88" becomes 8800, which showIsRestartView
            // divides back. When parsing gives 0, "00" is appended to the raw text instead, for
            // example "0" becomes "000".
            val priceString = CommonUtils.parseLongOr(price, 0)
            if (priceString == 0L) {
                requestMap["price"] = "${price}00"
            } else {
                requestMap["price"] = priceString * 100
            }
            val tradeTitle = titleText.value ?: ""
            requestMap["tradeTitle"] = tradeTitle
            val productDesc = contentText.value ?: ""
            requestMap["productDesc"] = productDesc
            // Setting this shows the dialog before the request path starts, including the upload
            // step.
            showProgressDialogLiveData.value = "正在提交申请中"

            if (isRestart) {
                restartTransaction(requestMap)
            } else {
                applyTransaction(requestMap)
            }
        }
    }

    /**
     * Uploads first only when the seller supplies screenshots and the list is non-null. Otherwise
     * the screenshots key is removed before restartApply.
     */
    private fun restartTransaction(map: MutableMap<String, Any>) {
        val isCallBackDv = "no" == map["screenshotsEntrust"]
        if (isCallBackDv) {
            val screenshots = map["screenshots"] as List<String?>?
            BmLog.logWarnText("xyz", "restartTransaction screenshots:${screenshots?.size}")
            if (screenshots != null) {
                uploadImages(screenshots, map)
            } else {
                restartApply(map)
            }
        } else {
            map.remove("screenshots")
            restartApply(map)
        }
    }

    /**
     * Turns list values into form-style keys, so deletions [7, 9] become deleteScreenshotsIds[0]=7
     * and deleteScreenshotsIds[1]=9. The list key itself is always removed, even when the list is
     * empty.
     */
    private fun restartApply(map: MutableMap<String, Any>) {
        if (map.containsKey("deleteScreenshotsIds")) {
            val list = map["deleteScreenshotsIds"] as List<Any>?
            if (list != null && list.isNotEmpty()) {
                for (i in 0 until list.size) {
                    map["deleteScreenshotsIds[$i]"] = list[i]
                }
                map.remove("deleteScreenshotsIds")
            } else {
                map.remove("deleteScreenshotsIds")
            }
        }

        if (map.containsKey("screenshots")) {
            val list = map["screenshots"] as List<Any>?
            if (list != null && list.isNotEmpty()) {
                for (i in 0 until list.size) {
                    map["screenshots[$i]"] = list[i]
                }
                map.remove("screenshots")
            } else {
                map.remove("screenshots")
            }
        }
        // On success the response body is not read; a fresh ApplyBean is posted for each emission.
        // On error, handleError runs and null is posted.
        viewModelScope.launch {
            transactionApi.restartTransaction(map).catch {
                handleError(it)
                applyTransactionLiveData.postValue(null)
            }.collect {
                applyTransactionLiveData.postValue(ApplyBean())
            }
        }
    }

    /**
     *  上传截图后再提交申请
     * */
    private fun uploadImages(mPath: List<String?>, map: MutableMap<String, Any>) {
        // Clears the uploader's previous state so that a second submit starts clean. onCleared
        // does the same.
        ossUpload.reset()
        // Returns true only for a non-null path that starts with "http", and only while isRestart
        // is set. For a new listing no entry is ever marked.
        val isHttpImage: (List<String?>, Int) -> Boolean = { paths, index ->
            paths[index].let { it != null && it.startsWith("http") && isRestart }
        }
        ossUpload.getUploadOssInfo(viewModelScope, { uploadInfo: UploadInfo? ->
            val bucket = uploadInfo?.imagesBucket
            val path = uploadInfo?.imagesUploadPath
            if (!bucket.isNullOrEmpty() && !path.isNullOrEmpty()) {
                ossUpload.bucket = bucket
                ossUpload.uploadPath = path
            }

            // Upload starts at index 0 of a copy of the paths. On completion the result replaces
            // map["screenshots"], and the flow continues to restartApply or applyTransactionReal
            // depending on isRestart.
            ossUpload.upload(mPath.toMutableList(), 0, isHttpImage, onComplete = {
                map["screenshots"] = it
                if (isRestart) {
                    restartApply(map)
                } else {
                    applyTransactionReal(map)
                }
            }, onError = {
                ToastHelper.showSingleToast(context, "图片上传错误，请重新申请")
                applyTransactionLiveData.postValue(null)
            })
        })
    }

    /**
     *  自己上传截图时先上传图片再提交
     * */
    private fun applyTransaction(map: MutableMap<String, Any>) {
        // A map without screenshotsEntrust goes straight to the request. With "no", a non-null
        // list is uploaded first; with any other value, the screenshots are dropped.
        if (map.containsKey("screenshotsEntrust")) {
            if ("no" == map["screenshotsEntrust"]) {
                val screenshots = map["screenshots"] as List<String?>?
                if (screenshots != null) {
                    uploadImages(screenshots, map)
                } else {
                    applyTransactionReal(map)
                }
            } else {
                map.remove("screenshots")
                applyTransactionReal(map)
            }
        } else {
            applyTransactionReal(map)
        }
    }

    private fun applyTransactionReal(map: MutableMap<String, Any>) {
        viewModelScope.launch {
            // Spreads the uploaded list into screenshots[0], screenshots[1] and so on, in the same
            // way as restartApply, before calling applyTransaction. Whatever it emits is posted
            // unchanged.
            if (map.containsKey("screenshots")) {
                val list = map["screenshots"] as List<Any>?
                if (list != null && list.isNotEmpty()) {
                    for (i in 0 until list.size) {
                        map["screenshots[$i]"] = list[i]
                    }
                    map.remove("screenshots")
                } else {
                    map.remove("screenshots")
                }
            }
            transactionApi.applyTransaction(map).catch {
                handleError(it)
                applyTransactionLiveData.postValue(null)
            }.collect {
                applyTransactionLiveData.postValue(it)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        ossUpload.reset()
    }

    /**
     * Chains two requests. childCheckSupport must emit before childServiceName is asked for the
     * server name of mGameId and mMinNumberId. The value of the first response is not read.
     */
    fun childServiceName() {
        viewModelScope.launch {
            val params = RequestParams.commonParams(context).also {
                it["childUserId"] = mMinNumberId
            }
            transactionApi.childCheckSupport(params).transform {
                val serviceParams = RequestParams.commonParams(context)
                serviceParams["gameId"] = mGameId
                serviceParams["childUserId"] = mMinNumberId
                // Errors from the inner lookup are swallowed, so a failed lookup emits nothing and
                // leaves the field as it was.
                transactionApi.childServiceName(serviceParams).catch { }.collect {
                    emit(it)
                }
            }.catch {
                it.printStackTrace()
                handleError(it)
            }.collect {
                // A null result or a null serviceName clears the server field to "".
                inputServiceNumber.value = it?.serviceName ?: ""
            }
        }
    }

    fun showTransaction(transactionId: String?) {
        viewModelScope.launch {
            // An id that cannot be parsed falls back to 0 and is still requested. Any failure
            // posts null to showTransactionLiveData.
            val id = CommonUtils.parseIntOr(transactionId, 0)
            val params = RequestParams.commonParams(context)
            params["id"] = id
            transactionApi.inAuditDetails(params).catch {
                showTransactionLiveData.postValue(null)
            }.collect {
                showTransactionLiveData.postValue(it)
            }
        }
    }

    /**
     * Opens the game picker with addGame=true. The chosen game comes back through setGameBusInfo.
     */
    fun clickAddGame(view: View) {
        view.context.startActivity(Intent(view.context, AddGameActivity::class.java)
            .putExtra("addGame", true))
    }

    /**
     * Needs a chosen game first. The server field is cleared because it belongs to the previously
     * picked child account.
     */
    fun clickSelectTrumpet(view: View) {
        if (mGameId != 0) {
            inputServiceNumber.value = ""
            val intent = Intent(view.context, SelectTrumpetActivity::class.java).also {
                // The cached list is attached only when it is Serializable. Otherwise the extra is
                // written as null.
                mDatas?.let { list -> it.putExtra("gameArry", list as? Serializable) }
            }.putExtra("gameId", mGameId.toString()).putExtra("selectTrumpet", true)
            if (mMinNumberId != 0) {
                intent.putExtra("childId", mMinNumberId.toString())
            }
            view.context.startActivity(intent)
        } else {
            ToastHelper.showToast(context, context.getString(R.string.str_please_add_game))
        }
    }


    /**
     * 防止表情包,check 网络
     * */
    fun clickSubmit(view: View) {
        // Checks connectivity before any validation, so offline taps show only the network toast.
        if (NetworkUtils.isNetworkConnected()) {
            onSubmit()
        } else {
            ToastHelper.showSingleToast(context, context.getString(R.string.network_err))
        }
    }

    /**
     * The name is always refreshed. Only a different ID resets the child account, server, cached
     * list and mMinNumberId, so that onSubmit demands a child account for the new game.
     */
    fun setGameBusInfo(gameId: Int, gameName: String) {
        this.choiceGameText.value = gameName
        if (this.mGameId != gameId) {
            this.mGameId = gameId
            this.choiceGameMinNumber.value = ""
            this.inputServiceNumber.value = ""
            this.mDatas = null
            this.mMinNumberId = 0

        }
    }

    /**
     * 设置截图上传 和 手续费
     * */
    fun setUploadAndPoundage(chargeProportion: String) {
        // The own-upload flag is the opposite of uploadBtnShow (screenshots left to the service) as it
        // stands at the time of this call.
        uploadServiceImage = !(uploadBtnShow.value ?: false)
        // The proportion is read as a whole percent, so "5" sets mPricePoundage to 0.05.
        // mMinNumerAcoount above 0 chooses the tip that also shows that minimum fee.
        if (CommonUtils.parseIntOr(chargeProportion, 0) != 0) {
            val parseIntOr = CommonUtils.parseIntOr(chargeProportion, 0)
            mPricePoundage = parseIntOr * 1.0 / 100
            if(parseIntOr == 0){
                poundageText.value = context.getString(R.string.str_sell_no_poundage)
            } else if(mMinNumerAcoount > 0){
                poundageText.value = context.getString(R.string.str_sell_poundage_tips_1, chargeProportion, mMinNumerAcoount)
            } else{
                poundageText.value = context.getString(R.string.str_sell_poundage_tips_2, chargeProportion)
            }
        } else {

            poundageText.value = context.getString(R.string.str_sell_no_poundage)
        }
    }

    /**
     * 设置收益
     * */
    fun setPoundageInputText(sequence: CharSequence?) {
        // Shows the net income for the typed price. With a rate of 0.05 and minimum_sum 3, "100"
        // gives a fee of 5.0 and shows "95.0". "40" gives a fee of 2.0, below the minimum, so it
        // shows 40-3 = "37". "2" would go negative and shows "0". Empty input shows "".
        val result = if (!TextUtils.isEmpty(sequence)) {
            val intValue = CommonUtils.parseIntOr(sequence.toString(), 0)
            if (mPricePoundage == 0.0) {
                intValue.toString()
            } else {
                val poundagePrice = intValue * mPricePoundage
                val cache = UserInfoCache.getInstance()
                // With no cached user, the minimum fee is 0, so the percentage fee always applies.
                val minPrice = if (cache == null) 0 else cache.minimum_sum
                if (poundagePrice < minPrice) {
                    val count = intValue - minPrice
                    if (count < 0) {
                        "0"
                    } else {
                        "$count"
                    }

                } else {
                    "${intValue.toDouble() - poundagePrice}"
                }
            }
        } else {
            ""
        }
        poundageInputText.value = result
    }

    /**
     * Prefills the form from a stored transaction for a restart and locks the game choice. A blank
     * child name falls back to "小号*".
     */
    fun showIsRestartView(mDetails: TransactionDetailsBean) {
        this.mDetails = mDetails
        choiceGameText.value = mDetails.gameName
        choiceGameIsEnable.value = false
        choiceGameMinNumber.value = if (TextUtils.isEmpty(mDetails.childName)) "小号*" else mDetails.childName
        inputServiceNumber.value = mDetails.gameServiceInfo
        // The stored price is in hundredths, so 8800 shows as 88.
        val intValue = mDetails.price / 100
        setUploadAndPoundage((CommonUtils.parseIntOr(mDetails.serviceChargeProportion,0)/100).toString())  // 手续费
        // The stored proportion is divided by 10000, so 500 gives 0.05. The call above passes
        // 500/100 = "5"; the exact ratio is set after it, so 250 keeps 0.025.
        mPricePoundage = CommonUtils.parseIntOr(mDetails.serviceChargeProportion,0) * 1.0 / 10000

        inputPriceText.value = "$intValue"

        // Uses mMinNumerAcoount as the minimum fee, unlike setPoundageInputText, which uses
        // minimum_sum. For example, price 88 with a ratio of 0.025 and minimum 0 shows 85.8.
        val poundage = if (mPricePoundage == 0.0) {
            intValue
        } else {
            val poundagePrice = intValue * mPricePoundage
            if (poundagePrice < mMinNumerAcoount) {
                if (intValue - mMinNumerAcoount >= 0) intValue - mMinNumerAcoount else 0 // 小于最少手续费时，实际收益为商品价格-最少手续费，小于0展示为0
            } else {
                intValue.toDouble() - poundagePrice
            }
        }

        poundageInputText.value = "$poundage"
        titleText.value = mDetails.tradeTitle
        contentText.value = mDetails.productDesc
        twoPwdText.value = mDetails.gameInfo
        uploadBtnShow.value = "yes" == mDetails.screenshotsEntrust
        uploadServiceImage = !(uploadBtnShow.value ?: false)
        val goodsScreenshots= mDetails.goodsScreenshotsList
        //编辑时封面图片
        if(!goodsScreenshots.isNullOrEmpty()) {
            // The full beans are kept for their IDs, while the grid gets the URLs with null URLs
            // turned into "". An empty list leaves the grid untouched.
            mExistImages = ArrayList(goodsScreenshots)
            mSaveImages = ArrayList<String?>(goodsScreenshots.map { it.image_url ?: "" })
            nineImgPhotos.value = mSaveImages
        }
    }
}
