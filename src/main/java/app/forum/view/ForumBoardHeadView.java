/*
 * Shows a forum board header: icon, name, post count, a list of pinned posts, moderator avatars,
 * and controls that order posts by post or reply time and filter between all posts and essence
 * posts. Two string fields, postSortMode and essenceMode, hold the current choices. Each change
 * from the essence toggle or the sort popup reports both to the SortModeListener, together with a
 * display label. setAdapterData fills the views from a ForumsInfo and keeps it for the info-area
 * click. setSortMode lets the host set the order without notifying the listener.
 */
package app.forum.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pellanix.forum.ui.BoradInfosActivity;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.ForumUser;
import com.torvenix.pellanix.forum.bean.ForumsInfo;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.center.adapter.ForumHeadAdapter;
import app.forum.listener.SortModeListener;
import com.jakewharton.rxbinding2.view.RxView;
import app.util.ResourceUtils;
import app.util.ImageLoaderUtils;
import app.util.ToastHelper;

import java.util.concurrent.TimeUnit;

public class ForumBoardHeadView extends LinearLayout {
    private Context context;

    private RelativeLayout infoLayout;
    private TextView forumNameView;
    private TextView postCountView;
    private PageRecyclerView topPostList;
    private ForumHeadAdapter topPostAdapter;
    private TextView sortOrderView;
    private TextView allTopicsView;
    private TextView essenceView;
    private ImageView expandView;
    private LinearLayout splitLayout;
    private BmRoundCardImageView iconView;
    private LinearLayout moderatorList;
    private ForumsInfo info;
    private View hiddenView;
    private SortModeListener sortListener;

    // "0" 发帖时间排序，"1" 回复时间排序
    private String postSortMode = "0";
    // "0" 全部，"1" 精华
    private String essenceMode = "0";


    public ForumBoardHeadView(Context context) {
        super(context);
        this.context = context;
        bindViews();
    }

