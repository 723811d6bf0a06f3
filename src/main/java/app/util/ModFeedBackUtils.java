/*
 * Keeps one database row of MagicStartEntity per package name and uses it to decide when a
 * feedback prompt may appear for that package. getFiledToEntity starts or restarts timing for a
 * package. saveTime adds played time, using the in-memory map to reuse loaded rows. getLoadingShow
 * finds rows that are still loading, not fed back, not silenced and under a play-time limit.
 * saveFeedSccuess, saveNoHintDialog and getFiledToEntitySave set flags that keep a row out of
 * those queries. Every database method checks the DAO session first and does nothing, or returns
 * an empty result, when it is null.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

import com.pellanix.greendaolib.bean.MagicStartEntity;
import com.pellanix.greendaolib.db.BamenDBManager;
import com.pellanix.greendaolib.db.MagicStartEntityDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ModFeedBackUtils {
   @NotNull
   public final HashMap<String, MagicStartEntity> map = new HashMap();
   @NotNull
   public static final ModFeedBackUtils.Companion companion = new ModFeedBackUtils.Companion();
   @NotNull
   public static final Lazy<ModFeedBackUtils> instance$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> new ModFeedBackUtils());
   @NotNull
   public static final ModFeedBackUtils getInstance() {
      return companion.getInstance();
   }

   /**
    * greenDAO's insertOrReplace overwrites the row with the same primary key, or adds a new row
    * when the entity has no key yet. When the DAO session is null, the entity is not saved and
    * nothing signals it.
    */
   public void insertOrUpdate(@NotNull MagicStartEntity magic) {
      Intrinsics.checkNotNullParameter(magic, "magic");
      if (BamenDBManager.getInstance().getDaoSession() != null) {
         long id = BamenDBManager.getInstance().getDaoSession().getMagicStartEntityDao().insertOrReplace(magic);
         String msg = "添加数据   ：" + id;
         Log.w("lxy_error", msg);
      }

   }

   /**
    * Only an existing row with a non-empty package name is flagged, so calling this before any row
    * exists for the package has no effect.
    */
   public void saveFeedSccuess(@NotNull String packageName) {
      Intrinsics.checkNotNullParameter(packageName, "packageName");
      MagicStartEntity filedToEntity = this.getEntity(packageName);
      if (filedToEntity != null && !TextUtils.isEmpty(filedToEntity.getPackageName())) {
         filedToEntity.setIsFeedBack(true);
         this.insertOrUpdate(filedToEntity);
      }

   }

   /**
    * Same lookup and guard as saveFeedSccuess. The no-hint flag keeps the row out of both
    * getLoadingShow queries.
    */
   public void saveNoHintDialog(@NotNull String packageName) {
      Intrinsics.checkNotNullParameter(packageName, "packageName");
      MagicStartEntity filedToEntity = this.getEntity(packageName);
      if (filedToEntity != null && !TextUtils.isEmpty(filedToEntity.getPackageName())) {
         filedToEntity.setIsNoHint(true);
         this.insertOrUpdate(filedToEntity);
      }

   }

   /**
    * Returns null when no row matches. greenDAO's unique() throws when more than one row shares
    * the package name, so callers rely on one row per package.
    */
   @Nullable
   public MagicStartEntity getEntity(@NotNull String packageName) {
      Intrinsics.checkNotNullParameter(packageName, "packageName");
      if (BamenDBManager.getInstance().getDaoSession() == null) {
         return null;
      } else {
         return BamenDBManager.getInstance().getDaoSession().getMagicStartEntityDao().queryBuilder().where(MagicStartEntityDao.Properties.PackageName.eq(packageName)).unique();
      }
   }

   @NotNull
   public HashMap<String, MagicStartEntity> getMap() {
      return this.map;
   }

   /**
    * Unlike getFiledToEntity, this stores the row with loading off and no-hint on, so it never
    * passes the getLoadingShow filters. An existing row keeps its start and play times. A new row
    * starts with play time 0 and start time now.
    */
   public void getFiledToEntitySave(@NotNull String packageName, @NotNull String appId, @NotNull String name, @NotNull String icon) {
      Intrinsics.checkNotNullParameter(packageName, "packageName");
      Intrinsics.checkNotNullParameter(appId, "appId");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(icon, "icon");
      MagicStartEntity filedToEntity = this.getEntity(packageName);
      if (filedToEntity != null && !TextUtils.isEmpty(filedToEntity.getPackageName())) {
         filedToEntity.setLoading(false);
         filedToEntity.setIsNoHint(true);
         filedToEntity.setAppId(appId);
         filedToEntity.setName(name);
         filedToEntity.setIcon(icon);
         this.insertOrUpdate(filedToEntity);
      } else {
         MagicStartEntity gameEntity = new MagicStartEntity();
         gameEntity.setLoading(false);
         gameEntity.setIsNoHint(true);
         gameEntity.setAppId(appId);
         gameEntity.setIcon(icon);
         gameEntity.setName(name);
         gameEntity.setPlayerTime(0L);
         gameEntity.setStartTime(System.currentTimeMillis());
         gameEntity.setPackageName(packageName);
         Log.w("mod_start", "packageName:" + packageName + " , " + appId + " , " + name + " , " + icon + " ");
         this.insertOrUpdate(gameEntity);
      }

   }

   /**
    * Returns every loading row whatever its flags are, and an empty mutable list when there is no
    * session.
    */
   @NotNull
   public List<MagicStartEntity> getLoading() {
      if (BamenDBManager.getInstance().getDaoSession() == null) {
         ArrayList<MagicStartEntity> emptyList = new ArrayList<>();
         return emptyList;
      } else {
         List<MagicStartEntity> list = BamenDBManager.getInstance().getDaoSession().getMagicStartEntityDao().queryBuilder().where(MagicStartEntityDao.Properties.Loading.eq(true)).list();
         Intrinsics.checkNotNullExpressionValue(list, "getInstance().daoSession….Loading.eq(true)).list()");
         return list;
      }
   }

   /**
    * The play-time test is strict. With player 300000, a row holding 120000 is returned, but one
    * holding exactly 300000 is not.
    */
   @NotNull
   public List<MagicStartEntity> getLoadingShow(long player) {
      if (BamenDBManager.getInstance().getDaoSession() == null) {
         ArrayList<MagicStartEntity> emptyList = new ArrayList<>();
         return emptyList;
      } else {
         List<MagicStartEntity> list = BamenDBManager.getInstance().getDaoSession().getMagicStartEntityDao().queryBuilder().where(MagicStartEntityDao.Properties.Loading.eq(true), MagicStartEntityDao.Properties.IsFeedBack.eq(false), MagicStartEntityDao.Properties.IsNoHint.eq(false), MagicStartEntityDao.Properties.PlayerTime.lt(player)).list();
         Intrinsics.checkNotNullExpressionValue(list, "getInstance().daoSession…erTime.lt(player)).list()");
         return list;
      }
   }

   /**
    * Never returns null. No session, no match, several matches or a failed query all give a new
    * blank entity, so callers must check for example its package name to tell a real hit from the
    * fallback.
    */
   @NotNull
   public MagicStartEntity getLoadingShow(long player, @NotNull String pkg) {
      Intrinsics.checkNotNullParameter(pkg, "pkg");
      if (BamenDBManager.getInstance().getDaoSession() == null) {
         return new MagicStartEntity();
      } else {
         MagicStartEntity entity;

         try {
            MagicStartEntity result = BamenDBManager.getInstance().getDaoSession().getMagicStartEntityDao().queryBuilder().where(MagicStartEntityDao.Properties.PackageName.eq(pkg), MagicStartEntityDao.Properties.IsFeedBack.eq(false), MagicStartEntityDao.Properties.IsNoHint.eq(false), MagicStartEntityDao.Properties.PlayerTime.lt(player)).unique();
            // This check throws when unique() returned null, which sends the no-match case into
            // the catch below.
            Intrinsics.checkNotNullExpressionValue(result, "{\n            BamenDBMan…ayer)).unique()\n        }");
            entity = result;
         } catch (Exception e) {
            // no single match (or a failed query) falls back to an empty entity
            entity = new MagicStartEntity();
         }

         return entity;
      }
   }

   /**
    * Adds player to the stored play time and saves it. With 60000 stored, calls with 30000 and
    * then 45000 leave 90000 and then 135000. Packages without a row are skipped and not cached.
    */
   public void saveTime(@NotNull String packageName, long player) {
      Intrinsics.checkNotNullParameter(packageName, "packageName");
      MagicStartEntity entity;
      // A key mapped to null is skipped here and is not reloaded from the database.
      if (this.getMap().containsKey(packageName)) {
         entity = this.getMap().get(packageName);
         if (entity != null) {
            entity.setPlayerTime(entity.getPlayerTime() + player);
            this.insertOrUpdate(entity);
         }
      } else {
         entity = this.getEntity(packageName);
         if (entity != null && !TextUtils.isEmpty(entity.getPackageName())) {
            entity.setPlayerTime(entity.getPlayerTime() + player);
            this.getMap().put(packageName, entity);
            this.insertOrUpdate(entity);
         }
      }

   }

   public void getFiledToEntity(@NotNull String packageName, @NotNull String appId, @NotNull String name, @NotNull String icon) {
      Intrinsics.checkNotNullParameter(packageName, "packageName");
      Intrinsics.checkNotNullParameter(appId, "appId");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(icon, "icon");
      MagicStartEntity filedToEntity = this.getEntity(packageName);
      if (filedToEntity != null && !TextUtils.isEmpty(filedToEntity.getPackageName())) {
         // Rows already fed back or silenced are left untouched, so they stop being timed.
         if (!filedToEntity.getIsFeedBack() && !filedToEntity.getIsNoHint()) {
            // Example: with start time t, a call at t+200000 resets the row because 200000 >
            // 180000, while a call at t+100000 changes nothing, so play time keeps building.
            long currentTime = System.currentTimeMillis();
            // A row that is not loading restarts at play time 0, with start time now.
            if (!filedToEntity.getLoading()) {
               filedToEntity.setLoading(true);
               filedToEntity.setPlayerTime(0L);
               filedToEntity.setStartTime(System.currentTimeMillis());
               this.insertOrUpdate(filedToEntity);
            } else if (currentTime - filedToEntity.getStartTime() > 180000L) {
               // restart the timing when the last start is more than three minutes old
               filedToEntity.setLoading(true);
               filedToEntity.setPlayerTime(0L);
               filedToEntity.setStartTime(System.currentTimeMillis());
               this.insertOrUpdate(filedToEntity);
            }

         }
      } else {
         // First sight of a package creates a loading row. Its feedback and no-hint flags keep the
         // entity's defaults.
         MagicStartEntity gameEntity = new MagicStartEntity();
         gameEntity.setLoading(true);
         gameEntity.setAppId(appId);
         gameEntity.setIcon(icon);
         gameEntity.setName(name);
         gameEntity.setPlayerTime(0L);
         gameEntity.setStartTime(System.currentTimeMillis());
         gameEntity.setPackageName(packageName);
         Log.w("mod_start", "packageName:" + packageName + " , " + appId + " , " + name + " , " + icon + " ");
         this.insertOrUpdate(gameEntity);
      }

   }

   /**
    * Hands out the delegate itself without forcing the instance to be created.
    */
   public static final Lazy getInstance2Lazy() {
      return instance$delegate;
   }

   public static final class Companion {
      public Companion() {
      }

      /**
       * The first call here builds the shared instance, and later calls return the same one.
       */
      @NotNull
      public final ModFeedBackUtils getInstance() {
         return ModFeedBackUtils.instance$delegate.getValue();
      }

      @JvmStatic
      public static void instanceDelegateLambda() {
      }
   }
}
