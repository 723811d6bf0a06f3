// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler generates
// for an app: it merges the app's own mappers, found by class name so that a module not yet in the
// build is simply skipped.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String[] APP_MAPPERS = {
            "com.torvenix.pellanix.DataBinderMapperImpl",
            "com.torvenix.pellanix.appcenter.DataBinderMapperImpl",
            "com.torvenix.pellanix.usercenter.DataBinderMapperImpl",
            "com.torvenix.pellanix.accounttransaction.DataBinderMapperImpl",
            "com.torvenix.pellanix.basecommons.DataBinderMapperImpl",
            "com.torvenix.pellanix.forum.DataBinderMapperImpl",
            "com.torvenix.pellanix.braroria.DataBinderMapperImpl",
            "com.torvenix.pellanix.webmodule.DataBinderMapperImpl",
            "com.torvenix.pellanix.msgcenter.DataBinderMapperImpl",
            "com.torvenix.btgame.DataBinderMapperImpl",
            "com.torvenix.downloadframework.DataBinderMapperImpl",
            "com.torvenix.mediaplayer.DataBinderMapperImpl",
    };

    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        for (String name : APP_MAPPERS) {
            addMapper(name);
        }
    }
}