    public ForumBoardHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        bindViews();
    }

    public ForumBoardHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        bindViews();
    }

    /**
     * Views must be found before initListeners runs, because that method selects the "all" filter
     * and attaches the pinned-post adapter to the list found here.
     */
    private void bindViews(){
        inflate(getContext(), R.layout.dz_layout_borad_head, this);
        infoLayout = (RelativeLayout) findViewById(R.id.rl_boradinfo);
        forumNameView = (TextView) findViewById(R.id.tv_forum_name);
        postCountView = (TextView) findViewById(R.id.tv_post_num);
        topPostList = (PageRecyclerView) findViewById(R.id.recyclerview);
        sortOrderView = (TextView) findViewById(R.id.reverse_order);
        allTopicsView = (TextView) findViewById(R.id.tv_topic_all);
        essenceView = (TextView) findViewById(R.id.tv_essence);
        splitLayout = (LinearLayout) findViewById(R.id.split_linear);
        expandView = (ImageView) findViewById(R.id.tv_expand);
        iconView = (BmRoundCardImageView) findViewById(R.id.tv_forum_icon);
        moderatorList = (LinearLayout) findViewById(R.id.moderator_list);
        hiddenView = findViewById(R.id.hide_view);
        initListeners();
    }

    @SuppressLint("CheckResult")
    private void initListeners(){
        allTopicsView.setSelected(true);
        essenceView.setSelected(false);
        // Created at construction, so topPostAdapter is already non-null by the time
        // setAdapterData runs.
        topPostAdapter = new ForumHeadAdapter();
        topPostList.setupList(new LinearLayoutManager(getContext()),false,topPostAdapter);
        infoLayout.setOnClickListener(v -> {
            // The details page opens only when the whole chain down to a non-empty forum id
            // exists. Before setAdapterData runs, or when the id is missing, a "暂未开放" toast is
            // shown instead.
            if(info != null&&info.data != null&&info.data.b_forum != null&&info.data.b_forum.id != null&&!TextUtils.isEmpty(info.data.b_forum.id)){
                Intent intent = new Intent(context, BoradInfosActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("b_forum_id",info.data.b_forum.id);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }else{
                ToastHelper.showSingleToast(context,"暂未开放");
            }
        });
        // A tap on the split area opens the sort popup under expandView, at most once per second.
        RxView.clicks(splitLayout).throttleFirst(1,TimeUnit.SECONDS).subscribe(aVoid -> showSortPopup(expandView));
        // Tapping the filter already selected does nothing. Switching keeps postSortMode and
        // reports essenceMode "0". sortListener is called without a null check, so it must be set
        // first.
        RxView.clicks(allTopicsView).throttleFirst(1,TimeUnit.SECONDS).subscribe(aVoid -> {
            if(!allTopicsView.isSelected()){
                allTopicsView.setSelected(true);
                essenceView.setSelected(false);
                essenceMode = "0";
                sortListener.onSortChanged(postSortMode, essenceMode,"全部排序");
            }
        });
        // This is the same switch in the other direction: it reports essenceMode "1" together with
        // the current postSortMode.
        RxView.clicks(essenceView).throttleFirst(1,TimeUnit.SECONDS).subscribe(aVoid -> {
            if(!essenceView.isSelected()){
                allTopicsView.setSelected(false);
                essenceView.setSelected(true);
                essenceMode = "1";
                sortListener.onSortChanged(postSortMode, essenceMode,"精华排序");
            }
        });
    }
    /**
     * 显示排序选项弹窗
     */
    @SuppressLint("CheckResult")
    private PopupWindow showSortPopup(View view) {
        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        View popupWindowView = inflater.inflate(R.layout.dz_popwindow_sort, null);
        // 测量View的宽高
        popupWindowView.measure(0, 0);
        // 创建 PopupWindow
        final PopupWindow popupWindow = new PopupWindow(popupWindowView, popupWindowView.getMeasuredWidth(), popupWindowView.getMeasuredHeight(), false);
        // The x offset places the popup's right edge 80 px past the anchor's left edge. For
        // example, a measured width of 200 gives -120, and -120 + 200 = 80.
        int xOffSet = 80-popupWindowView.getMeasuredWidth();

        // Returns true only when a showing popup was actually dismissed by the back key, so all
        // other key events pass on.
        popupWindowView.setOnKeyListener((v, keyCode, event) -> {
            // 返回键关闭弹窗
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
            return false;
        });
        final TextView reply = (TextView) popupWindowView.findViewById(R.id.reply);

        // The popup's single option offers the opposite of the order shown in sortOrderView. If
        // that label matches neither text, the option keeps the text from its layout.
        if(sortOrderView.getText().equals("回复时间排序")){
            reply.setText("发帖时间排序");
        }else if(sortOrderView.getText().equals("发帖时间排序")){
            reply.setText("回复时间排序");
        }
        // Without a sortListener the tap does nothing and the popup stays open. Otherwise the
        // popup closes and the label, postSortMode and the report are all updated together with
        // the current essenceMode. Further taps are throttled for 3 seconds.
        RxView.clicks(reply).throttleFirst(3,TimeUnit.SECONDS).subscribe(aVoid -> {
            if(sortListener != null  ){
                popupWindow.dismiss();
                if(reply.getText().equals("回复时间排序")){
                    sortOrderView.setText("回复时间排序");
                    postSortMode = "1";
                    sortListener.onSortChanged(postSortMode,essenceMode,"回复时间排序");
                }else  if(reply.getText().equals("发帖时间排序")){
                    sortOrderView.setText("发帖时间排序");
                    postSortMode = "0";
                    sortListener.onSortChanged(postSortMode,essenceMode,"发帖时间排序");
                }
            }
        });
        // 设置透明背景
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // An outside-touchable, focusable popup with a background is dismissed by a touch outside
        // it and receives key events.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchInterceptor(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        // The popup is shown below the anchor at xOffSet. The returned window is only needed by
        // callers that want to close it themselves.
        popupWindow.showAsDropDown(view, xOffSet, 0);
        return popupWindow;
    }

    /**
     * A null info is stored and nothing else changes, so the views keep their old content and the
     * info-area click falls back to the toast. A non-null info must have non-null data and
     * b_forum, since both are read directly.
     */
    public void setAdapterData(ForumsInfo info){
        this.info = info;
        if(info != null){
            iconView.setIconImage(info.data.b_forum.head_img_url);
            forumNameView.setText(info.data.b_forum.forum_name);
            postCountView.setText( context.getString(R.string.borad_post_number,info.data.b_forum.forum_all_speak_num));
            if(topPostAdapter != null){
                // A null top-post list hides hiddenView and leaves the adapter's old items in
                // place. A non-null list replaces the items and shows the view.
                if(info.data.list_top_post != null){
                    topPostAdapter.getData().clear();
                    topPostAdapter.getData().addAll(info.data.list_top_post);
                    topPostAdapter.notifyDataSetChanged();
                    hiddenView.setVisibility(VISIBLE);
                }else{
                    hiddenView.setVisibility(GONE);
                }
            }
            // The avatar row is rebuilt only for a non-empty admin list. Each avatar is 15dp
            // square, with a 4dp left margin from the second one on, so three admins take
            // 15+4+15+4+15 = 53dp. An empty or null list only hides the row.
            if(info.data.list_forum_admin != null&&info.data.list_forum_admin.size()>0){
                moderatorList.removeAllViews();
                for (int i = 0; i < info.data.list_forum_admin.size(); i++){
                    ForumUser user  = info.data.list_forum_admin.get(i);
                    CircleImageView circleImageView = new CircleImageView(getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ResourceUtils.getDimensionPixelSize(R.dimen.dp15),ResourceUtils.getDimensionPixelSize(R.dimen.dp15));
                    if(i>0){
                        params.leftMargin = ResourceUtils.getDimensionPixelSize(R.dimen.dp4);
                    }
                    moderatorList.addView(circleImageView,params);
                    ImageLoaderUtils.loadUrlWithRadius(context,user.new_head_url,circleImageView,R.drawable.bm_default_icon);
                }
                moderatorList.setVisibility(VISIBLE);
            }else{
                moderatorList.setVisibility(GONE);
            }
        }
    }

    /**
     * The essence toggles call this listener without a null check, while the sort popup checks for
     * it.
     */
    public void setOnSortModeListener(SortModeListener listener) {
        this.sortListener = listener;
    }

    /** The list's order ("0" 发帖时间排序, "1" 回复时间排序), kept with the other choices reported. */
    public void setSortMode(String mode) {
        // The label shows reply time only for exactly "1". Any other value, null included, shows
        // post time, while postSortMode keeps the value as given.
        postSortMode = mode;
        sortOrderView.setText("1".equals(mode) ? "回复时间排序" : "发帖时间排序");
    }
}
