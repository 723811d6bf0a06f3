/*
 * Maps a TagsEntity to its name for joinToString in PostCommentDialog, turning a null name into an
 * empty string so the joined text never shows "null".
 */
package app.dialog2;

import com.torvenix.pellanix.basecommons.bean.TagsEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class TagNameFunction extends Lambda<CharSequence> implements Function1<TagsEntity, CharSequence> {
   public static final TagNameFunction INSTANCE = new TagNameFunction();

   public TagNameFunction() {
      super(1);
   }

   @Override
   @NotNull
   public final CharSequence invoke(@NotNull TagsEntity it) {
      String name = it.getName();
      return name != null ? name : "";
   }
}
