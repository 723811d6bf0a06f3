package app.dalvivel;

import app.base.vm.PageLoadViewModel;
import app.repo.ZeroYuanZoneRepo;
import app.games.client.commons.utils.RequestParams;

import java.util.Map;

import o.d0;
import o.e3.x.l0;
import o.f0;
import o.i0;

import s.d.a.d_2;
import s.d.a.e_2;

@i0(d1 = "\u00004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\b\u0002\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0003J\u001f\u0010\u0016\u001a\u0010\u0012\f\u0012\n\u0012\u0004\u0012\u00020\u0002\u0018\u00010\u00180\u0017H\u0096@\u00f8\u0001\0\u00a2\u0006\u0002\u0010\u0019R\u001a\u0010\u0004\u001a\u00020\u0005X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\tR\u001c\u0010\n\u001a\u0004\u0018\u00010\u000bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\u000fR\u001b\u0010\u0010\u001a\u00020\u00118BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0014\u0010\u0015\u001a\u0004\b\u0012\u0010\u0013\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006\u001a", d2 = {"Lcom/torvenix/pellanix/appcenter/vm/dalvivel/DalviVelTagVM;", "Lcom/torvenix/pellanix/basecommons/base/BasePageLoadViewModel;", "Lcom/torvenix/pellanix/basecommons/bean/AppInfoEntity;", "()V", "dataId", "", "getDataId", "()I", "setDataId", "(I)V", "featurePropertyIds", "", "getFeaturePropertyIds", "()Ljava/lang/String;", "setFeaturePropertyIds", "(Ljava/lang/String;)V", "repo", "Lcom/torvenix/pellanix/appcenter/repo/ZeroYuanZoneRepo;", "getRepo", "()Lcom/torvenix/pellanix/appcenter/repo/ZeroYuanZoneRepo;", "repo$delegate", "Lkotlin/Lazy;", "loadRequest", "Lkotlinx/coroutines/flow/Flow;", "", "(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", "appCenter_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class DalviVelTagViewModel extends PageLoadViewModel {

    public int dataId;

    @e_2
    public String featurePropertyIds;

    @d_2
    public final d0 repoHolder = f0.a(() -> new ZeroYuanZoneRepo());

    private final ZeroYuanZoneRepo getRepo() {
        return (ZeroYuanZoneRepo) this.repoHolder.getValue();
    }

    public final void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public final int getDataId() {
        return this.dataId;
    }

    @e_2
    public final String getFeaturePropertyIds() {
        return this.featurePropertyIds;
    }

    public final void setFeaturePropertyIds(@e_2 String featurePropertyIds) {
        this.featurePropertyIds = featurePropertyIds;
    }

    @e_2
    @Override
    public Object loadRequest(@d_2 o.y2.d_2 $completion) {
        boolean isEmpty = true;
        Map<String, Object> it = RequestParams.Companion.getCommonObjectParams(getContext());
        it.put("dataId", o.y2.n.a.b.a(this.dataId));
        it.put("pageNum", String.valueOf(getPage()));
        String pageSize = String.valueOf(10);
        l0.d(pageSize, "valueOf(BmConstants.PAGE_SIZE)");
        it.put("pageSize", pageSize);
        CharSequence propertyIds = this.featurePropertyIds;
        if (!(propertyIds == null || propertyIds.length() <= 0)) {
            isEmpty = false;
        }
        if (!isEmpty) {
            it.put("featurePropertyIds", String.valueOf(this.featurePropertyIds));
        }
        return getRepo().fetchCommonList(it, $completion);
    }
}
