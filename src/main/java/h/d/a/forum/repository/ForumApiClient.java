package h.d.a.forum.repository;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.forum.bean.ClassListInfo;
import com.torvenix.forum.bean.StickyNotesBean;

import java.util.List;
import java.util.Map;

import app.common.net.http.RetrofitClient;
import app.common.net.http.api.ForumService;
import h.d.a.forum.contract.ForumContract;
import k.a.l_2;

/**
 * Each call builds a new ForumService from RetrofitClient's Retrofit; nothing is cached between
 * calls.
 */
public class ForumApiClient implements ForumContract.ForumApi {
	@Override
	public l_2<GVDataObject<List<ClassListInfo>>> getClassList(Map<String, String> params) {
		ForumService forumService = RetrofitClient.getRetrofit().create(ForumService.class);
		return forumService.getClassList(params);
	}

	@Override
	public l_2<GVDataObject> getForumDetail(Map<String, String> params) {
		ForumService forumService = RetrofitClient.getRetrofit().create(ForumService.class);
		// Forum detail is served by the service's createPost method.
		return forumService.createPost(params);
	}

	@Override
	public l_2<GVDataObject<List<StickyNotesBean>>> getStickyNotes(Map<String, String> params) {
		ForumService forumService = RetrofitClient.getRetrofit().create(ForumService.class);
		// Sticky notes come from the service's getTopPosts method.
		return forumService.getTopPosts(params);
	}
}
