/*
 * Builds the ShanYan SDK login page configuration from a Context and an optional TaskCallback.
 * buildConfig loads drawables and creates an app-name title view. It also inflates a layout of
 * extra buttons whose click listeners forward to the callback. All of these then go into a
 * ShanYanUIConfig.Builder, together with fixed sizes, offsets and two privacy agreement links
 * taken from AppInfo. Nothing is stored between calls: each call makes new views, so the result is
 * tied to the context and callback it was built with.
 */
package app.login.ui

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.AppInfo
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.torvenix.pellanix.usercenter.R
import net.lucode.hackware.magicindicator.buildins.UIUtil

/**
 * Holds no fields, so buildConfig can be called any number of times and each result is
 * independent.
 */
object AuthPageConfig {
    /**
     * The callback may be null; the buttons still appear, but every listener checks for null
     * first, so taps then do nothing.
     */
    fun buildConfig(context: Context, callback: TaskCallback?): ShanYanUIConfig{
        //添加自定义view
        val window_white_bg=ContextCompat.getDrawable(context, R.color.color_FFFFFF)
        // The logo resource id is looked up through AppInfo rather than a fixed R reference, so
        // the drawable depends on what AppInfo returns for this context.
        val logo_icon=ContextCompat.getDrawable(context, AppInfo.getLogoIcon(context))
        val btn_shape_bg=ContextCompat.getDrawable(context, R.drawable.shape_btn_bg)
        val back_black=ContextCompat.getDrawable(context, R.drawable.back_black)
        val demo_check_cus=ContextCompat.getDrawable(context, R.drawable.shanyan_demo_check_cus)
        val demo_uncheck_cus=ContextCompat.getDrawable(context, R.drawable.shanyan_demo_uncheck_cus)
        // 创建后未加入授权页
        val other_login=TextView(context).apply {
            text = "其他方式登录"
            setTextColor(-0xc5bfb4)
            setTextSize(TypedValue.COMPLEX_UNIT_SP,13f)
            layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                // dip2px scales the 420 dp top margin by display density, so the text sits at the
                // same physical distance from the parent's top on any screen.
                setMargins(0, UIUtil.dip2px(context, 420.0), 0, 0)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
        }

        // The same AppInfo.getAppName value is also used to build the name of the first
        // privacy agreement, so both texts always match.
        val app_name_view=TextView(context).apply {
            //设置文本
            text = AppInfo.getAppName(context)
            paint.isFakeBoldText = true //加粗
            setTextColor(Color.BLACK)
            setTextSize(TypedValue.COMPLEX_UNIT_SP,25f)
            layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                // The 16 dp left margin is applied together with CENTER_HORIZONTAL, so the title
                // is centered with a slight shift rather than aligned to the left edge.
                setMargins(UIUtil.dip2px(context, 16.0), UIUtil.dip2px(context, 118.0), 0, 0)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
        }

        //自定义其他登录方式布局
        val relativeLayout = LayoutInflater.from(context).inflate(R.layout.relative_item_view, null) as RelativeLayout
        // The wrapper layout is centered horizontally, with its top and bottom margins taken from
        // UIUtil.dip2px with the values 293 and 70.
        val rlpJiGuangAd = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT)
        rlpJiGuangAd.setMargins(0,UIUtil.dip2px(context, 293.0), 0,UIUtil.dip2px(context, 70.0))
        rlpJiGuangAd.addRule(RelativeLayout.CENTER_HORIZONTAL)
        relativeLayout.layoutParams = rlpJiGuangAd
        // The inflated layout must contain all five ids, because each result is used below without
        // a null check.
        val weixin = relativeLayout.findViewById<ImageView>(R.id.weixin)
        val qq = relativeLayout.findViewById<ImageView>(R.id.qq)
        val weibo = relativeLayout.findViewById<ImageView>(R.id.weibo)
        val check_code = relativeLayout.findViewById<TextView>(R.id.tv_check_code)
        val verification_code = relativeLayout.findViewById<TextView>(R.id.tv_verification_code)




        // Tap mapping: tv_check_code calls prepare, tv_verification_code calls start, weixin calls
        // stop, qq calls reset and weibo calls release. The listeners are attached before the
        // layout is handed to the builder.
        check_code.setOnClickListener {
            if (callback != null) callback.prepare()
        }

        verification_code.setOnClickListener {
            if (callback != null) callback.start()
        }

        weixin.setOnClickListener {
            if (callback != null) callback.stop()
        }

        qq.setOnClickListener {
            if (callback != null) callback.reset()
        }

        weibo.setOnClickListener {
            if (callback != null) callback.release()
        }




        //界面配置
        val uiConfig = ShanYanUIConfig.Builder()
                .setNavColor(Color.parseColor("#ffffff")) //导航栏颜色
                .setNavText("") //导航栏标题
                .setNavTextColor(-0xf7f7f8)
                .setAuthBGImgPath(window_white_bg)
                .setNavReturnImgPath(back_black) //导航返回图标
                .setNavReturnBtnWidth(24)
                .setNavReturnBtnHeight(24)
                .setNavReturnBtnOffsetX(16)

                .setLogoImgPath(logo_icon) //logo图标
                .setLogoWidth(70)
                .setLogoHeight(70)
                .setLogoOffsetY(28)
                .setLogoHidden(false)

                .setNumberColor(-0xcdcdce) //手机号码字体颜色
                .setNumFieldOffsetY(190)
                .setNumFieldWidth(-1)
                .setNumberSize(18) //手机号码字体大小
                .setLogBtnText("本机号码一键登录") //登录按钮文字
                .setLogBtnTextColor(0xffffffff.toInt())
                .setLogBtnImgPath(btn_shape_bg)
                .setLogBtnOffsetY(234)
                .setLogBtnTextSize(16) //登录按钮文字大小
                .setLogBtnHeight(43)
                .setCheckedImgPath(demo_check_cus)
                .setUncheckedImgPath(demo_uncheck_cus)
                // checkbox的宽高如果不设置9宫图，可以直接传入图片的宽高
                .setCheckBoxWH(14, 14)
                .setPrivacyOffsetX(20) //协议选择距离左边大小
                .setcheckBoxOffsetXY(0, 5)
                .setPrivacyOffsetGravityLeft(true)
                .setPrivacyState(false) //协议是否默认勾选
                .setAppPrivacyOne(AppInfo.getAppName(context) + "用户协议", AppInfo.getUserAgreementUrl(context))
                .setAppPrivacyTwo("隐私政策",AppInfo.getPolicyUrl(context))
                .setPrivacyText("已阅读并同意 ", "、", "及", "", "")
                .setAppPrivacyColor(-0x6f6f70, ContextCompat.getColor(context, R.color.main_color)) //前一颜色为普通文字颜色，后一颜色为协议名称颜色
                .setPrivacyOffsetBottomY(19) // 协议距离底部Y
                .setCheckBoxHidden(false) //是否隐藏checkbox
                .setSloganTextColor(-0x666667) //标语字体颜色
                .setSloganOffsetY(245) //标语距顶部大小
                .setSloganHidden(true) //是否隐藏标语
                .addCustomView(app_name_view, false, false, null) //添加自定义控件
                .addCustomView(relativeLayout, false, false,null)
                .build()


        // The builder adds the title view first and the button layout second. The first agreement
        // name is the app name followed by 用户协议, and the second is 隐私政策; each is paired with its
        // URL from AppInfo. 0xffffffff is a Long literal in Kotlin, so toInt is needed to pass it
        // as the Int text color of the login button.
        return uiConfig
    }




}
