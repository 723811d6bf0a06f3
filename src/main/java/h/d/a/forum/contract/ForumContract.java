/*
 * Defines the three roles of the forum screen. ForumRequests lists what the screen asks for.
 * ForumApi turns the same parameter map into a reactive Flowable reply. ForumView receives the
 * result. ForumPresenter implements the requests, gets each Flowable from ForumApiClient and
 * passes the view either the unwrapped data or, for the forum detail, the whole reply.
 */
package h.d.a.forum.contract;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.forum.bean.ClassListInfo;
import com.torvenix.forum.bean.StickyNotesBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;

public interface ForumContract {
	public interface ForumRequests {
		void loadClassList(Map<String, String> params);

		void loadForumDetail(Map<String, String> params);

		void loadStickyNotes(Map<String, String> params);
	}

	public interface ForumApi {
		Flowable<GVDataObject<List<ClassListInfo>>> getClassList(Map<String, String> params);

		Flowable<GVDataObject> getForumDetail(Map<String, String> params);

		Flowable<GVDataObject<List<StickyNotesBean>>> getStickyNotes(Map<String, String> params);
	}

	public interface ForumView {
		void showClassList(List<ClassListInfo> classListInfos);

		void showStickyNotes(List<StickyNotesBean> notesList);

		void showForumDetail(GVDataObject gvdataObject);
	}
}
