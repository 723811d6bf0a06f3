/*
 * Wraps one private SharedPreferences file with a single editor kept for the object's lifetime;
 * every write or removal calls commit, which saves synchronously before returning.
 */
package app.download.okhttp;

import android.content.Context;
import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PreferenceStore {
   @NotNull
   public final SharedPreferences preferences;
   @NotNull
   public final SharedPreferences.Editor editor;

   public PreferenceStore(@NotNull Context context, @Nullable String prefFile) {
      this.preferences = context.getSharedPreferences(prefFile, Context.MODE_PRIVATE);
      this.editor = this.preferences.edit();
   }

   public final void saveString(@Nullable String key, @Nullable String value) {
      this.editor.putString(key, value);
      this.editor.commit();
   }

   @Nullable
   public final String getStringByIndex(int index) {
      // The key is the index in decimal, e.g. 3 reads key "3"; a missing key yields "-1".
      return this.preferences.getString(String.valueOf(index), "-1");
   }

   public final void clearAll() {
      this.editor.clear();
      this.editor.commit();
   }

   public final void removeKey(@Nullable String key) {
      this.editor.remove(key);
      this.editor.commit();
   }
}
