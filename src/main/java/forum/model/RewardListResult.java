/*
 * Serializable list of RewardRecordinfos records with a message, a title and a total count.
 */
package forum.model;

import com.torvenix.pellanix.forum.bean.RewardRecordinfos;

import java.io.Serializable;
import java.util.ArrayList;

public class RewardListResult implements Serializable {
    public ArrayList<RewardRecordinfos> records;
    public String message;
    public String title;
    public int total;
}
