package app.dialog2;

import com.torvenix.pellanix.basecommons.bean.TagsEntity;

import o.e3.w.l_2;
import o.e3.x.n0;

import s.d.a.d_2;

/**
 * maps a tag to its name, with an empty string in place of a null name
 */
public final class TagNameFunction extends n0<CharSequence> implements l_2<TagsEntity, CharSequence> {
   public static final TagNameFunction INSTANCE = new TagNameFunction();

   public TagNameFunction() {
      super(1);
   }

   @Override
   @d_2
   public final CharSequence invoke(@d_2 TagsEntity it) {
      String name = it.getName();
      return name != null ? name : "";
   }
}
