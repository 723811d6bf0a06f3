package forum.model;

import java.io.Serializable;

/**
 * 用户资料
 */
public class UserDetail implements Serializable {
}
