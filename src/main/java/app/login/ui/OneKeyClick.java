package app.login.ui;

/** The sign-in choices of the one-tap sign-in page besides the one-tap button itself. */
public interface OneKeyClick {
    void wxLogin();

    void qqLogin();

    void wbLogin();

    void verificationCodeLogin();

    void userLogin();
}
