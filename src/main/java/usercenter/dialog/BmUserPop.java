/*
 * Shows a drop-down popup that lists the user accounts saved in UserStorage, so one can be picked
 * or deleted. initPopupWindow must run first: it loads the list, builds the adapter and popup, and
 * registers this object as the adapter's item and child click listener. The two callbacks then
 * work on the adapter, userList and popupWindow fields it filled in. Picking an entry with a
 * non-empty username hands it to the listener set through setOnUserClickListener and closes the
 * popup. Clearing an entry deletes it from storage and from the list, and closes the popup once
 * the list is empty.
 */
package usercenter.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torvenix.pellanix.basecommons.bean.SimpleUser;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.pellanix.usercenter.R;

import app.usercenter.adapter.SimpleUserAdapter;
import app.util.UserStorage;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BmUserPop implements OnItemClickListener, OnItemChildClickListener {

    /**
     * A new popup is created on each initPopupWindow call and stays null until then.
     */
    @Nullable
    public PopupWindow popupWindow;
    /**
     * Receives the chosen user; when it is null, a pick only closes the popup.
     */
    @Nullable
    public OnGetUserClickListener clickListener;
    @Nullable
    public RecyclerView recyclerView;
    @Nullable
    public SimpleUserAdapter adapter;
    /**
     * The list handed to the adapter; a clear click removes from it by the clicked position.
     */
    @Nullable
    public List<SimpleUser> userList;
    @NotNull
    public final Context context;

    public BmUserPop(@NotNull Context context) {
        this.context = context;
    }

    /**
     * The popup fills the width, wraps its content in height and drops down from parent at offset
     * 0,0.
     */
    public final void initPopupWindow(@Nullable View parent) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pup_bm_user, null);
        recyclerView = contentView.findViewById(R.id.recycler_view);
        // It is built as not focusable, but setFocusable(true) below changes that before it is
        // shown.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(manager);
        }
        userList = UserStorage.loadUsers();
        // No saved users: show a single empty entry
        if (userList == null || (userList != null && userList.size() == 0)) {
            userList = new ArrayList<>();
            if (userList != null) {
                userList.add(new SimpleUser());
            }
        }
        adapter = new SimpleUserAdapter(userList);
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
        if (popupWindow != null) {
            // A background drawable is set along with outside-touchable so that a touch outside
            // the popup dismisses it.
            popupWindow.setBackgroundDrawable(new ColorDrawable());
        }
        if (popupWindow != null) {
            popupWindow.setOutsideTouchable(true);
        }
        if (popupWindow != null) {
            popupWindow.setTouchable(true);
        }
        if (popupWindow != null) {
            popupWindow.setFocusable(true);
        }
        if (popupWindow != null) {
            popupWindow.showAsDropDown(parent, 0, 0);
        }
        if (adapter != null) {
            adapter.setOnItemClickListener(this);
        }
        if (adapter != null) {
            adapter.setOnItemChildClickListener(this);
        }
        if (adapter != null) {
            // Only views registered here send clicks to onItemChildClick, so the clear button must
            // be listed.
            adapter.addChildClickViewIds(new int[]{R.id.ib_user_clear});
        }
    }

    @Override
    public void onItemChildClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
        if (view.getId() == R.id.ib_user_clear) {
            int size = 0;
            if (this.adapter == null || this.adapter.getData() == null) {
                size = 0;
            } else {
                List<?> adapterList = this.adapter.getData();
                if (adapterList != null) {
                    size = adapterList.size();
                }
            }
            // A position at or past the adapter's data size is ignored, which keeps the get below
            // in range.
            if (position >= size) {
                return;
            }
            SimpleUser user = this.adapter == null || this.adapter.getData() == null ? null : this.adapter.getData().get(position);
            // Entries that ObjectUtils reports as empty are left in place and the click does
            // nothing.
            if (!ObjectUtils.Companion.isEmpty(user)) {
                UserStorage.removeUser(user != null ? user.getUsername() : null);
                if (userList != null) {
                    userList.remove(position);
                }
                int lastSize = 0;
                if (userList != null) {
                    lastSize = userList.size();
                }
                if (userList != null && lastSize > 0) {
                    RecyclerView.Adapter<?> userAdapter = this.adapter;
                    if (userAdapter != null) {
                        userAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }

            }
        }

    }

    @Override
    public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
        SimpleUser simpleUser = this.adapter == null || this.adapter.getData() == null ? null : this.adapter.getData().get(position);
        if (!TextUtils.isEmpty(simpleUser == null ? null : simpleUser.getUsername())) {
            if (clickListener != null) {
                if (clickListener != null) {
                    clickListener.onGetUserClick(simpleUser);
                }
            }
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * Can be set before or after initPopupWindow, since it is only read when an item is clicked.
     */
    public final void setOnUserClickListener(@Nullable OnGetUserClickListener listener) {
        clickListener = listener;
    }


    public interface OnGetUserClickListener {

        void onGetUserClick(@Nullable SimpleUser simpleUser);
    }
}
