/*
 * Serializable badge description with a frame image, color, description, name, code, remark, icon,
 * an integer level and a list of TitleInfo titles.
 */
package forum.model;

import com.torvenix.pellanix.forum.bean.FrameImage;
import com.torvenix.pellanix.forum.bean.TitleInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class UserBadgeInfo implements Serializable {

    public FrameImage frame;
    public String color;
    public String desc;
    public String name;
    public String code;
    public String remark;
    public String icon;
    public int level;
    public ArrayList<TitleInfo> titles;
}
