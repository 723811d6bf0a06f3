package purchase.dialog;

/** A home-feed page that tells whether its list is scrolled to the top. */
public interface BaseView {
    boolean isLocationTop();
}
