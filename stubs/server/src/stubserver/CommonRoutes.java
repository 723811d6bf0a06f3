package stubserver;

/** Services shared by many screens, including the URLs the app builds itself from its domains. */
final class CommonRoutes {
    private CommonRoutes() {
    }

    static void register(Router r) {
        // how many friends the user has invited
        r.get("v3571/api/userInvitation/count", q -> {
            String userId = Store.str(q.requireUser(), "id");
            return q.store.where("invitations", i -> userId.equals(Store.str(i, "inviterId"))).size();
        });
    }
}
