/*
 * A tag category holds a boxed id, a name and its TagListBean list. Each tag bean can travel by
 * Java serialization or through an Android Parcel, where writeToParcel and the Parcel constructor
 * must agree field by field.
 */
package com.torvenix.pellanix.basecommons.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/** A category of game tags with its tags, offered when sharing a game. */
public class GameTagsInfo {
    /**
     * Boxed, so an absent id stays null instead of reading 0.
     */
    public Integer classificationId;
    public String classificationName;
    public List<TagListBean> tagList;

    public Integer getClassificationId() {
        return classificationId;
    }

    public void setClassificationId(Integer classificationId) {
        this.classificationId = classificationId;
    }

    public String getClassificationName() {
        return classificationName;
    }

    public void setClassificationName(String classificationName) {
        this.classificationName = classificationName;
    }

    public List<TagListBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagListBean> tagList) {
        this.tagList = tagList;
    }

    /** One tag of a category; isSelected marks the tags the user picked. */
    public static class TagListBean implements Parcelable, Serializable {
        public Integer tagId;
        public String tagName;
        public boolean isSelected;

        public TagListBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes: presence byte and tagId, then name,
         * then the selected byte; swapping any step misreads every later field.
         */
        protected TagListBean(Parcel in) {
            // Flag byte 0 means tagId was null and no int follows; e.g. tagId 7 is written as 1
            // then 7 and read back as 7.
            tagId = in.readByte() == 0 ? null : in.readInt();
            tagName = in.readString();
            // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
            isSelected = in.readByte() != 0;
        }

        /**
         * Lets Android rebuild beans from a Parcel, one at a time or as an array.
         */
        public static final Creator<TagListBean> CREATOR = new Creator<TagListBean>() {
            @Override
            public TagListBean createFromParcel(Parcel in) {
                return new TagListBean(in);
            }

            @Override
            public TagListBean[] newArray(int size) {
                return new TagListBean[size];
            }
        };

        public Integer getTagId() {
            return tagId;
        }

        public void setTagId(Integer tagId) {
            this.tagId = tagId;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        @Override
        public int describeContents() {
            // No file descriptors among the fields, so no content flags.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (tagId == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(tagId);
            }
            dest.writeString(tagName);
            dest.writeByte((byte) (isSelected ? 1 : 0));
        }
    }
}
