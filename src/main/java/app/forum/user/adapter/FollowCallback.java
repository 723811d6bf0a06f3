/*
 * Handles a successful follow request for one video item. It moves the author's id from the
 * adapter's unfollowedUsers map into followedUsers, marks the bean as followed and hides the
 * follow button with the followed icon set. It then reports the change to the adapter using the
 * position captured at construction.
 */
package app.forum.user.adapter;

import android.view.View;

import com.torvenix.pellanix.forum.R;
import com.torvenix.forum.find.concerns.ui.adapter.VideoNewDetailsAdapter;
import com.torvenix.braroria.bean.BraroRiaHomeBean;

import app.callback.Callback;
import app.constant.Constants;

public class FollowCallback implements Callback {
    public final VideoNewDetailsAdapter.MyViewHolder holder;
    public final BraroRiaHomeBean bean;
    public final VideoNewDetailsAdapter adapter;
    public final int position;
    public FollowCallback(VideoNewDetailsAdapter adapter, BraroRiaHomeBean bean, VideoNewDetailsAdapter.MyViewHolder holder, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
        this.position=position;

    }


    @Override
    public void onSuccess(Object object) {
        if(adapter.unfollowedUsers.containsKey(bean.getVideo_user_id())){
            adapter.unfollowedUsers.remove(bean.getVideo_user_id());
        }
        // Values are empty strings; only the keys record which users are followed.
        adapter.followedUsers.put(bean.getVideo_user_id(),"");
        bean.setIs_follow(Constants.FOLLOWED);
        holder.followView.setVisibility(View.GONE);
        holder.followView.setImageResource(R.drawable.braroria_home_gz_ed);
        adapter.onFollowChanged(true,bean.getVideo_user_id(),position);

    }

    @Override
    public void onError(String error) {

    }
}
