/*
 * Handles a successful unfollow request, mirroring FollowCallback. It records the author's id in
 * the adapter's unfollowedUsers map and drops it from followedUsers, marks the bean unfollowed and
 * shows the follow button with the unfollowed icon. It then tells the adapter through
 * onFollowChanged, using the stored position.
 */
package app.forum.user.adapter;

import android.view.View;

import com.torvenix.pellanix.forum.R;
import com.torvenix.forum.find.concerns.ui.adapter.VideoNewDetailsAdapter;
import com.torvenix.braroria.bean.BraroRiaHomeBean;

import app.callback.Callback;
import app.constant.Constants;

public class UnfollowCallback implements Callback {
    public final BraroRiaHomeBean bean;
    public final VideoNewDetailsAdapter.MyViewHolder holder;
    public final VideoNewDetailsAdapter adapter;
    public final int position;
    public UnfollowCallback(VideoNewDetailsAdapter adapter, BraroRiaHomeBean bean, VideoNewDetailsAdapter.MyViewHolder holder, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
        this.position=position;
    }


    @Override
    public void onSuccess(Object object) {
        adapter.unfollowedUsers.put(bean.getVideo_user_id(),"");
        if(adapter.followedUsers.containsKey(bean.getVideo_user_id())){
            adapter.followedUsers.remove(bean.getVideo_user_id());
        }
            bean.setIs_follow(Constants.UNFOLLOWED);
        // Made visible here, while a successful follow hides it, so the button reflects the
        // current follow state.
        holder.followView.setVisibility(View.VISIBLE);
        holder.followView.setImageResource(R.drawable.braroria_home_gz);
        adapter.onFollowChanged(false,bean.getVideo_user_id(),position);

    }

    @Override
    public void onError(String error) {

    }
}
